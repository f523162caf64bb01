/*
 * Holds one employee's first and last name, email, password and the email of their signing
 * manager, each starting as an empty string, behind synchronized getters and setters.
 */
package gardeto.server.eng;

import java.io.Serializable;

public class EmployeeData implements Serializable
{
	protected String firstName = "";
	/**
	 * These three fields are public, so other code can read or write them directly without taking
	 * the lock the accessors use.
	 */
	public String lastName = "";
	public String email = "";
	public String passWord = "";
	protected String signingManagerEmail = "";

	public EmployeeData()
	{
	}

	public synchronized String getEmail()
	{
		return email;
	}

	public synchronized String getFirstName()
	{
		return firstName;
	}

	public synchronized String getLastName()
	{
		return lastName;
	}

	public synchronized String getPassWord()
	{
		return passWord;
	}

	public synchronized String getSigningManagerEmail()
	{
		return signingManagerEmail;
	}

	public synchronized void setEmail( String email_ )
	{
		email = email_;
	}

	public synchronized void setFirstName( String firstName_ )
	{
		firstName = firstName_;
	}

	public synchronized void setLastName( String lastName_ )
	{
		lastName = lastName_;
	}

	public synchronized void setPassWord( String passWord_ )
	{
		passWord = passWord_;
	}

	public synchronized void setSigningManagerEmail( String signingManagerEmail_ )
	{
		signingManagerEmail = signingManagerEmail_;
	}
}
