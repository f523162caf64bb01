/*
 * Opens one JavaMail session at construction, probes the SMTP server by connecting and
 * disconnecting, and records the outcome in the sent flag. Each public send method builds a
 * subject and a plain-text body from Data, TimeSheetData or EmailData, and several of them append
 * the shared record() block. The result goes to send(), which uses the admin address as sender
 * unless the caller supplies one. Every send overwrites the sent flag, so isSent() reports only
 * the most recent attempt.
 */
package gardeto.server.eng;

import java.util.Properties;

import gardeto.Data;
import gardeto.TimeSheetData;
import gardeto.Util;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Sends GardeTo's emails through the SMTP server named by the configuration, from the admin
 * address. The SMTP port is taken from the mail.smtp.port system property (25 when unset).
 * isSent() is true after construction only when the server answers, and after each send only
 * when the message went.
 */
public class PostOffice
{
	protected Session session = null;
	/**
	 * Starts false, is set true by a successful probe, and is then overwritten by every send.
	 */
	protected boolean sent = false;

	public PostOffice()
	{
		this( Util.getMailServerAddress() );
	}

	/**
	 * Package-private, so another class in this package can probe a chosen server directly.
	 */
	PostOffice( String mailServer )
	{
		// System properties become the defaults, so mail.smtp.port and other mail settings given
		// to the JVM still apply while the host is set here.
		Properties properties = new Properties( System.getProperties() );
		// String.valueOf turns a null address into the text "null" instead of failing here.
		properties.setProperty( "mail.smtp.host", String.valueOf( mailServer ) );
		session = Session.getInstance( properties );
		try
		{
			// Connecting and closing at once sends no mail; it only proves that the server
			// answers.
			Transport transport = session.getTransport( "smtp" );
			transport.connect();
			transport.close();
			sent = true;
		}
		catch( MessagingException e )
		{
			// A failure is logged and leaves sent false; the constructor does not throw, so
			// callers must check isSent().
			Util.writeLogFile( "Mail server " + mailServer + " does not answer: " + e );
		}
	}

	public boolean isSent()
	{
		return sent;
	}

	public void sendAdminRecord( Data aData )
	{
		// Goes to the admin address, which is also the sender.
		send( Util.getAdminEmailAddress(), "GardeTo: timesheet approved",
			"This timesheet was approved by its signing manager.\n\n"
			+ record( aData.getTimeSheetData() ) );
	}

	public void sendChangeClientPassWord( Data aData )
	{
		send( aData.getEmail(), "GardeTo: your password was changed",
			"Dear " + aData.getSigningManagerFirstName() + " " + aData.getSigningManagerLastName()
			+ ",\n\nYour new GardeTo password is: " + aData.getNewPassWord() );
	}

	public void sendChangeEmployeePassWord( Data aData )
	{
		send( aData.getEmail(), "GardeTo: your password was changed",
			"Dear " + aData.getFirstName() + " " + aData.getLastName()
			+ ",\n\nYour new GardeTo password is: " + aData.getNewPassWord() );
	}

	public void sendClientApprovalRejectionRequest( Data aData )
	{
		TimeSheetData aTimeSheetData = aData.getTimeSheetData();
		// The request goes to the signing manager recorded on the timesheet, not to the email held
		// in Data.
		send( aTimeSheetData.getSigningManagerEmail(), "GardeTo: please approve or reject a timesheet",
			"Dear " + aTimeSheetData.getSigningManagerFirstName() + " "
			+ aTimeSheetData.getSigningManagerLastName()
			+ ",\n\nPlease approve or reject this timesheet at " + Util.getManagerAppURL()
			+ "\n\n" + record( aTimeSheetData ) );
	}

	public void sendClientRespondRecord( Data aData )
	{
		TimeSheetData aTimeSheetData = aData.getTimeSheetData();
		// The approved flag chooses between the words approved and rejected.
		send( aTimeSheetData.getSigningManagerEmail(), "GardeTo: your answer was recorded",
			"You " + ( aTimeSheetData.getAproved() ? "approved" : "rejected" )
			+ " this timesheet.\n\n" + record( aTimeSheetData ) );
	}

	public void sendEditTimeSheetDataRequest( Data aData )
	{
		TimeSheetData aTimeSheetData = aData.getTimeSheetData();
		send( aTimeSheetData.getEmail(), "GardeTo: please edit your timesheet",
			"Dear " + aTimeSheetData.getFirstName() + " " + aTimeSheetData.getLastName()
			+ ",\n\nYour timesheet was rejected. Please edit it at " + Util.getEmployAppURL()
			+ "\n\n" + record( aTimeSheetData ) );
	}

	public void sendEmail( EmailData aEmailData )
	{
		String content = "Dear " + aEmailData.getToWhom() + ",\n\n" + aEmailData.getContent();
		// The password line is added only when the password is non-empty.
		if( aEmailData.getPassWord().length() > 0 )
			content += "\n\nYour GardeTo password is: " + aEmailData.getPassWord();
		// Uses the sender carried by the EmailData rather than the admin default.
		send( aEmailData.getSender(), aEmailData.getRecipient(), aEmailData.getSubject(), content );
	}

	public void sendEmployeeRecord( Data aData )
	{
		send( aData.getEmail(), "GardeTo: your timesheet was received",
			"Dear " + aData.getFirstName() + " " + aData.getLastName()
			+ ",\n\nYour timesheet was received.\n\n" + record( aData.getTimeSheetData() ) );
	}

	public void sendForgotClientPassWord( Data aData )
	{
		send( aData.getEmail(), "GardeTo: your password",
			"Dear " + aData.getSigningManagerFirstName() + " " + aData.getSigningManagerLastName()
			+ ",\n\nYour GardeTo password is: " + aData.getSigningManagerPassWord() );
	}

	public void sendForgotEmployeePassWord( Data aData )
	{
		send( aData.getEmail(), "GardeTo: your password",
			"Dear " + aData.getFirstName() + " " + aData.getLastName()
			+ ",\n\nYour GardeTo password is: " + aData.getPassWord() );
	}

	/**
	 * Builds the multi-line summary used in timesheet mails; the tests look for its Submission id
	 * and Hours lines in the mail they receive.
	 */
	protected String record( TimeSheetData aTimeSheetData )
	{
		return "Submission id: " + aTimeSheetData.getSubmissionID()
			+ "\nEmployee: " + aTimeSheetData.getFirstName() + " " + aTimeSheetData.getLastName()
			+ " (" + aTimeSheetData.getEmail() + ")"
			+ "\nClient: " + aTimeSheetData.getClientName()
			+ "\nProject: " + aTimeSheetData.getProjectName() + " " + aTimeSheetData.getProjectNumber()
			+ "\nHours: " + aTimeSheetData.getHoursNum()
			+ "\nDate: " + aTimeSheetData.getDate()
			+ "\nComment: " + aTimeSheetData.getComment();
	}

	protected void send( String recipient, String subject, String content )
	{
		send( Util.getAdminEmailAddress(), recipient, subject, content );
	}

	protected void send( String sender, String recipient, String subject, String content )
	{
		try
		{
			MimeMessage message = new MimeMessage( session );
			message.setFrom( new InternetAddress( sender ) );
			// InternetAddress.parse accepts a comma-separated list, so one recipient string may
			// name several addresses.
			message.setRecipients( Message.RecipientType.TO, InternetAddress.parse( recipient ) );
			message.setSubject( subject );
			message.setText( content );
			// Transport.send opens a fresh connection for each message, using the session's
			// properties.
			Transport.send( message );
			sent = true;
		}
		catch( MessagingException e )
		{
			// The failure is logged, not thrown; callers learn of it only through isSent().
			sent = false;
			Util.writeLogFile( "Email to " + recipient + " was not sent: " + e );
		}
	}
}
