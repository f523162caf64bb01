package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an applet host (a browser's Java plug-in or appletviewer, which Java 17 no longer
 * has). It does the host's part for one applet and no more: it creates the named applet class,
 * hands it the page's parameters given as name=value arguments and a code base, then calls init()
 * and start(). The code base is the setting applet.codebase, by default this machine
 * (http://localhost/). Not part of the program's jar.
 *
 * Usage: java -cp target/gardeto.jar stubs/AppletHost.java APPLET_CLASS [name=value ...]
 */
public class AppletHost implements AppletStub
{
	protected Map<String, String> parameters = new HashMap<String, String>();

	public static void main( String[] args ) throws Exception
	{
		start( args );
	}

	public static Applet start( String[] args ) throws Exception
	{
		AppletHost host = new AppletHost();
		for( int i = 1; i < args.length; i++ )
		{
			int equals = args[i].indexOf( '=' );
			host.parameters.put( args[i].substring( 0, equals ), args[i].substring( equals + 1 ) );
		}
		Applet applet = (Applet) Class.forName( args[0] ).getDeclaredConstructor().newInstance();
		applet.setStub( host );
		applet.init();
		applet.start();
		return applet;
	}

	public String getParameter( String name )
	{
		return parameters.get( name );
	}

	public URL getCodeBase()
	{
		try
		{
			return new URL( System.getProperty( "applet.codebase", "http://localhost/" ) );
		}
		catch( MalformedURLException e )
		{
			throw new IllegalArgumentException( e );
		}
	}

	public URL getDocumentBase()
	{
		return getCodeBase();
	}

	public boolean isActive()
	{
		return true;
	}

	public AppletContext getAppletContext()
	{
		// A browser host supplies an applet context, but this stub gives null, so an applet that
		// uses it throws NullPointerException.
		return null;
	}

	public void appletResize( int width, int height )
	{
	}
}
