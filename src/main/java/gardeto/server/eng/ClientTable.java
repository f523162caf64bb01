/*
 * Keeps an ordered Vector of client entries and saves the whole table through Util.saveClientTable
 * after each add or remove.
 */
package gardeto.server.eng;

import java.io.Serializable;
import java.util.Vector;

import gardeto.Util;

public class ClientTable implements Serializable
{
	protected Vector clientVector = new Vector();

	public ClientTable()
	{

	}

	/**
	 * Accepts any object, duplicates included, and appends it at the end.
	 */
	public synchronized void addClient( Object object_ )
	{
		clientVector.addElement( object_ );
		Util.saveClientTable( this );
	}

    public int newMethod(Object object_) {
        return 0;
    }

	public Object elementAt( int index_ )
	{
		return clientVector.elementAt( index_ );
	}

	/**
	 * Returns the stored Vector itself, so changes made through it are not saved by this class.
	 */
	public synchronized Vector getClientTableVector()
	{
		return clientVector;
	}

	public int indexOf( Object object_ )
	{
		return clientVector.indexOf( object_ );
	}

	public synchronized void removeClient( int index_ )
	{
		clientVector.removeElementAt( index_ );
		clientVector.trimToSize();
		Util.saveClientTable( this );
	}
}
