package gardeto.managerapplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import gardeto.Data;
import gardeto.TimeSheetData;
import gardeto.employeeapplet.GardeToEmployeeApplication;
import gardeto.ui.Fixture;
import jakarta.mail.internet.MimeMessage;
import stubs.AppletHost;

/** Jobs 15 to 18: the manager application's requests to the admin program's server. */
class ManagerClientTest
{
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension( ServerSetupTest.SMTP );

	static GardeToManagerApplication managerApplication;
	static GardeToEmployeeApplication employeeApplication;

	@BeforeAll
	static void startServer() throws Exception
	{
		Fixture.server();
		managerApplication = new GardeToManagerApplication();
		employeeApplication = new GardeToEmployeeApplication();
	}

	static Data data( String[] account )
	{
		Data aData = new Data();
		aData.setEmail( account[0] );
		aData.setPassWord( account[1] );
		return aData;
	}

	static String mailTo( String address ) throws Exception
	{
		for( MimeMessage message : greenMail.getReceivedMessages() )
			if( message.getAllRecipients()[0].toString().equals( address ) )
				return GreenMailUtil.getBody( message );
		throw new AssertionError( "no email to " + address );
	}

	/** A submitted timesheet as the manager retrieves it by its submission id. */
	static Data review( String[] manager, String[] employee ) throws Exception
	{
		Data submission = data( employee );
		TimeSheetData aTimeSheetData = new TimeSheetData();
		aTimeSheetData.setEmail( employee[0] );
		aTimeSheetData.setHoursNum( "6" );
		aTimeSheetData.setDate( "2026-12-02" );
		submission.setTimeSheetData( aTimeSheetData );
		assertEquals( "OK", employeeApplication.submitTimesheet( submission ).getDataBaseMessage() );
		TimeSheetData stored = (TimeSheetData) Fixture.server().getGardeToDatabase()
			.getTimeSheetTable().getTimeSheetTableVector().lastElement();
		greenMail.reset();
		Data review = data( manager );
		review.setSubmissionID( stored.getSubmissionID() );
		return managerApplication.retrieveClientTimeSheet( review );
	}

	@Test
	void signingManagerSignsOn() throws Exception
	{
		String[] manager = Fixture.manager();

		Data answer = managerApplication.signOn( data( manager ) );
		Data wrong = managerApplication.signOn( data( new String[] { manager[0], "guess" } ) );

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
		assertTrue( applet.signOn( data( manager ) ).isPassWordCheck() );
	}

	@Test
	void forgottenPasswordIsEmailed() throws Exception
	{
		String[] manager = Fixture.manager();
		Data aData = new Data();
		aData.setEmail( manager[0] );

		assertEquals( "OK", managerApplication.forgotPassword( aData ).getDataBaseMessage() );

		assertTrue( mailTo( manager[0] ).contains( "m-secret" ) );
	}

	@Test
	void approvedTimesheetIsLockedAndReported() throws Exception
	{
		String[] manager = Fixture.manager();
		Data review = review( manager, Fixture.employee( manager[0] ) );
		String id = review.getTimeSheetData().getSubmissionID();
		review.getTimeSheetData().setAproved( true );

		assertEquals( "OK", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );

		TimeSheetData stored = (TimeSheetData) Fixture.server().getGardeToDatabase()
			.getTimeSheetTable().getTimeSheetTableVector().lastElement();
		assertTrue( stored.getAproved() );
		assertFalse( stored.getEditable() );
		assertNotNull( stored.getDeleteDate() );
		assertTrue( mailTo( manager[0] ).contains( "approved" ) );
		assertTrue( mailTo( Fixture.ADMIN ).contains( "Submission id: " + id ) );
		assertEquals( "This record is already approved", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );
	}

	@Test
	void rejectedTimesheetBecomesEditableAndTheEmployeeIsAsked() throws Exception
	{
		String[] manager = Fixture.manager();
		String[] employee = Fixture.employee( manager[0] );
		Data review = review( manager, employee );
		review.getTimeSheetData().setAproved( false );

		assertEquals( "OK", managerApplication.verifyTimesheet( review ).getDataBaseMessage() );

		TimeSheetData stored = (TimeSheetData) Fixture.server().getGardeToDatabase()
			.getTimeSheetTable().getTimeSheetTableVector().lastElement();
		assertTrue( stored.getEditable() );
		assertNull( stored.getDeleteDate() );
		assertTrue( mailTo( manager[0] ).contains( "rejected" ) );
		assertTrue( mailTo( employee[0] ).contains( Fixture.EMPLOYEE_URL ) );
	}

	@Test
	void unknownSubmissionIdFindsNoTimesheet() throws Exception
	{
		Data aData = data( Fixture.manager() );
		aData.setSubmissionID( "404" );

		Data answer = managerApplication.retrieveClientTimeSheet( aData );

		assertNull( answer.getTimeSheetData() );
		assertEquals( "Please check your submission id and try again ", answer.getDataBaseMessage() );
	}

	@Test
	void changedPasswordIsEmailedAndThenInForce() throws Exception
	{
		String[] manager = Fixture.manager();
		Data aData = data( manager );
		aData.setNewPassWord( "m-new" );

		assertEquals( "OK", managerApplication.submitNewPassword( aData ).getDataBaseMessage() );

		assertTrue( mailTo( manager[0] ).contains( "m-new" ) );
		assertTrue( managerApplication.signOn( data( new String[] { manager[0], "m-new" } ) ).isPassWordCheck() );
	}
}
