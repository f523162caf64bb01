/*
 * Holds one client's record as plain strings: client name, project number and name, and the
 * signing manager's first name, last name, email and password. Each getter and setter is
 * synchronized on the instance, so a value written on one thread is seen by a reader on another.
 * The class is Serializable, so an instance can be written and restored with Java object
 * serialization.
 */
package gardeto.server.eng;

import java.io.Serializable;

public class ClientData implements Serializable
{
	/**
	 * Every field starts as an empty string, so a getter returns "" until its setter runs; the
	 * setters accept null, and after that the getter returns null.
	 */
	protected String signingManagerFirstName = "";
	protected String signingManagerLastName = "";
	protected String signingManagerEmail = "";
	protected String signingManagerPassWord = "";
	protected String clientName = "";
	protected String projectNumber = "";
	protected String projectName = "";
	public ClientData()
	{
	}

	public synchronized String getClientName()
	{
		return clientName;
	}

	public synchronized String getProjectName()
	{
		return projectName;
	}

	public synchronized String getProjectNumber()
	{
		return projectNumber;
	}

	public synchronized String getSigningManagerEmail()
	{
		return signingManagerEmail;
	}

	public synchronized String getSigningManagerFirstName()
	{
		return signingManagerFirstName;
	}

	public synchronized String getSigningManagerLastName()
	{
		return signingManagerLastName;
	}

	public synchronized String getSigningManagerPassWord()
	{
		return signingManagerPassWord;
	}

	public synchronized void setClientName( String clientName_ )
	{
		clientName = clientName_;
	}

	public synchronized void setProjectName( String projectName_ )
	{
		projectName = projectName_;
	}

	public synchronized void setProjectNumber( String projectNumber_ )
	{
		projectNumber = projectNumber_;
	}

	public synchronized void setSigningManagerEmail( String signingManagerEmail_ )
	{
		signingManagerEmail = signingManagerEmail_;
	}

	public synchronized void setSigningManagerFirstName( String signingManagerFirstName_ )
	{
		signingManagerFirstName = signingManagerFirstName_;
	}

	public synchronized void setSigningManagerLastName( String signingManagerLastName_ )
	{
		signingManagerLastName = signingManagerLastName_;
	}

	public synchronized void setSigningManagerPassWord( String signingManagerPassWord_ )
	{
		signingManagerPassWord = signingManagerPassWord_;
	}
}
