/*
 * Drives the admin program through its windows, its files and its server. Tests that need a clean
 * state call freshStart, which deletes the configuration and table files in the working directory,
 * saves a configuration and builds a new MainJFrame; tests that need the socket server share the
 * one Fixture.server keeps on port 8080. Buttons get only a synthetic mouse release dispatched on
 * the event thread, and menu handlers that open modal dialogs run on a daemon thread from
 * Fixture.background while Fixture.window polls for the dialog. waitFor polls too, since the
 * server updates the status on other threads.
 */
package gardeto.ui;

import static gardeto.ui.Fixture.background;
import static gardeto.ui.Fixture.button;
import static gardeto.ui.Fixture.find;
import static gardeto.ui.Fixture.release;
import static gardeto.ui.Fixture.texts;
import static gardeto.ui.Fixture.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import gardeto.Data;
import gardeto.NetData;
import gardeto.TimeSheetData;
import gardeto.Util;
import gardeto.employeeapplet.GardeToEmployeeApplication;
import gardeto.server.eng.ClientData;
import gardeto.server.eng.ClientTable;
import gardeto.server.eng.EmployeeData;
import gardeto.server.eng.GardeToDatabase;
import jakarta.mail.internet.MimeMessage;

/** The admin program, its windows and its server. */
class AdminProgramTest
{
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension( ServerSetupTest.SMTP );

	/** A new start of the admin program on the files left in the working directory. */
	static MainJFrame start() throws Exception
	{
		MainJFrame frame = new MainJFrame();
		// run reads the files in the working directory; on a clean directory it creates the empty
		// table files, as the first test checks.
		frame.run();
		return frame;
	}

	/** A fresh start on empty tables, configured as the Configure dialog would. */
	static MainJFrame freshStart() throws Exception
	{
		Fixture.clean();
		// Saves port 8080, localhost mail, the admin address and both URLs, with 0 days before
		// deletion.
		Fixture.configure( 0 );
		return start();
	}

	static void setText( JTextComponent field, String text ) throws Exception
	{
		// invokeAndWait makes the text change on the event thread and returns only once it is
		// done, so the next step sees it.
		SwingUtilities.invokeAndWait( () -> field.setText( text ) );
	}

	static void clickHeader( JTable table, int column ) throws Exception
	{
		JTableHeader header = table.getTableHeader();
		// Five pixels in from the column header's left edge, so the point lies inside that column;
		// for column 0 starting at x 0 that is x 5.
		int x = header.getHeaderRect( column ).x + 5;
		// Sends the whole press, release and click sequence a real click makes, so whichever of
		// the three the header's sorting listener uses sees it.
		SwingUtilities.invokeAndWait( () -> {
			header.dispatchEvent( new MouseEvent( header, MouseEvent.MOUSE_PRESSED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1 ) );
			header.dispatchEvent( new MouseEvent( header, MouseEvent.MOUSE_RELEASED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1 ) );
			header.dispatchEvent( new MouseEvent( header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1 ) );
		} );
	}

	static void waitFor( java.util.function.BooleanSupplier condition ) throws Exception
	{
		// Up to 100 checks 50 ms apart, about five seconds; the final assertion fails the test if
		// the condition never held.
		for( int i = 0; i < 100 && !condition.getAsBoolean(); i++ )
			Thread.sleep( 50 );
		assertTrue( condition.getAsBoolean() );
	}

	@Test
	void startCreatesMissingTablesAndShowsTheConfiguration() throws Exception
	{
		Fixture.clean();

		MainJFrame unconfigured = start();

		assertTrue( new File( "clienttable.tbl" ).exists() );
		assertTrue( new File( "employeetable.tbl" ).exists() );
		assertTrue( new File( "timetheettable.tbl" ).exists() );
		assertTrue( texts( unconfigured ).contains( "Please configure server" ) );
		// Without a configuration the Start server button is disabled, and releasing the mouse on
		// it leaves the status unchanged.
		assertFalse( button( unconfigured, "Start server" ).isEnabled() );
		release( button( unconfigured, "Start server" ) );
		assertTrue( texts( unconfigured ).contains( "Please configure server" ) );

		Fixture.configure( 5 );
		// A second start reads the configuration saved with 5 days and shows it on the status
		// lines, spacing included.
		MainJFrame configured = start();
		List<String> status = texts( configured );

		assertTrue( status.contains( "Your port number is:     8080" ) );
		assertTrue( status.contains( "Your mail server address is:     localhost" ) );
		assertTrue( status.contains( "Your manager applet URL is:     " + Fixture.MANAGER_URL ) );
		assertTrue( status.contains( "Delete timesheet records after:     5" ) );
		assertEquals( Fixture.EMPLOYEE_URL, configured.getServerData().getEmployAppURL() );
		assertEquals( Fixture.MANAGER_URL, configured.getServerData().getManagerAppURL() );
	}

	@Test
	void configureSavesTheSettingsAndDatesTheTimesheets() throws Exception
	{
		Fixture.clean();
		MainJFrame frame = start();
		TimeSheetData approved = new TimeSheetData();
		approved.setAproved( true );
		TimeSheetData rejected = new TimeSheetData();
		rejected.setEditable( true );
		frame.getGardeToDatabase().getTimeSheetTable().addTimeSheet( approved );
		// Both records are in the table before configuring, so the Configure step must date them:
		// the approved one gets a delete date, the editable one only a reminder date.
		frame.getGardeToDatabase().getTimeSheetTable().addTimeSheet( rejected );

		// The menu handler blocks while the modal dialog is open, so it runs on its own thread;
		// the join waits up to five seconds for it to return after Configure.
		Thread menu = background( () -> frame.jMenuItemConfigureMouseReleased( null ) );
		ConfigJDialog dialog = window( ConfigJDialog.class );
		List<JTextField> fields = find( dialog, JTextField.class );
		// Values go in by the order of the dialog's text fields; the assertions tie the first
		// three to port, mail server and admin email, the sixth to the manager URL and the eighth
		// to the reminder interval.
		String[] values = { "8080", "localhost", Fixture.ADMIN, "4", Fixture.EMPLOYEE_URL,
			Fixture.MANAGER_URL, "3", "2" };
		for( int i = 0; i < values.length; i++ )
			setText( fields.get( i ), values[i] );
		release( button( dialog, "Configure" ) );
		menu.join( 5000 );

		assertEquals( 8080, Util.readServerData().getPortNum() );
		assertEquals( Fixture.MANAGER_URL, Util.readServerData().getManagerAppURL() );
		List<String> status = texts( frame );
		assertTrue( status.contains( "Your port number is:     8080" ) );
		assertTrue( status.contains( "Your email address is:     " + Fixture.ADMIN ) );
		assertTrue( status.contains( "Days between employees reminder emails:     2" ) );
		assertTrue( button( frame, "Start server" ).isEnabled() );
		assertNotNull( approved.getDeleteDate() );
		assertNull( rejected.getDeleteDate() );
		assertNotNull( rejected.getEmployeeReminderDate() );
	}

	@Test
	void startedServerAnswersOnItsPortAndRefusesConfigure() throws Exception
	{
		MainJFrame frame = Fixture.server();

		try( Socket socket = new Socket( "localhost", 8080 ) )
		{
			// Creating the output stream sends the object stream header, which a peer's
			// ObjectInputStream constructor waits for, so it comes before reading the server's
			// greeting.
			new ObjectOutputStream( socket.getOutputStream() );
			NetData greeting = (NetData) new ObjectInputStream( socket.getInputStream() ).readObject();
			assertEquals( "WHO_IS_IT", greeting.getMessage() );
		}
		assertTrue( texts( frame ).contains( "server running    " ) );

		// Once the server runs, Configure shows a modal warning instead of the dialog.
		background( () -> frame.jMenuItemConfigureMouseReleased( null ) );
		JDialog warning = window( JDialog.class );
		assertTrue( texts( warning ).contains( "You can reconfigure application before starting server " ) );
		warning.dispose();
	}

	@Test
	void servedClientsAreCountedOnTheStatusLine() throws Exception
	{
		MainJFrame frame = Fixture.server();

		try( Socket socket = new Socket( "localhost", 8080 ) )
		{
			new ObjectOutputStream( socket.getOutputStream() );
			new ObjectInputStream( socket.getInputStream() ).readObject();
			// Checked while the socket is still open; after the close the count must fall back to
			// zero, as long as no other client is connected.
			waitFor( () -> texts( frame ).contains( "Number of clients serving:     1" ) );
		}
		waitFor( () -> texts( frame ).contains( "Number of clients serving:     0" ) );
	}

	@Test
	void clientTableWindowAddsEditsSortsDeletesAndEmails() throws Exception
	{
		MainJFrame frame = freshStart();
		frame.jButtonShowClientTableMouseReleased( null );
		ClientTableJInternalFrame window = find( frame, ClientTableJInternalFrame.class ).get( 0 );
		JTable table = find( window, JTable.class ).get( 0 );
		ClientTable clients = frame.getGardeToDatabase().getClientTable();

		release( button( window, "Add a record" ) );
		release( button( window, "Add a record" ) );
		table.setValueAt( "Zeta", 0, 0 );
		table.setValueAt( "zeta@gardeto.test", 0, 3 );
		table.setValueAt( "Alpha", 1, 0 );
		table.setValueAt( "alpha@gardeto.test", 1, 3 );
		// Sorting by name only reorders the view: Alpha shows in view row 0 while the table vector
		// still holds it at index 1.
		clickHeader( table, 0 );
		assertEquals( "Alpha", table.getValueAt( 0, 0 ) );
		ClientData alpha = (ClientData) clients.elementAt( 1 );

		table.setRowSelectionInterval( 0, 0 );
		// A mouse release on the table follows the selection, as a user's click on a row would.
		release( table );
		release( button( window, "Send email" ) );
		SendEmailGUI sendEmail = window( SendEmailGUI.class );
		setText( find( sendEmail, JTextField.class ).get( 0 ), "Your account" );
		release( button( sendEmail, "Send" ) );

		assertTrue( greenMail.waitForIncomingEmail( 5000, 1 ) );
		MimeMessage message = greenMail.getReceivedMessages()[0];
		assertEquals( "alpha@gardeto.test", message.getAllRecipients()[0].toString() );
		assertEquals( "Your account", message.getSubject() );
		// The body carries the signing manager password the table holds for Alpha, which the test
		// never set, so the table filled it in.
		assertTrue( GreenMailUtil.getBody( message ).contains( alpha.getSigningManagerPassWord() ) );

		// View row 1 is Zeta after the sort, so Zeta is deleted and Alpha becomes element 0.
		table.setRowSelectionInterval( 1, 1 );
		release( table );
		release( button( window, "Delete selected record" ) );

		assertEquals( 1, clients.getClientTableVector().size() );
		assertEquals( alpha, clients.elementAt( 0 ) );
		assertEquals( "Alpha", alpha.getClientName() );
		assertTrue( alpha.getSigningManagerPassWord().length() > 0 );
		// Reading the file back shows the delete was saved.
		assertEquals( "Alpha", ( (ClientData) Util.readClientTable().elementAt( 0 ) ).getClientName() );
	}

	@Test
	void employeeTableWindowHoldsAtMostFiveEmployees() throws Exception
	{
		MainJFrame frame = freshStart();
		frame.jButtonShowEmployeeTableMouseReleased( null );
		EmployeeTableJInternalFrame window = find( frame, EmployeeTableJInternalFrame.class ).get( 0 );

		// Six adds and then one delete leave five rows, in the view and in the employee vector
		// alike.
		for( int i = 0; i < 6; i++ )
			release( button( window, "Add a record" ) );
		release( button( window, "Delete selected record" ) );

		assertEquals( 5, find( window, JTable.class ).get( 0 ).getRowCount() );
		assertEquals( 5, frame.getGardeToDatabase().getEmployeeTable().getEmployeeTableVector().size() );
	}

	@Test
	void employeeAddedInTheWindowSurvivesARestart() throws Exception
	{
		MainJFrame frame = freshStart();
		frame.jButtonShowEmployeeTableMouseReleased( null );
		EmployeeTableJInternalFrame window = find( frame, EmployeeTableJInternalFrame.class ).get( 0 );
		JTable table = find( window, JTable.class ).get( 0 );
		release( button( window, "Add a record" ) );
		release( button( window, "Add a record" ) );
		table.setValueAt( "kept@gardeto.test", 0, 2 );
		table.setValueAt( "ann@gardeto.test", 1, 2 );
		// Sorted by email, ann@ comes first, so view row 0 edited below is model row 1; the edit
		// is still open when the window closes, and the restart must find Ann at index 1.
		clickHeader( table, 2 );
		SwingUtilities.invokeAndWait( () -> {
			table.editCellAt( 0, 0 );
			( (JTextField) table.getEditorComponent() ).setText( "Ann" );
			window.doDefaultCloseAction();
		} );

		// A new start reads only the files, so this checks what closing the window saved.
		GardeToDatabase restarted = start().getGardeToDatabase();

		EmployeeData kept = (EmployeeData) restarted.getEmployeeTable().elementAt( 0 );
		assertEquals( "kept@gardeto.test", kept.getEmail() );
		assertEquals( "Ann", ( (EmployeeData) restarted.getEmployeeTable().elementAt( 1 ) ).getFirstName() );
	}

	@Test
	void timesheetTableWindowShowsASubmittedTimesheet() throws Exception
	{
		MainJFrame frame = Fixture.server();
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		frame.jButtonShowTimeSheetTableMouseReleased( null );
		TimeSheetTableJInternalFrame window = find( frame, TimeSheetTableJInternalFrame.class ).get( 0 );
		JTable table = find( window, JTable.class ).get( 0 );
		int rows = table.getRowCount();

		Data aData = new Data();
		aData.setEmail( employee[0] );
		aData.setPassWord( employee[1] );
		TimeSheetData aTimeSheetData = new TimeSheetData();
		aTimeSheetData.setHoursNum( "5" );
		aData.setTimeSheetData( aTimeSheetData );
		// Submitted by the employee client through the shared server; the open table window must
		// grow by one row.
		new GardeToEmployeeApplication().submitTimesheet( aData );

		waitFor( () -> table.getRowCount() == rows + 1 );
		SwingUtilities.invokeAndWait( () -> window.doDefaultCloseAction() );
		// Closing the table window enables its Show button again.
		assertTrue( button( frame, "Show timesheet table" ).isEnabled() );
	}

	@Test
	void sendEmailsMenuWritesToEveryEmployeeAndClient() throws Exception
	{
		MainJFrame frame = freshStart();
		String manager = Fixture.email( "manager" );
		// Two employees and one signing manager give three distinct addresses for the mail to all.
		for( String email : new String[] { Fixture.email( "employee" ), Fixture.email( "employee" ) } )
		{
			EmployeeData aEmployeeData = new EmployeeData();
			aEmployeeData.setEmail( email );
			frame.getGardeToDatabase().addEmployee( aEmployeeData );
		}
		ClientData aClientData = new ClientData();
		aClientData.setSigningManagerEmail( manager );
		frame.getGardeToDatabase().addClient( aClientData );

		frame.jMenuItemAllMouseReleased( null );
		SendEmailGUI sendEmail = window( SendEmailGUI.class );
		setText( find( sendEmail, JTextField.class ).get( 0 ), "Holidays" );
		release( button( sendEmail, "Send" ) );

		assertTrue( greenMail.waitForIncomingEmail( 5000, 3 ) );
		Set<String> recipients = new HashSet<String>();
		for( MimeMessage message : greenMail.getReceivedMessages() )
		{
			recipients.add( message.getAllRecipients()[0].toString() );
			assertEquals( "Holidays", message.getSubject() );
		}
		assertTrue( recipients.contains( manager ) );
		assertEquals( 3, recipients.size() );
	}

	@Test
	void aboutShowsAndExitWaitsForTheTableWindowsThenSaves() throws Exception
	{
		MainJFrame frame = freshStart();
		background( () -> frame.jMenuItemHelpeMouseReleased( null ) );
		AboutJDialog about = window( AboutJDialog.class );
		assertTrue( texts( about ).contains( "GardeTo 1.0" ) );
		release( button( about, "Ok" ) );
		assertFalse( about.isShowing() );

		frame.jButtonShowClientTableMouseReleased( null );
		// Exit is refused with a warning while a table window is open, and the frame stays.
		background( () -> frame.jMenuItemExitMouseReleased( null ) );
		JDialog warning = window( JDialog.class );
		assertTrue( texts( warning ).contains( "Please close all table windows before exiting " ) );
		warning.dispose();
		assertTrue( frame.isShowing() );

		ClientTableJInternalFrame window = find( frame, ClientTableJInternalFrame.class ).get( 0 );
		SwingUtilities.invokeAndWait( () -> window.doDefaultCloseAction() );
		// With the window closed the files are deleted, so their presence afterwards shows that
		// exit saved the tables.
		Fixture.clean();
		try
		{
			// The exit path calls System.exit, which refuseExit turns into a SecurityException
			// that assertThrows expects.
			Fixture.refuseExit( () -> assertThrows( SecurityException.class, () -> frame.jMenuItemExitMouseReleased( null ) ) );
		}
		finally
		{
			// Calls Util.setPermissin with true whether or not the exit assertion passed.
			Util.setPermissin( true );
		}
		assertTrue( new File( "clienttable.tbl" ).exists() );
		assertTrue( new File( "employeetable.tbl" ).exists() );
		assertTrue( new File( "timetheettable.tbl" ).exists() );
	}
}
