/*
 * Integration tests of the employee application against a server that Fixture starts once, using
 * the manager application to review timesheets and GreenMail to catch mail on a test SMTP port.
 * They cover sign-on, forgotten and changed passwords, and the submit, reject and edit cycle. They
 * also cover AWT frame key handling, an unreachable server and a mail server that is down.
 * Timesheets from Fixture.lastTimeSheet are the stored records themselves, so later field checks
 * see server-side edits without fetching again.
 */
package gardeto.employeeapplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import gardeto.Data;
import gardeto.TimeSheetData;
import gardeto.managerapplet.GardeToManagerApplication;
import gardeto.ui.Fixture;
import gardeto.ui.LastMessageJDialog;
import stubs.AppletHost;

/** The employee application's requests to the admin program's server. */
class EmployeeClientTest
{
	/**
	 * PostOffice's mail lands here, and Fixture.mailTo reads the text sent to one address.
	 */
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension( ServerSetupTest.SMTP );

	/**
	 * One client of each kind is shared by all tests in the class.
	 */
	static GardeToEmployeeApplication employeeApplication;
	static GardeToManagerApplication managerApplication;

	@BeforeAll
	static void startServer() throws Exception
	{
		Fixture.server();
		employeeApplication = new GardeToEmployeeApplication();
		managerApplication = new GardeToManagerApplication();
	}

	/** Submits a timesheet as the employee and returns the stored one. */
	static TimeSheetData submit( String[] employee, String hours ) throws Exception
	{
		// Fixture arrays hold the email at index 0 and the password at index 1.
		Data aData = Fixture.data( employee );
		TimeSheetData aTimeSheetData = new TimeSheetData();
		aTimeSheetData.setEmail( employee[0] );
		aTimeSheetData.setHoursNum( hours );
		aTimeSheetData.setDate( "2026-12-01" );
		aTimeSheetData.setComment( "bridge work" );
		aData.setTimeSheetData( aTimeSheetData );
		// A refused submission fails the test here, so callers can rely on the returned record.
		assertEquals( "OK", employeeApplication.submitTimesheet( aData ).getDataBaseMessage() );
		return Fixture.lastTimeSheet();
	}

	@Test
	void signOnWithEmailAndPassword() throws Exception
	{
		// Fixture.employee takes the manager's email, which ties the employee to that signing
		// manager.
		String[] employee = Fixture.employee( Fixture.manager()[0] );

		Data answer = employeeApplication.signOn( Fixture.data( employee ) );

		assertEquals( "OK", answer.getDataBaseMessage() );
		assertTrue( answer.isPassWordCheck() );
		assertEquals( "Eve", answer.getFirstName() );
	}

	@Test
	void wrongPasswordOrUnknownEmailIsRefused() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );

		// A wrong password and an unknown email give different messages, and both leave
		// isPassWordCheck false.
		Data wrongPassword = employeeApplication.signOn( Fixture.data( new String[] { employee[0], "guess" } ) );
		Data unknownEmail = employeeApplication.signOn( Fixture.data( new String[] { "nobody@gardeto.test", "e-secret" } ) );

		assertEquals( "Please check your password and try again", wrongPassword.getDataBaseMessage() );
		assertFalse( wrongPassword.isPassWordCheck() );
		assertEquals( "Please check your email try again", unknownEmail.getDataBaseMessage() );
		assertFalse( unknownEmail.isPassWordCheck() );
	}

	@Test
	void forgottenPasswordIsEmailed() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		Data aData = new Data();
		aData.setEmail( employee[0] );

		assertEquals( "OK", employeeApplication.forgotPassword( aData ).getDataBaseMessage() );

		// The stored password must appear in the mail sent to the employee.
		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( "e-secret" ) );
	}

	@Test
	void submittedTimesheetGetsAnIdThatBothAreEmailed() throws Exception
	{
		String manager = Fixture.manager()[0];
		String[] employee = Fixture.employee( manager );

		TimeSheetData stored = submit( employee, "7" );

		assertEquals( "7", stored.getHoursNum() );
		// The client name was not set on submit, so the server supplied it.
		assertEquals( "Acme", stored.getClientName() );
		assertTrue( stored.getSubmissionID().length() > 0 );
		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( "Submission id: " + stored.getSubmissionID() ) );
		// The manager's mail carries the same id and the manager application's address.
		String request = Fixture.mailTo( greenMail, manager );
		assertTrue( request.contains( "Submission id: " + stored.getSubmissionID() ) );
		assertTrue( request.contains( Fixture.MANAGER_URL ) );
	}

	@Test
	void rejectedTimesheetIsEditedAndTheManagerAskedAgain() throws Exception
	{
		String[] manager = Fixture.manager();
		String[] employee = Fixture.employee( manager[0] );
		TimeSheetData stored = submit( employee, "7" );
		Data review = Fixture.data( manager );
		review.setSubmissionID( stored.getSubmissionID() );
		review = managerApplication.retrieveClientTimeSheet( review );
		// Rejecting through the manager application makes the record editable for its owner;
		// greenMail.reset then clears the mailbox so later checks see only new messages.
		review.getTimeSheetData().setAproved( false );
		assertEquals( "OK", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );
		greenMail.reset();

		// A second employee of the same manager can neither see nor change the record; the refusal
		// message ends with a space.
		Data stranger = Fixture.data( Fixture.employee( manager[0] ) );
		stranger.setSubmissionID( stored.getSubmissionID() );
		assertNull( employeeApplication.retrieveTimesheet( stranger ).getTimeSheetData() );
		stranger.setTimeSheetData( new TimeSheetData() );
		stranger.getTimeSheetData().setHoursNum( "80" );
		assertEquals( "Please check your submission id and try again ", employeeApplication.updateTimesheet( stranger ).getDataBaseMessage() );
		// Reading the stored record shows that the refused update changed nothing.
		assertEquals( "7", stored.getHoursNum() );

		Data edit = Fixture.data( employee );
		edit.setSubmissionID( stored.getSubmissionID() );
		edit = employeeApplication.retrieveTimesheet( edit );
		// The rejection set the editable flag.
		assertTrue( edit.getTimeSheetData().getEditable() );
		edit.getTimeSheetData().setHoursNum( "8" );
		Data answer = employeeApplication.updateTimesheet( edit );

		assertEquals( "OK", answer.getDataBaseMessage() );
		// The edit is written into the stored record, the editable flag is cleared, and the
		// manager is asked again with the new hours.
		assertEquals( "8", stored.getHoursNum() );
		assertFalse( stored.getEditable() );
		assertTrue( Fixture.mailTo( greenMail, manager[0] ).contains( "Hours: 8" ) );
	}

	@Test
	void timesheetThatIsNotRejectedCannotBeEdited() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		TimeSheetData stored = submit( employee, "7" );

		Data edit = Fixture.data( employee );
		edit.setSubmissionID( stored.getSubmissionID() );
		edit = employeeApplication.retrieveTimesheet( edit );
		edit.getTimeSheetData().setHoursNum( "80" );
		Data answer = employeeApplication.updateTimesheet( edit );

		// Without a prior rejection the update is refused and the hours stay as submitted.
		assertEquals( "You can not edit this record ", answer.getDataBaseMessage() );
		assertEquals( "7", stored.getHoursNum() );
	}

	@Test
	void changedPasswordIsEmailedAndThenInForce() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		Data guess = Fixture.data( new String[] { employee[0], "guess" } );
		guess.setNewPassWord( "e-guess" );
		// A wrong current password refuses the change.
		assertEquals( "Please check your email and password and try again", employeeApplication.submitNewPassword( guess ).getDataBaseMessage() );

		// This call goes through the mediator, which opens EmployeeMainFrame afterwards; the test
		// disposes that frame.
		GardeToEmployeeMediator mediator = new GardeToEmployeeMediator( employeeApplication );
		mediator.getData().setEmail( employee[0] );
		mediator.getData().setPassWord( employee[1] );
		mediator.getData().setNewPassWord( "e-new" );
		mediator.submitNewPassword( mediator.getData() );
		Fixture.window( EmployeeMainFrame.class ).dispose();

		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( "e-new" ) );
		assertEquals( "OK", employeeApplication.signOn( Fixture.data( new String[] { employee[0], "e-new" } ) ).getDataBaseMessage() );
		// The old password no longer signs on while the mediator's Data still does, so the
		// mediator carried the new password into it.
		assertFalse( employeeApplication.signOn( Fixture.data( employee ) ).isPassWordCheck() );
		assertEquals( "OK", employeeApplication.signOn( mediator.getData() ).getDataBaseMessage() );
	}

	@Test
	void appletStartedByTheHostReadsItsPortAndSignsOn() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );

		// AppletHost is given the applet class and a port parameter written as name=value text.
		GardeToEmployeeApplet applet = (GardeToEmployeeApplet) AppletHost.start(
			new String[] { "gardeto.employeeapplet.GardeToEmployeeApplet", "port=8080" } );

		assertEquals( 8080, applet.port );
		assertTrue( applet.signOn( Fixture.data( employee ) ).isPassWordCheck() );
	}

	@Test
	void signOnHidesThePasswordAndButtonsTakeOnlyEnterOrSpace() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		GardeToEmployeeMediator mediator = new GardeToEmployeeMediator( employeeApplication );
		SignOnFrame signOn = new SignOnFrame( mediator );
		signOn.show();
		List<TextField> fields = Fixture.find( signOn, TextField.class );
		assertEquals( '*', fields.get( 1 ).getEchoChar() );
		fields.get( 0 ).setText( employee[0] );
		fields.get( 1 ).setText( employee[1] );
		// Releasing Shift on Sign on or Cancel is ignored, so the frame must still be showing.
		Fixture.releaseKey( Fixture.awtButton( signOn, "Sign on" ), KeyEvent.VK_SHIFT );
		Fixture.releaseKey( Fixture.awtButton( signOn, "Cancel" ), KeyEvent.VK_SHIFT );
		assertTrue( signOn.isShowing() );
		signOn.dispose();

		mediator.getData().setEmail( employee[0] );
		mediator.getData().setPassWord( employee[1] );
		// The update frame is given an editable timesheet; Shift on its Continue is ignored as
		// well.
		mediator.getData().setTimeSheetData( new TimeSheetData() );
		mediator.getData().getTimeSheetData().setEditable( true );
		UpdateTimesheetDataFrame update = new UpdateTimesheetDataFrame( mediator );
		Fixture.releaseKey( Fixture.awtButton( update, "Continue" ), KeyEvent.VK_SHIFT );
		assertTrue( update.isShowing() );
		update.dispose();

		SubmitTimesheetDataFrame submit = new SubmitTimesheetDataFrame( mediator );
		fields = Fixture.find( submit, TextField.class );
		fields.get( 0 ).setText( "6" );
		fields.get( 1 ).setText( "2026-12-03" );
		Fixture.releaseKey( fields.get( 1 ), KeyEvent.VK_3 );
		Button send = Fixture.awtButton( submit, "Continue" );
		Fixture.releaseKey( send, KeyEvent.VK_SHIFT );
		assertTrue( submit.isShowing() );
		// Enter sends the timesheet: the frame closes and the stored record carries the date typed
		// in the field.
		Fixture.releaseKey( send, KeyEvent.VK_ENTER );
		assertFalse( submit.isShowing() );
		assertEquals( "2026-12-03", Fixture.lastTimeSheet().getDate() );
		Fixture.window( EmployeeMainFrame.class ).dispose();
	}

	@Test
	void unreachableServerIsReportedAndTheClientGoesOn() throws Exception
	{
		int closed;
		// Binding port 0 yields a free port, and closing the socket leaves nothing listening
		// there, so connections to it are refused.
		try( ServerSocket socket = new ServerSocket( 0 ) )
		{
			closed = socket.getLocalPort();
		}
		GardeToEmployeeApplet applet = (GardeToEmployeeApplet) AppletHost.start(
			new String[] { "gardeto.employeeapplet.GardeToEmployeeApplet", "port=" + closed } );
		GardeToEmployeeApplication application = new GardeToEmployeeApplication();
		application.port = closed;

		Fixture.refuseExit( () -> {
			// Both the applet and the application report the same I/O message instead of throwing.
			assertEquals( "Could not get I/O for the connection to: localserver.", applet.signOn( new Data() ).getDataBaseMessage() );
			assertEquals( "Could not get I/O for the connection to: localserver.", application.submitTimesheet( new Data() ).getDataBaseMessage() );
		} );
	}

	@Test
	void mailServerDownStopsTheRequestAndTellsTheAdministrator() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		// With GreenMail stopped, sign-on is refused with the administrator message and a
		// LastMessageJDialog is left open, which the test then closes.
		greenMail.stop();

		Data answer = employeeApplication.signOn( Fixture.data( employee ) );

		assertEquals( "Mail server is not running. Please contact GardeTo Administrator", answer.getDataBaseMessage() );
		assertFalse( answer.isPassWordCheck() );
		Fixture.window( LastMessageJDialog.class ).dispose();
	}
}
