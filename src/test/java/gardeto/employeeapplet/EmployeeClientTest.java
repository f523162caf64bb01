package gardeto.employeeapplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

/** Jobs 10 to 14: the employee application's requests to the admin program's server. */
class EmployeeClientTest
{
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension( ServerSetupTest.SMTP );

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
		Data aData = Fixture.data( employee );
		TimeSheetData aTimeSheetData = new TimeSheetData();
		aTimeSheetData.setEmail( employee[0] );
		aTimeSheetData.setHoursNum( hours );
		aTimeSheetData.setDate( "2026-12-01" );
		aTimeSheetData.setComment( "bridge work" );
		aData.setTimeSheetData( aTimeSheetData );
		assertEquals( "OK", employeeApplication.submitTimesheet( aData ).getDataBaseMessage() );
		return Fixture.lastTimeSheet();
	}

	@Test
	void signOnWithEmailAndPassword() throws Exception
	{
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

		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( "e-secret" ) );
	}

	@Test
	void submittedTimesheetGetsAnIdThatBothAreEmailed() throws Exception
	{
		String manager = Fixture.manager()[0];
		String[] employee = Fixture.employee( manager );

		TimeSheetData stored = submit( employee, "7" );

		assertEquals( "7", stored.getHoursNum() );
		assertEquals( "Acme", stored.getClientName() );
		assertTrue( stored.getSubmissionID().length() > 0 );
		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( "Submission id: " + stored.getSubmissionID() ) );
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
		review.getTimeSheetData().setAproved( false );
		assertEquals( "OK", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );
		greenMail.reset();

		Data edit = Fixture.data( employee );
		edit.setSubmissionID( stored.getSubmissionID() );
		edit = employeeApplication.retrieveTimesheet( edit );
		assertTrue( edit.getTimeSheetData().getEditable() );
		edit.getTimeSheetData().setHoursNum( "8" );
		Data answer = employeeApplication.updateTimesheet( edit );

		assertEquals( "OK", answer.getDataBaseMessage() );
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

		assertEquals( "You can not edit this record ", answer.getDataBaseMessage() );
		assertEquals( "7", stored.getHoursNum() );
	}

	@Test
	void changedPasswordIsEmailedAndThenInForce() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		Data aData = Fixture.data( employee );
		aData.setNewPassWord( "e-new" );

		assertEquals( "OK", employeeApplication.submitNewPassword( aData ).getDataBaseMessage() );

		assertTrue( Fixture.mailTo( greenMail, employee[0] ).contains( "e-new" ) );
		assertEquals( "OK", employeeApplication.signOn( Fixture.data( new String[] { employee[0], "e-new" } ) ).getDataBaseMessage() );
		assertFalse( employeeApplication.signOn( Fixture.data( employee ) ).isPassWordCheck() );
	}

	@Test
	void appletStartedByTheHostReadsItsPortAndSignsOn() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );

		GardeToEmployeeApplet applet = (GardeToEmployeeApplet) AppletHost.start(
			new String[] { "gardeto.employeeapplet.GardeToEmployeeApplet", "port=8080" } );

		assertEquals( 8080, applet.port );
		assertTrue( applet.signOn( Fixture.data( employee ) ).isPassWordCheck() );
	}

	@Test
	void mailServerDownStopsTheRequestAndTellsTheAdministrator() throws Exception
	{
		String[] employee = Fixture.employee( Fixture.manager()[0] );
		greenMail.stop();

		Data answer = employeeApplication.signOn( Fixture.data( employee ) );

		assertEquals( "Mail server is not running. Please contact GardeTo Administrator", answer.getDataBaseMessage() );
		assertFalse( answer.isPassWordCheck() );
		Fixture.window( LastMessageJDialog.class ).dispose();
	}
}
