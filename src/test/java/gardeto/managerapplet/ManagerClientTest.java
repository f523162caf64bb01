/*
 * Checks the manager client's requests and windows against the one admin server that
 * Fixture.server starts on port 8080 for the whole run, with GreenMail catching the mail that
 * server sends. Each test adds its own signing manager and, where needed, employee with fresh
 * addresses from Fixture.email, so tests share the server's tables without reading each other's
 * rows. The review helper keeps the needed order: an employee submits a timesheet, the stored copy
 * yields its submission id, and the manager retrieves it by that id.
 */
package gardeto.managerapplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Label;
import java.awt.event.KeyEvent;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import gardeto.Data;
import gardeto.TimeSheetData;
import gardeto.Util;
import gardeto.employeeapplet.GardeToEmployeeApplication;
import gardeto.ui.Fixture;
import stubs.AppletHost;

/** The manager application's requests to the admin program's server. */
class ManagerClientTest
{
	/**
	 * Receives the server's outgoing mail; Fixture sets mail.smtp.port to 3025, the port of
	 * GreenMail's test SMTP setup.
	 */
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension( ServerSetupTest.SMTP );

	static GardeToManagerApplication managerApplication;
	static GardeToEmployeeApplication employeeApplication;

	@BeforeAll
	static void startServer() throws Exception
	{
		// Starts the admin program and its server only on the first call in the run and waits
		// until port 8080 accepts a connection; later calls reuse that instance and reset the
		// delete period to 30 days.
		Fixture.server();
		managerApplication = new GardeToManagerApplication();
		employeeApplication = new GardeToEmployeeApplication();
	}

	/** A submitted timesheet as the manager retrieves it by its submission id. */
	static Data review( String[] manager, String[] employee ) throws Exception
	{
		Data submission = Fixture.data( employee );
		TimeSheetData aTimeSheetData = new TimeSheetData();
		aTimeSheetData.setEmail( employee[0] );
		aTimeSheetData.setHoursNum( "6" );
		aTimeSheetData.setDate( "2026-12-02" );
		submission.setTimeSheetData( aTimeSheetData );
		// Asserting here stops a test before the review step when the submission itself failed.
		assertEquals( "OK", employeeApplication.submitTimesheet( submission ).getDataBaseMessage() );
		// The newest element of the server's timesheet vector is the one just submitted, as long
		// as nothing else submits meanwhile.
		TimeSheetData stored = Fixture.lastTimeSheet();
		// Drops the submission's mail; Fixture.mailTo returns the first message to an address, so
		// older mail would be read instead of the review's.
		greenMail.reset();
		Data review = Fixture.data( manager );
		review.setSubmissionID( stored.getSubmissionID() );
		return managerApplication.retrieveClientTimeSheet( review );
	}

	@Test
	void signingManagerSignsOn() throws Exception
	{
		String[] manager = Fixture.manager();

		Data answer = managerApplication.signOn( Fixture.data( manager ) );
		Data wrong = managerApplication.signOn( Fixture.data( new String[] { manager[0], "guess" } ) );

		assertEquals( "OK", answer.getDataBaseMessage() );
		assertTrue( answer.isPassWordCheck() );
		assertEquals( "Please check your password and try again", wrong.getDataBaseMessage() );
		assertFalse( wrong.isPassWordCheck() );
	}

	@Test
	void appletStartedByTheHostReadsItsParametersAndSignsOn() throws Exception
	{
		String[] manager = Fixture.manager();

		GardeToManagerApplet applet = (GardeToManagerApplet) AppletHost.start( new String[] {
			"gardeto.managerapplet.GardeToManagerApplet", "server=localhost", "port=8080" } );

		assertEquals( "localhost", applet.urlParam );
		assertEquals( 8080, applet.port );
		assertTrue( applet.signOn( Fixture.data( manager ) ).isPassWordCheck() );
	}

	@Test
	void forgottenPasswordIsEmailed() throws Exception
	{
		String[] manager = Fixture.manager();
		Data aData = new Data();
		aData.setEmail( manager[0] );

		assertEquals( "OK", managerApplication.forgotPassword( aData ).getDataBaseMessage() );

		assertTrue( Fixture.mailTo( greenMail, manager[0] ).contains( "m-secret" ) );
	}

	@Test
	void approvedTimesheetIsLockedAndReported() throws Exception
	{
		String[] manager = Fixture.manager();
		Data review = review( manager, Fixture.employee( manager[0] ) );
		String id = review.getTimeSheetData().getSubmissionID();
		// Marks the retrieved copy approved before verifyTimesheet sends it back as the manager's
		// decision.
		review.getTimeSheetData().setAproved( true );
		// Overrides the 30 days Fixture.server sets, so the delete date should lie 365 days ahead;
		// a date past today plus 364 days tells it apart from the 30-day default.
		Util.setDayNumDelete( 365 );

		assertEquals( "OK", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );

		TimeSheetData stored = Fixture.lastTimeSheet();
		assertTrue( stored.getAproved() );
		assertFalse( stored.getEditable() );
		assertNotNull( stored.getDeleteDate() );
		GregorianCalendar aYearOn = new GregorianCalendar();
		aYearOn.add( Calendar.DAY_OF_YEAR, 364 );
		assertTrue( stored.getDeleteDate().after( aYearOn ) );
		assertTrue( Fixture.mailTo( greenMail, manager[0] ).contains( "approved" ) );
		assertTrue( Fixture.mailTo( greenMail, Fixture.ADMIN ).contains( "Submission id: " + id ) );
		// Verifying the same review again is refused because the stored record is already
		// approved.
		assertEquals( "This record is already approved", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );
	}

	@Test
	void rejectedTimesheetBecomesEditableAndTheEmployeeIsAsked() throws Exception
	{
		String[] manager = Fixture.manager();
		String[] employee = Fixture.employee( manager[0] );
		Data review = review( manager, employee );
		GardeToManagerMediator mediator = new GardeToManagerMediator( managerApplication );
		mediator.getData().setSubmissionID( review.getTimeSheetData().getSubmissionID() );
		mediator.retrieveClientTimeSheet();
		TimesheetDataFrame decision = Fixture.window( TimesheetDataFrame.class );
		// A released Shift key on either button must not decide: the window stays open and the
		// stored timesheet stays not editable.
		Fixture.releaseKey( Fixture.awtButton( decision, "Approve" ), KeyEvent.VK_SHIFT );
		Fixture.releaseKey( Fixture.awtButton( decision, "Reject" ), KeyEvent.VK_SHIFT );
		assertTrue( decision.isShowing() );
		assertFalse( Fixture.lastTimeSheet().getEditable() );
		// Enter released on Reject decides, after which a ManagerMainFrame shows and is disposed.
		Fixture.releaseKey( Fixture.awtButton( decision, "Reject" ), KeyEvent.VK_ENTER );
		Fixture.window( ManagerMainFrame.class ).dispose();
		assertEquals( "OK", mediator.getData().getDataBaseMessage() );

		TimeSheetData stored = Fixture.lastTimeSheet();
		assertTrue( stored.getEditable() );
		// A rejected record gets no delete date, unlike an approved one.
		assertNull( stored.getDeleteDate() );
		assertTrue( Fixture.mailTo( greenMail, manager[0] ).contains( "rejected" ) );
		// The employee's mail carries the employee application URL from the configuration.
		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( Fixture.EMPLOYEE_URL ) );
	}

	@Test
	void unknownSubmissionIdFindsNoTimesheet() throws Exception
	{
		Data aData = Fixture.data( Fixture.manager() );
		aData.setSubmissionID( "404" );

		Data answer = managerApplication.retrieveClientTimeSheet( aData );

		assertNull( answer.getTimeSheetData() );
		// The expected message ends in a space, and assertEquals compares it exactly.
		assertEquals( "Please check your submission id and try again ", answer.getDataBaseMessage() );
	}

	@Test
	void changedPasswordIsEmailedAndThenInForce() throws Exception
	{
		String[] manager = Fixture.manager();
		GardeToManagerMediator mediator = new GardeToManagerMediator( managerApplication );
		Data guess = Fixture.data( new String[] { manager[0], "guess" } );
		guess.setNewPassWord( "m-guess" );
		// The current password is wrong, so the change is refused and a MessageFrame shows the
		// reason in its first Label.
		mediator.submitNewPassword( guess );
		MessageFrame refused = Fixture.window( MessageFrame.class );
		assertEquals( "Signing manager email or password not found", Fixture.find( refused, Label.class ).get( 0 ).getText() );
		refused.dispose();

		mediator.getData().setEmail( manager[0] );
		mediator.getData().setPassWord( manager[1] );
		mediator.getData().setNewPassWord( "m-new" );
		// With the right current password the change goes through and a ManagerMainFrame shows.
		mediator.submitNewPassword( mediator.getData() );
		Fixture.window( ManagerMainFrame.class ).dispose();

		assertTrue( Fixture.mailTo( greenMail, manager[0] ).contains( "m-new" ) );
		assertTrue( managerApplication.signOn( Fixture.data( new String[] { manager[0], "m-new" } ) ).isPassWordCheck() );
		// The mediator's own data also signs on, so the data it keeps after the change carries a
		// password now in force.
		assertTrue( managerApplication.signOn( mediator.getData() ).isPassWordCheck() );
	}

	@Test
	void unreachableServerIsReportedAndTheClientGoesOn() throws Exception
	{
		int closed;
		// Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
		// connections to it fail.
		try( ServerSocket socket = new ServerSocket( 0 ) )
		{
			closed = socket.getLocalPort();
		}
		GardeToManagerApplet applet = (GardeToManagerApplet) AppletHost.start( new String[] {
			"gardeto.managerapplet.GardeToManagerApplet", "server=localhost", "port=" + closed } );
		GardeToManagerApplication application = new GardeToManagerApplication();
		application.port = closed;

		// A client that calls System.exit on a failed connection throws SecurityException here
		// instead of ending the test run; both requests must come back with the error message.
		Fixture.refuseExit( () -> {
			assertEquals( "Could not get I/O for the connection to: localserver.", applet.signOn( new Data() ).getDataBaseMessage() );
			assertEquals( "Could not get I/O for the connection to: localserver.", application.verifyTimesheet( new Data() ).getDataBaseMessage() );
		} );
	}
}
