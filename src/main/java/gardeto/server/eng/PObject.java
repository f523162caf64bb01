package gardeto.server.eng;

/**
 * Check of the mail server: it is built from the mail server address and throws when no mail
 * server answers there.
 */
public class PObject
{
	public PObject( String mailServer )
	{
		// A new PostOffice has only tested the connection, so false means the server gave no
		// answer.
		if( !new PostOffice( mailServer ).isSent() )
			throw new IllegalStateException( "Mail server " + mailServer + " is not running" );
	}
}
