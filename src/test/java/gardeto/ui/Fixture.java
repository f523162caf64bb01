package gardeto.ui;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;

import gardeto.Data;
import gardeto.TimeSheetData;
import gardeto.Util;
import gardeto.server.ServerData;
import gardeto.server.eng.ClientData;
import gardeto.server.eng.EmployeeData;
import jakarta.mail.internet.MimeMessage;

/**
 * Test fixture: the working directory is a scratch folder (see pom.xml), the SMTP server is
 * GreenMail on port 3025, and one admin program with its started server on port 8080 serves the
 * client tests of the whole run.
 */
public final class Fixture
{
	public static final String ADMIN = "admin@gardeto.test";
	public static final String EMPLOYEE_URL = "http://localhost/employee.html";
	public static final String MANAGER_URL = "http://localhost/manager.html";
	private static MainJFrame server = null;
	private static int count = 0;

	static
	{
		// Set when the class loads, before any test can send mail, so the program's SMTP port
		// matches GreenMail's 3025.
		System.setProperty( "mail.smtp.port", "3025" );
	}

	private Fixture()
	{
	}

	/** Removes the configuration and the table files from the working directory. */
	public static void clean()
	{
		// A file that is not there is skipped, because delete's false result is ignored, so this
		// also works on a fresh folder.
		for( String name : new String[] { "gardeto.data", "clienttable.tbl", "clienttable.bkp",
			"employeetable.tbl", "employeetable.bkp", "timetheettable.tbl" } )
			new File( name ).delete();
	}

	/** Saves the configuration that the Configure dialog would save. */
	public static void configure( int deleteDays )
	{
		ServerData serverData = new ServerData();
		serverData.setPortNum( 8080 );
		serverData.setMailServer( "localhost" );
		serverData.setAdminEmailAddress( ADMIN );
		serverData.setEmployAppURL( EMPLOYEE_URL );
		serverData.setManagerAppURL( MANAGER_URL );
		serverData.setDayNumDelete( deleteDays );
		Util.saveServerData( serverData );
	}

	/**
	 * The admin program whose server was started on port 8080, started on first use; timesheets
	 * are deleted 30 days after approval, whatever other starts of the admin program configured.
	 */
	public static synchronized MainJFrame server() throws Exception
	{
		if( server == null )
		{
			clean();
			// Cleaned and configured before the frame is created, so the admin program starts from
			// these settings and empty tables.
			configure( 30 );
			server = new MainJFrame();
			server.run();
			// Calls the button's handler directly with no event, which works only as long as the
			// handler never reads its event.
			server.jButtonStartServerMouseReleased( null );
			// Waits up to 100 × 100 ms = 10 s for port 8080 to accept. If it never does, the loop
			// ends without an error and the first request fails instead.
			for( int i = 0; i < 100; i++ )
			{
				try
				{
					new Socket( "localhost", 8080 ).close();
					break;
				}
				catch( Exception e )
				{
					Thread.sleep( 100 );
				}
			}
		}
		// Runs on every call, not only the first, so a test that started another admin program
		// still gets 30 days.
		Util.setDayNumDelete( 30 );
		return server;
	}

	public static synchronized String email( String who )
	{
		return who + ( ++count ) + "@gardeto.test";
	}

	/** A signing manager in the server's client table; returns its email and password. */
	public static String[] manager() throws Exception
	{
		ClientData aClientData = new ClientData();
		aClientData.setSigningManagerEmail( email( "manager" ) );
		aClientData.setSigningManagerFirstName( "Mary" );
		aClientData.setSigningManagerLastName( "Boss" );
		aClientData.setSigningManagerPassWord( "m-secret" );
		aClientData.setClientName( "Acme" );
		aClientData.setProjectName( "Bridge" );
		aClientData.setProjectNumber( "P-7" );
		// Goes through server(), so the row lands in the running server's database that client
		// requests read.
		server().getGardeToDatabase().addClient( aClientData );
		return new String[] { aClientData.getSigningManagerEmail(), "m-secret" };
	}

	/** An employee of the given manager in the server's employee table; returns email and password. */
	public static String[] employee( String managerEmail ) throws Exception
	{
		EmployeeData aEmployeeData = new EmployeeData();
		aEmployeeData.setEmail( email( "employee" ) );
		aEmployeeData.setFirstName( "Eve" );
		aEmployeeData.setLastName( "Worker" );
		aEmployeeData.setPassWord( "e-secret" );
		aEmployeeData.setSigningManagerEmail( managerEmail );
		server().getGardeToDatabase().addEmployee( aEmployeeData );
		return new String[] { aEmployeeData.getEmail(), "e-secret" };
	}

	/** A client's request data with an account's email and password. */
	public static Data data( String[] account )
	{
		Data aData = new Data();
		aData.setEmail( account[0] );
		aData.setPassWord( account[1] );
		return aData;
	}

	/** The timesheet submitted last, as the server stores it. */
	public static TimeSheetData lastTimeSheet() throws Exception
	{
		// Throws NoSuchElementException when no timesheet is stored.
		return (TimeSheetData) server().getGardeToDatabase().getTimeSheetTable().getTimeSheetTableVector().lastElement();
	}

	/** The text of the email that GreenMail received for that address. */
	public static String mailTo( GreenMailExtension greenMail, String address ) throws Exception
	{
		// Compares only each message's first recipient and returns the first match in GreenMail's
		// list.
		for( MimeMessage message : greenMail.getReceivedMessages() )
			if( message.getAllRecipients()[0].toString().equals( address ) )
				return GreenMailUtil.getBody( message );
		throw new AssertionError( "no email to " + address );
	}

	/** The texts of the labels, buttons and text fields in a container, in their order. */
	public static List<String> texts( Container container )
	{
		List<String> texts = new ArrayList<String>();
		for( Component component : container.getComponents() )
		{
			if( component instanceof JLabel )
				texts.add( ( (JLabel) component ).getText() );
			else if( component instanceof AbstractButton )
				texts.add( ( (AbstractButton) component ).getText() );
			else if( component instanceof JTextComponent )
				texts.add( ( (JTextComponent) component ).getText() );
			// Labels, buttons and text fields are containers too, so their children are walked as
			// well. A component's text comes before the texts inside it.
			if( component instanceof Container )
				texts.addAll( texts( (Container) component ) );
		}
		return texts;
	}

	/** The components of a type in a container, in their order. */
	public static <T> List<T> find( Container container, Class<T> type )
	{
		List<T> found = new ArrayList<T>();
		for( Component component : container.getComponents() )
		{
			// A matching component that is also a container has its children searched too, in
			// depth-first order.
			if( type.isInstance( component ) )
				found.add( type.cast( component ) );
			if( component instanceof Container )
				found.addAll( find( (Container) component, type ) );
		}
		return found;
	}

	/** The button with that text. */
	public static AbstractButton button( Container container, String text )
	{
		// The first match in depth-first order wins. A button with null text never matches.
		for( AbstractButton button : find( container, AbstractButton.class ) )
			if( text.equals( button.getText() ) )
				return button;
		throw new AssertionError( "no button " + text );
	}

	/** The AWT button with that label. */
	public static Button awtButton( Container container, String label )
	{
		for( Button button : find( container, Button.class ) )
			if( label.equals( button.getLabel() ) )
				return button;
		throw new AssertionError( "no button " + label );
	}

	/** Releases a key on a component that has the focus, as a key press ends. */
	public static void releaseKey( Component component, int keyCode ) throws Exception
	{
		// Sends only the release, with no press, on the event thread, and waits until it is
		// handled, so its effects are visible on return.
		javax.swing.SwingUtilities.invokeAndWait( () -> component.dispatchEvent( new KeyEvent(
			component, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED ) ) );
	}

	/** Runs an action with System.exit refused: a call of it throws SecurityException instead. */
	@SuppressWarnings( "removal" )
	public static void refuseExit( ThrowingRunnable action ) throws Exception
	{
		// The empty checkPermission grants every other permission, so only System.exit is refused.
		System.setSecurityManager( new SecurityManager()
		{
			public void checkPermission( java.security.Permission permission )
			{
			}

			public void checkExit( int status )
			{
				throw new SecurityException( "exit " + status );
			}
		} );
		try
		{
			action.run();
		}
		finally
		{
			// Always restored, even when the action throws, so exit is refused only while the
			// action runs.
			System.setSecurityManager( null );
		}
	}

	/** Releases the mouse over a component, as a click ends. */
	public static void release( Component component ) throws Exception
	{
		// Sends only MOUSE_RELEASED at (1,1) with one click. Listeners for press or click never
		// see it.
		javax.swing.SwingUtilities.invokeAndWait( () -> component.dispatchEvent( new MouseEvent(
			component, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false ) ) );
	}

	/** Waits for a showing window of that type. */
	public static <T extends Window> T window( Class<T> type ) throws Exception
	{
		// Up to 100 × 100 ms = 10 s. The first showing match in getWindows order is returned.
		for( int i = 0; i < 100; i++ )
		{
			for( Window window : Window.getWindows() )
				if( type.isInstance( window ) && window.isShowing() )
					return type.cast( window );
			Thread.sleep( 100 );
		}
		throw new AssertionError( "no window " + type.getName() );
	}

	/** Runs an action that blocks while a modal window is open, on a thread of its own. */
	public static Thread background( ThrowingRunnable action )
	{
		Thread thread = new Thread( () -> {
			try
			{
				action.run();
			}
			catch( Exception e )
			{
				// The exception ends only this thread. The caller is not told and learns of it
				// only from what never happens, such as a window not appearing.
				throw new RuntimeException( e );
			}
		} );
		// Daemon, so a thread still blocked on a modal window does not keep the JVM running after
		// the tests.
		thread.setDaemon( true );
		thread.start();
		return thread;
	}

	public interface ThrowingRunnable
	{
		void run() throws Exception;
	}
}
