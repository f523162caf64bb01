/*
 * Keeps submitted timesheets in a Vector and saves the whole table through Util.saveTimeSheetTable
 * after every add or removal; each method synchronizes on the table.
 */
package gardeto.server.eng;

import java.io.Serializable;
import java.util.Vector;

import gardeto.Util;

public class TimeSheetTable implements Serializable
{
	protected Vector timeSheetVector = new Vector();

	public TimeSheetTable()
	{
	}

	public synchronized void addTimeSheet( Object object_ )
	{
		timeSheetVector.addElement( object_ );
		Util.saveTimeSheetTable( this );
	}

	public synchronized Vector getTimeSheetTableVector()
	{
		return timeSheetVector;
	}

	public synchronized void removeTimeSheet( int index_ )
	{
		timeSheetVector.removeElementAt( index_ );
		timeSheetVector.trimToSize();
		Util.saveTimeSheetTable( this );
	}
}
