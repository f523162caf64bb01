/*
 * Carries one outgoing message as a Runnable and dispatches it according to param. run does
 * nothing unless Util.getPermissin() returns true. It then raises the shared socket-thread count
 * and shows it on the MainJFrame. Next it routes by param, either to the database's bulk email
 * methods or to a new PostOffice. Finally it lowers the count and shows it again. The frame comes
 * only from the two-argument constructor, and run uses it, so run needs that constructor.
 */
package gardeto.server.eng;

import gardeto.Util;
import gardeto.ui.MainJFrame;

public class EmailData implements java.lang.Runnable
{
	protected String subject;
	protected String content;
	protected String sender;
	protected String recipient;
	protected String eMail;
	protected String firstName = null;
	protected String lastName = null;
	protected boolean send = false;
	MainJFrame mainJFrame = null;
	/**
	 * Values for param: ALL runs the employee and client bulk sends in turn, and both SINGLE_
	 * values hand this message to PostOffice.
	 */
	public static final int ALL_EMPLOYEE = 0;
	public static final int ALL_CLIENT = 1;
	public static final int ALL = 2;
	public static final int SINGLE_EMPLOYEE = 3;
	public static final int SINGLE_CLIENT = 4;
	protected int param = ALL_EMPLOYEE;
	protected String passWord = "";

	public EmailData()
	{
	}

	public EmailData( MainJFrame mainJFrame_, int param_ )
	{
		mainJFrame = mainJFrame_;
		param = param_;
	}

	public String getContent()
	{
		return content;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public int getParam()
	{
		return param;
	}

	public String getPassWord()
	{
		return passWord;
	}

	public String getRecipient()
	{
		return recipient;
	}

	public boolean getSend()
	{
		return send;
	}

	public String getSender()
	{
		return sender;
	}

	public String getSubject()
	{
		return subject;
	}

	/**
	 * Joins the names with one space, so an unset name appears as "null", e.g. "Ann null".
	 */
	public String getToWhom()
	{
		return firstName + " " + lastName;
	}

	public void run()
	{
		if( Util.getPermissin() )
		{
			Util.addSocketThreadNum();
			mainJFrame.setThreadNum( Util.getSocketThreadNum() );
			// A param outside 0 to 4 matches no case: nothing is sent, but the count is still
			// lowered below.
			switch (param)
			{
			case ALL_EMPLOYEE:
				mainJFrame.getGardeToDatabase().setAllEmployeeEmail( this );
				break;
			case ALL_CLIENT:
				mainJFrame.getGardeToDatabase().setAllClientEmail( this );
				break;
			case ALL:
				mainJFrame.getGardeToDatabase().setAllEmployeeEmail( this );
				mainJFrame.getGardeToDatabase().setAllClientEmail( this );
				break;
			case SINGLE_EMPLOYEE:
				new PostOffice().sendEmail( this );
				break;
			case SINGLE_CLIENT:
				new PostOffice().sendEmail( this );
				break;
			}
			// The count comes back down only when the sending calls return normally.
			Util.subtractSocketThreadNum();
			mainJFrame.setThreadNum( Util.getSocketThreadNum() );
		}
	}

	public void setContent( String content_ )
	{
		content = content_;
	}

	public void setEMail( String eMail_ )
	{
		eMail = eMail_;
	}

	public void setFirstName( String firstName_ )
	{
		firstName = firstName_;
	}

	public void setLastName( String lastName_ )
	{
		lastName = lastName_;
	}

	public void setParam( int p )
	{
		param = p;
	}

	public void setPassWord( String passWord_ )
	{
		passWord = passWord_;
	}

	public void setRecipient( String recipient_ )
	{
		recipient = recipient_;
	}

	public void setSend( boolean send_ )
	{
		send = send_;
	}

	public void setSender( String sender_ )
	{
		sender = sender_;
	}

	public void setSubject( String subject_ )
	{
		subject = subject_;
	}
}
