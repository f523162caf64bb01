/*
 * Keeps a Vector of employee entries and saves the whole table through Util.saveEmployeeTable
 * after each add or remove.
 */
package gardeto.server.eng;

import java.io.Serializable;
import java.util.Vector;

import gardeto.Util;

public class EmployeeTable implements Serializable
{
	protected Vector employeeVector = new Vector();

	public EmployeeTable()
	{
	}

	public synchronized void addEmployee( Object object_ )
	{
		employeeVector.addElement( object_ );
		Util.saveEmployeeTable( this );
	}

	public Object elementAt( int index_ )
	{
		return employeeVector.elementAt( index_ );
	}

	public synchronized Vector getEmployeeTableVector()
	{
		return employeeVector;
	}

	public int indexOf( Object object_ )
	{
		return employeeVector.indexOf( object_ );
	}

	public synchronized void removeEmployee( int index_ )
	{
		// An index out of range throws here, before the trim and the save; trimToSize cuts the
		// Vector's capacity to its new size.
		employeeVector.removeElementAt( index_ );
		employeeVector.trimToSize();
		Util.saveEmployeeTable( this );
	}
}
