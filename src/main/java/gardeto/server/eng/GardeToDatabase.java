/*
 * Holds the client, employee and timesheet tables and runs the account and timesheet operations on
 * them: login checks, password change and reminder mails, timesheet submission, retrieval, editing
 * and signing-manager approval. Most request methods take a Data object, write their outcome into
 * its database message and return it or a boolean, so callers read that message. Mail-related
 * methods first create a new PostOffice and read isSent() as a mail-server probe, and read it
 * again after each send. Reminder and delete dates are today plus a day count read from Util.
 * Submission ids come from the clock, kept distinct by the static lastSubmissionID.
 */
package gardeto.server.eng;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import gardeto.Data;
import gardeto.TimeSheetData;
import gardeto.Util;
import gardeto.ui.MainJFrame;

public class GardeToDatabase implements Serializable, Runnable
{ 



 /**
  * Starts null and must be set through setClientTable before any method that scans clients.
  * Otherwise the scan dereferences null and throws NullPointerException.
  */
 protected ClientTable aClientTable = null;
 /**
  * Starts null and must be set through setAEmployeeTable before any login, password or submission
  * method runs.
  */
 protected EmployeeTable aEmployeeTable = null;
  /**
   * Starts null and must be set through setATimeSheetTable before any submission, retrieval or
   * date-scheduling method runs.
   */
  protected TimeSheetTable aTimeSheetTable = null;
  /**
   * Static, so every instance shares it. It holds the last id handed out by getSubmissionID, which
   * compares each new clock reading against it.
   */
  protected static long lastSubmissionID;
  /**
   * Static working value for getSubmissionID. It is only meaningful while that synchronized method
   * runs.
   */
  protected static long submissionID;


  /**
   * Replaced by a fresh instance at the start of each mail-related method and again before later
   * sends. Its isSent() therefore reports on the most recent probe or send.
   */
  PostOffice aPostOffice = null;




  public GardeToDatabase()
  {
    super();

    this.run();
    // Seeding with the current time means a getSubmissionID call within the same millisecond as
    // construction waits for the clock to move on.
    lastSubmissionID = new Date().getTime();

  }

  public void addClient (ClientData aClientData)
  {
    aClientTable.addClient(aClientData);
  }

 

  public synchronized void addEmployee(EmployeeData aEmployeeData)
  {
    aEmployeeTable.addEmployee(aEmployeeData);
  }








 


  /**
   * Builds a new timesheet record from two sources. Client, project and manager fields come from
   * the client found through the signing manager email. Employee, hours, comment and submission
   * fields come from aData. On a failed login or an unknown manager it returns aData with the
   * message set by the failing check.
   */
  public synchronized Data addTimeSheetXXX(Data aData)
  {
    // Order matters. isEmployee copies the employee's signing manager email into aData, and
    // getClientData looks that email up next.
    if (isEmployee(aData) == false)
       return aData;

    ClientData aClientData = null;

    if ((aClientData = getClientData(aData)) == null)
      return aData;


    TimeSheetData  aNewTimeSheetData = new TimeSheetData();

    aNewTimeSheetData.setClientName(aClientData.getClientName());
    aNewTimeSheetData.setProjectName(aClientData.getProjectName());
    aNewTimeSheetData.setProjectNumber (aClientData.getProjectNumber());
    aNewTimeSheetData.setSigningManagerFirstName( aClientData.getSigningManagerFirstName());
    aNewTimeSheetData.setSigningManagerLastName( aClientData.getSigningManagerLastName());
    aNewTimeSheetData.setSigningManagerEmail( aClientData.getSigningManagerEmail());


    aNewTimeSheetData.setFirstName(aData.getFirstName());
    aNewTimeSheetData.setLastName(aData.getLastName());
    aNewTimeSheetData.setEmail(aData.getEmail());
    aNewTimeSheetData.setDate(aData.getDate());
    aNewTimeSheetData.setHoursNum(aData.getHoursNum());
    aNewTimeSheetData.setComment(aData.getComment());
    aNewTimeSheetData.setSubmissionID(aData.getSubmissionID());
    aNewTimeSheetData.setSubmissionDate(aData.getSubmissionDate());

    aTimeSheetTable.addTimeSheet(aNewTimeSheetData);

    return aData;
  }
  






  /**
   * Changes a signing manager's password only when both the email and the current password match a
   * client. The new password is stored only after the notification mail reports sent.
   */
  public synchronized void changeClientPassWord(Data aData)
  {
   // A fresh PostOffice serves as a mail-server probe. If it is down, the method stops before
   // touching any client and flags the UI to show its last dialog.
   aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	  MainJFrame.setShowLastDialog();
      return;
    }

    ClientData aClientData = null;
    String email = aData.getEmail();

    Enumeration e = aClientTable.getClientTableVector().elements();



    while (e.hasMoreElements())
    {


      aClientData = (ClientData) e.nextElement();

      // The first client whose manager email and current password both match is the one changed.
      // Later duplicates are left alone.
      if (email.equals(aClientData.getSigningManagerEmail())
          && aData.getPassWord().equals(aClientData.getSigningManagerPassWord()))
      {
        aData.setSigningManagerFirstName(aClientData.getSigningManagerFirstName());
        aData.setSigningManagerLastName( aClientData.getSigningManagerLastName());
        aData.setSigningManagerPassWord(aClientData.getSigningManagerPassWord());
        aData.setDataBaseMessage("OK");
        // The mail goes out before the password is replaced. A failed send leaves the old password
        // in place and overwrites the earlier "OK".
        aPostOffice.sendChangeClientPassWord(aData);

        if (aPostOffice.isSent())
           {
          aClientData.setSigningManagerPassWord(aData.getNewPassWord());
          aData.setDataBaseMessage("OK");
        }
        else
          aData.setDataBaseMessage("Mail server is not running. Please contact OnlineTS Administrator");
        return;
      }
    }

    // Reached only when no client matched both email and password.
    aData.setDataBaseMessage("Signing manager email or password not found");
  } //end method




  /**
   * Employee counterpart of changeClientPassWord. It matches on email and current password, mails
   * first, and stores getNewPassWord() only if the mail was sent.
   */
  public synchronized void changeEmployeePassWord(Data aData)
  {
    aPostOffice = new PostOffice();

   	if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	  MainJFrame.setShowLastDialog();
      return;
    }

    EmployeeData aEmployeeData = null;
    String email = aData.getEmail().intern();
    String oldPassWard = aData.getPassWord().intern();

    Enumeration e = aEmployeeTable.getEmployeeTableVector().elements();



    while (e.hasMoreElements())
    {


      aEmployeeData = (EmployeeData) e.nextElement();

      if (email.equals(aEmployeeData.getEmail()) && oldPassWard.equals(aEmployeeData.getPassWord()))
      {
        // Fills the stored password and names into aData so the outgoing mail can address the
        // employee.
        aData.setPassWord(aEmployeeData.getPassWord());
        aData.setFirstName(aEmployeeData.getFirstName());
        aData.setLastName( aEmployeeData.getLastName());
        aData.setDataBaseMessage("OK");
        aPostOffice.sendChangeEmployeePassWord(aData);

        if (aPostOffice.isSent())
           {
          aEmployeeData.setPassWord(aData.getNewPassWord());
          aData.setDataBaseMessage("OK");
        }
        else
          aData.setDataBaseMessage("Mail server is not running. Please contact OnlineTS Administrator");
        return;
      }
    }

    aData.setDataBaseMessage("Please check your email and password and try again");
  }









  /**
   * Mails a signing manager the stored password. The lookup is by email alone, and the first
   * matching client is used.
   */
  public synchronized void forgotClientPassWord(Data aData)
  {
   aPostOffice = new PostOffice();

   	if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return;
    }

    ClientData aClientData = null;
    String email = aData.getEmail();

    Enumeration e = aClientTable.getClientTableVector().elements();



    while (e.hasMoreElements())
    {


      aClientData = (ClientData) e.nextElement();

      if (email.equals(aClientData.getSigningManagerEmail()))
      {
        aData.setSigningManagerFirstName(aClientData.getSigningManagerFirstName());
        aData.setSigningManagerLastName( aClientData.getSigningManagerLastName());
        // The stored password is copied into aData because the mail is built from aData, not from
        // the client record.
        aData.setSigningManagerPassWord(aClientData.getSigningManagerPassWord());

        aPostOffice.sendForgotClientPassWord(aData);

        if (aPostOffice.isSent())
          aData.setDataBaseMessage("OK");
        else
          aData.setDataBaseMessage("Mail server is not running. Please contact OnlineTS Administrator");

        return;
      }
    }

    aData.setDataBaseMessage("Please check your email and try again");
  }


  /**
   * Mails an employee the stored password, using the first employee whose email matches.
   */
  public synchronized void forgotEmployeePassWord(Data aData)
  {
    aPostOffice = new PostOffice();

   	if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return;
    }

   EmployeeData aEmployeeData = null;
   String email = aData.getEmail().intern();
   Enumeration e = aEmployeeTable.getEmployeeTableVector().elements();



    while (e.hasMoreElements())
    {


      aEmployeeData = (EmployeeData) e.nextElement();

      if (email.equals(aEmployeeData.getEmail()))
      {
        aData.setFirstName(aEmployeeData.getFirstName());
        aData.setLastName( aEmployeeData.getLastName());
        aData.setPassWord( aEmployeeData.getPassWord());

        aPostOffice.sendForgotEmployeePassWord(aData);

        if (aPostOffice.isSent())
          aData.setDataBaseMessage("OK");
        else
          aData.setDataBaseMessage("Mail server is not running. Please contact OnlineTS Administrator");

        return;
      }
    }

    aData.setDataBaseMessage("Please check your email and try again");
  }

 





  /**
   * Linear scan for the first client whose signing manager email equals the one in aData. On a
   * miss it sets the message and returns null, which callers use to stop. A null email in aData
   * throws at equals.
   */
  public ClientData getClientData(Data aData)
  {
    ClientData aClientData = null;
    String signingManageEmail = aData.getSigningManagerEmail();

    Enumeration e = aClientTable.getClientTableVector().elements();



    while (e.hasMoreElements())
    {


      aClientData = (ClientData) e.nextElement();

      if (signingManageEmail.equals(aClientData.getSigningManagerEmail()))
      {
         return aClientData;
      }
    }

    aData.setDataBaseMessage("Signing Manager Email Not Found");

    return null;
  } //end method













  public ClientTable getClientTable()
  {
    return aClientTable;
  }

  public EmployeeTable getEmployeeTable()
  {
    return aEmployeeTable;
  }

   /**
    * Returns the current time in milliseconds as a string, such as "5003". Since the method is
    * synchronized, concurrent callers take turns, and each result differs from the one before it.
    */
   public synchronized String getSubmissionID()
  {
    submissionID = new Date().getTime();

    // avoid handing out the same id twice within one clock tick
    while (submissionID == lastSubmissionID)
    {
       try
       {
         // wait(10) releases this object's monitor while pausing, so other synchronized methods
         // may run meanwhile. For example, with last = 5000 and a reading of 5000, it waits and
         // rereads, say 5003. Any exception is ignored and the loop simply retries.
         wait(10);
         submissionID = new Date().getTime();
       }
       catch (Exception ex)
       {
       }
    }

    // Recording the id here is what lets the next call detect a repeat.
    lastSubmissionID = submissionID;

    return Long.toString(submissionID);

  } //end getSubmissionID


  public TimeSheetTable getTimeSheetTable()
  {
    return aTimeSheetTable;
  }



  /**
   * Checks signing manager credentials. The first client whose manager email matches decides the
   * result: a wrong password there returns false without looking further. On success it sets
   * passWordCheck.
   */
  public synchronized boolean isClient(Data aData)
  {
    aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	  MainJFrame.setShowLastDialog();
      return false;
    }


   ClientData aClientData = null;
   String email = aData.getEmail();

   Enumeration e = aClientTable.getClientTableVector().elements();


   while (e.hasMoreElements())
    {
      aClientData = (ClientData) e.nextElement();


      if (email.equals(aClientData.getSigningManagerEmail()) )
     {
       if (aData.getPassWord().equals(aClientData.getSigningManagerPassWord())  )
       {
        aData.setDataBaseMessage("OK");
        aData.setPassWordCheck(true);

        return true;
       }

       aData.setDataBaseMessage("Please check your password and try again");
       return false;
     }

    }

    aData.setDataBaseMessage("Please check your email try again");
    return false;
  }


  /**
   * Checks employee credentials the same way, with the first email match deciding. On success it
   * copies the names and signing manager email into aData, which submission and addTimeSheetXXX
   * rely on for the client lookup.
   */
  public synchronized boolean isEmployee(Data aData)
  {
      aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	  MainJFrame.setShowLastDialog();
      return false;
    }


   EmployeeData aEmployeeData = null;
   String email = aData.getEmail().intern();
   String password = aData.getPassWord().intern();

   Enumeration e = aEmployeeTable.getEmployeeTableVector().elements();


   while (e.hasMoreElements())
    {
      aEmployeeData = (EmployeeData) e.nextElement();


      if (email.equals(aEmployeeData.getEmail()) )
     {
       if (password.equals(aEmployeeData.getPassWord()) )
       {
        aData.setFirstName(aEmployeeData.getFirstName());
        aData.setLastName(aEmployeeData.getLastName());
        aData.setSigningManagerEmail(aEmployeeData.getSigningManagerEmail());
        aData.setDataBaseMessage("OK");
        aData.setPassWordCheck(true);

        return true;
       }

       aData.setDataBaseMessage("Please check your password and try again");
       return false;
     }

    }

    aData.setDataBaseMessage("Please check your email try again");
    return false;
  }



  /**
   * Removes by position in the client table, so the index must refer to the table's current order.
   */
  public synchronized void removeClient(int index)
  {
    aClientTable.removeClient(index);
  }
   
  /**
   * Clears the signing manager reminder date on every timesheet, whatever its state.
   */
  public synchronized void removeClientNextReminderDate()
  {
    TimeSheetData aTimeSheetData = null;
 
  
    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      aTimeSheetData.setSigningManagerReminderDate(null);
    }

  
  }

 /**
  * Clears the delete date on every timesheet.
  */
 public void removeDeleteDate()
  {
    TimeSheetData  aTimeSheetData = null;
  

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      aTimeSheetData.setDeleteDate(null);
    }
  }



  /**
   * Removes by position in the employee table's current order.
   */
  public synchronized void   removeEmployee(int index)
  {
    aEmployeeTable.removeEmployee(index);
  }

  /**
   * Clears the employee reminder date on every timesheet.
   */
  public synchronized void  removeEmployeeNextReminderDate()
  {
    TimeSheetData aTimeSheetData = null;


    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      aTimeSheetData.setEmployeeReminderDate(null);
    }



  }


  /**
   * Removes by position in the timesheet table's current order.
   */
  public synchronized void removeTimeSheet(int index)
  {
    aTimeSheetTable.removeTimeSheet(index);
  }


 




  /**
   * Finds a timesheet by submission id alone, with no email or password check, and attaches the
   * first match to aData. It sets no message on success, so the caller sees whatever message aData
   * already held.
   */
  public synchronized Data  retrieveClientTimeSheet(Data aData)
  {
    TimeSheetData aTimeSheetData = null;
    aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	  MainJFrame.setShowLastDialog();
      return aData;
    }

    String submissionID = aData.getSubmissionID();




    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      // A null submission id in aData throws here.
      if (submissionID.equals(aTimeSheetData.getSubmissionID()))
      {
        aData.setTimeSheetData(aTimeSheetData);

        return aData;
      }
    }

    aData.setDataBaseMessage("Please check your submission id and try again ");

    return aData;
  }




 /**
  * Like retrieveClientTimeSheet, but the record's employee email must also equal aData's email.
  */
 public synchronized Data  retrieveEmplyeeTimeSheet(Data aData)
  {
    TimeSheetData aTimeSheetData = null;
    aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return aData;
    }

    String submissionID = aData.getSubmissionID();

   

 

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      if (submissionID.equals(aTimeSheetData.getSubmissionID())
          && aData.getEmail().equals(aTimeSheetData.getEmail()))
      {
        aData.setTimeSheetData(aTimeSheetData);

        return aData;
      }
    }

    aData.setDataBaseMessage("Please check your submission id and try again ");

    return aData;
  }











  /**
   * Adds a credential check through isEmployee before the id-and-email search. isEmployee also
   * replaces aPostOffice with its own probe.
   */
  public synchronized Data  retrieveTimeSheet(Data aData)
  {
    TimeSheetData aTimeSheetData = null;
    aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return aData;
    }

    String submissionID = aData.getSubmissionID();

    if (isEmployee(aData) == false)
      return aData;

 

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      if (submissionID.equals(aTimeSheetData.getSubmissionID())
          && aData.getEmail().equals(aTimeSheetData.getEmail()))
      {
        aData.setTimeSheetData(aTimeSheetData);

        return aData;
      }
    }

    aData.setDataBaseMessage("Please check your submission id and try again ");

    return aData;
  }


  public void run()
  {
  }

  public void setAEmployeeTable(EmployeeTable aEmployeeTable)
  {
    this.aEmployeeTable = aEmployeeTable;
  }




  /**
   * setAllClientEmail
   *
   * @param aEmailData EmailData
   */
  public void setAllClientEmail(EmailData aEmailData)
  {
    ClientData aClientData = null;

    Enumeration e = aClientTable.getClientTableVector().elements();

    while (e.hasMoreElements())
    {
       aClientData = (ClientData) e.nextElement();
       aEmailData.setRecipient(aClientData.getSigningManagerEmail());
       aEmailData.setFirstName(aClientData.getSigningManagerFirstName());
       aEmailData.setLastName(aClientData.getSigningManagerLastName());

       new PostOffice().sendEmail(aEmailData);
    }
  }
  
  /**
   * Sends one mail per employee, reusing the single EmailData as setAllClientEmail does.
   */
  public void setAllEmployeeEmail(EmailData aEmailData)
  {
    EmployeeData aEmployeeData = null;

    Enumeration e = aEmployeeTable.getEmployeeTableVector().elements();



    while (e.hasMoreElements())
    {
      aEmployeeData = (EmployeeData) e.nextElement();
      aEmailData.setRecipient(aEmployeeData.getEmail());
      aEmailData.setFirstName(aEmployeeData.getFirstName());
      aEmailData.setLastName(aEmployeeData.getLastName());

      new PostOffice().sendEmail(aEmailData);
    }
  }

  public void setATimeSheetTable(TimeSheetTable aTimeSheetTable)
  {
    this.aTimeSheetTable = aTimeSheetTable;
  }





  /**
   * Schedules manager reminders only for timesheets that are not approved, not editable and not
   * already scheduled. Each gets today plus Util.getManagerDayNumReminder() days; for example, 3
   * yields three one-day steps. A count of 0 leaves the date at today.
   */
  public synchronized void  setClientNextReminderDate()
  {
    TimeSheetData aTimeSheetData = null;
    
    GregorianCalendar calendar = null;



    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();
    
      if ( aTimeSheetData.getAproved() || 
      	aTimeSheetData.getSigningManagerReminderDate() != null ||
      	aTimeSheetData.getAproved() || 
      	aTimeSheetData.getEditable())
      	 continue;
      	 
     calendar = new   GregorianCalendar();
      
      // Calendar.add carries over month and year ends, so repeated one-day steps land on the
      // correct calendar day.
      for (int i = 0; i < Util.getManagerDayNumReminder(); i ++)     
        calendar.add(Calendar.DAY_OF_YEAR, 1);
       
      
      aTimeSheetData.setSigningManagerReminderDate(calendar);
        

      
    }

  
  }


  public void setClientTable(ClientTable aClientTable)
  {
    this.aClientTable = aClientTable;
  }





  /**
   * Gives every approved timesheet that has no delete date one at today plus
   * Util.getDayNumDelete() days. Records already scheduled keep their date.
   */
  public void setDeleteDate()
  {
    TimeSheetData  aTimeSheetData = null;
    GregorianCalendar calendar = null;

    // A delete day count below 1 disables scheduling entirely.
    if (Util.getDayNumDelete() < 1)
       return;

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();
     
      if (aTimeSheetData.getDeleteDate() != null
         || aTimeSheetData.getAproved() == false)
        continue;


      calendar = new GregorianCalendar();

      for (int i = 0; i < Util.getDayNumDelete(); i ++)
        calendar.add(Calendar.DAY_OF_YEAR, 1);

      aTimeSheetData.setDeleteDate(calendar);
    }

  }





   public synchronized Data setEditTimeSheetDataRequestVVVV(Data aData)
  {
    TimeSheetData aTimeSheetData = null;
    String submissionID = aData.getSubmissionID();

    if (isEmployee(aData) == false)
       return aData;

 

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      if (submissionID.equals(aTimeSheetData.getSubmissionID()))
      {
      
      
      }

    }

    aData.setDataBaseMessage("Please check your submission id and try again ");

    return aData;
  }




  
  /**
   * Gives every editable timesheet without an employee reminder one at today plus
   * Util.getEmployeeDayNumReminder() days. Non-editable records are skipped.
   */
  public synchronized void setEmployeeNextReminderDate()
  {
    TimeSheetData aTimeSheetData = null;
     GregorianCalendar calendar = null;
    
    // A reminder day count below 1 disables scheduling entirely.
    if (Util.getEmployeeDayNumReminder() < 1)
       return;

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      aTimeSheetData = (TimeSheetData) e.nextElement();

      if (aTimeSheetData.getEmployeeReminderDate() != null  ||
      		aTimeSheetData.getEditable() == false)
      	 continue;
      	 
      calendar = new   GregorianCalendar();
      
      for (int i = 0; i < Util.getEmployeeDayNumReminder(); i ++)     
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        
      aTimeSheetData.setEmployeeReminderDate(calendar);
        

      
    }

  
  }

  /**
   * Stores a new timesheet from aData after the mail probe, the employee login and the client
   * lookup all succeed. It then mails the employee record and an approval request to the signing
   * manager.
   */
  public synchronized Data  submitTimeSheetData(Data aData)
  {
   TimeSheetData aTimeSheetData = null;
   aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return aData;
    }

    ClientData aClientData = null;
    GregorianCalendar calendar = null;
    String submissionID = null;


    // Order matters: isEmployee puts the employee's signing manager email into aData, which
    // getClientData then looks up.
    if (isEmployee(aData) == false)
      return aData;

    if ((aClientData = getClientData(aData)) == null)
      return aData;


     // The id is assigned here, so any submission id the caller put on the timesheet is
     // overwritten.
     submissionID = getSubmissionID();
    // The timesheet inside aData is itself filled in and added to the table.
    aTimeSheetData = aData.getTimeSheetData();
    aTimeSheetData.setClientName(aClientData.getClientName());
    aTimeSheetData.setProjectName(aClientData.getProjectName());
    aTimeSheetData.setProjectNumber(aClientData.getProjectNumber());
    aTimeSheetData.setSubmissionID(submissionID);
    aTimeSheetData.setSigningManagerFirstName(aClientData.getSigningManagerFirstName());
    aTimeSheetData.setSigningManagerLastName(aClientData.getSigningManagerLastName());
    aTimeSheetData.setSigningManagerEmail(aClientData.getSigningManagerEmail());
    
    // The manager reminder is set only when a positive day count is configured. Otherwise it stays
    // as it came in.
    if (Util.getManagerDayNumReminder() > 0)
       {
      calendar = new   GregorianCalendar();

      for (int i = 0; i < Util.getManagerDayNumReminder(); i ++)
        calendar.add(Calendar.DAY_OF_YEAR, 1);

       aTimeSheetData.setSigningManagerReminderDate(calendar);
     }

    aTimeSheetData.setSigningManagerFirstName(aClientData.getSigningManagerFirstName());
    aTimeSheetData.setSigningManagerLastName(aClientData.getSigningManagerLastName());
    aTimeSheetData.setSubmissionID(submissionID);
    aTimeSheetData.setSubmissionDate(new GregorianCalendar());


    // The record is in the table before any mail is sent. A later mail failure returns an error
    // message, but the submission remains stored.
    aTimeSheetTable.addTimeSheet(aTimeSheetData);

    aPostOffice.sendEmployeeRecord(aData);

    // A new PostOffice re-probes the server before the approval request is sent to the manager.
    aPostOffice = new PostOffice();
    

   if (aPostOffice.isSent() == false)
   {
      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
      return aData;
    }
    
   else
       aPostOffice.sendClientApprovalRejectionRequest(aData);

  
    // Detaching the timesheet from aData marks a completed submission. On the failure path it
    // stays attached.
    aData.setTimeSheetData(null);


  

    return aData;
 	
 
  }








  /**
   * Replaces an editable timesheet's contents with the one in aData. The record must match both
   * the submission id and the employee's email, and the employee must pass the login check.
   * Afterwards the employee reminder is cleared and the manager is asked to review again.
   */
  public synchronized Data  updateTimeSheetData(Data aData)
  {
   aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return aData;
    }


   TimeSheetData aTimeSheetData = aData.getTimeSheetData();
   String submissionID = null;
   GregorianCalendar calendar = null;


    if (isEmployee(aData) == false)
      return aData;

    TimeSheetData timeSheetData = null;
    submissionID = aData.getSubmissionID();

    Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
      timeSheetData = (TimeSheetData) e.nextElement();

      if (submissionID.equals(timeSheetData.getSubmissionID())
          && aData.getEmail().equals(timeSheetData.getEmail()))
      {
       // Only records reopened by a rejection (editable true) may change. Otherwise the user gets
       // "You can not edit this record".
       if (timeSheetData.getEditable())
        {
          timeSheetData.updateTimeSheetData(aTimeSheetData);
          timeSheetData.setEmployeeReminderDate(null);
          // When no positive manager day count is configured, the loop is skipped and the reminder
          // is set to today.
          calendar = new   GregorianCalendar();          
              
          if (Util.getManagerDayNumReminder() > 0)
             {     
             
          	for (int i = 0; i < Util.getManagerDayNumReminder(); i ++)     
            	  calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            
          timeSheetData.setSigningManagerReminderDate(calendar);

          aPostOffice.sendEmployeeRecord(aData);
          aPostOffice = new PostOffice();
          
          if (aPostOffice.isSent() == false)
          {
      		aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");

          	return aData;
          }

          else
            aPostOffice.sendClientApprovalRejectionRequest(aData);
    
          // The table is saved only on this full-success path, after both mails. An earlier return
          // leaves the change in memory only.
          Util.saveTimeSheetTable(aTimeSheetTable);



          aData.setTimeSheetData(null);


          return aData;
        }

        aData.setDataBaseMessage("You can not edit this record ");

        return aData;
      }
    }

    aData.setDataBaseMessage("Please check your submission id and try again ");

    return aData;
   }





  /**
   * Records a signing manager's approve or reject decision on the timesheet whose id is carried in
   * aData's timesheet. It copies the record's details into aData for the mails, saves the table
   * and notifies the parties.
   */
  public synchronized Data  verifyTimesheet(Data aData)
  {
    aPostOffice = new PostOffice();

    if (aPostOffice.isSent() == false)
    {


      aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
	   MainJFrame.setShowLastDialog();
      return aData;
    }

   GregorianCalendar calendar = null;
  TimeSheetData  aTimeSheetData = null;
   // The id comes from the timesheet inside aData, so that timesheet must be present.
   String submissionID = aData.getTimeSheetData().getSubmissionID();

   Enumeration e = aTimeSheetTable.getTimeSheetTableVector().elements();

    while (e.hasMoreElements())
    {
       aTimeSheetData = (TimeSheetData) e.nextElement();

       if (submissionID.equals(aTimeSheetData.getSubmissionID()))
         break;

       // Resetting on each miss leaves aTimeSheetData null after a full scan with no match. The
       // break keeps the matched record.
       aTimeSheetData = null;
      }

    if (aTimeSheetData == null )
    {
      aData.setDataBaseMessage("Submission id not found");
      return aData;
    }

    // An approved record is final, so a second response is refused.
    if (aTimeSheetData.getAproved())
    {
      aData.setDataBaseMessage("This record is already approved");
      return aData;
    }

    aData.setSigningManagerFirstName(aTimeSheetData.getSigningManagerFirstName());
    aData.setSigningManagerLastName( aTimeSheetData.getSigningManagerLastName());
    aData.setFirstName( aTimeSheetData.getFirstName());
    aData.setLastName( aTimeSheetData .getLastName());
    aData.setHoursNum( aTimeSheetData.getHoursNum());
    aData.setDate(aTimeSheetData .getDate());
    aData.setComment( aTimeSheetData.getComment());
    // The stored approval flag takes the manager's decision. The pending manager reminder is
    // cleared either way.
    aTimeSheetData .setAproved(aData.getTimeSheetData().getAproved());
    aTimeSheetData.setSigningManagerReminderDate(null);
    aData.setSubmissionDate(aTimeSheetData.getSubmissionDate());

    // Approval locks the record against edits and, with a positive delete day count, schedules its
    // deletion. It then saves the table and mails the client response, followed by the admin
    // record.
    if (aData.getTimeSheetData().getAproved())
                    {
         aTimeSheetData.setEditable(false);

         if (Util.getDayNumDelete() > 0)
           {
           calendar = new   GregorianCalendar();

           for (int i = 0; i < Util.getDayNumDelete(); i ++)
             calendar.add(Calendar.DAY_OF_YEAR, 1);

           aTimeSheetData.setDeleteDate(calendar);
         }

         aData.setDataBaseMessage("OK");

         Util.saveTimeSheetTable(aTimeSheetTable);

         aPostOffice.sendClientRespondRecord(aData);

         aPostOffice = new PostOffice();

        if (aPostOffice.isSent() == false)
        {
          aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");

          return aData;
        }
        else
         aPostOffice.sendAdminRecord(aData);



        return aData;
       }


       // Rejection reopens the record for employee edits and, with a positive day count, schedules
       // an employee reminder. It then saves the table and mails the response and an edit request,
       // probing the server before each send.
       aTimeSheetData.setEditable(true);

       if (Util.getEmployeeDayNumReminder() > 0)
       {
          calendar = new   GregorianCalendar();

         for (int i = 0; i < Util.getEmployeeDayNumReminder(); i ++)
           calendar.add(Calendar.DAY_OF_YEAR, 1);

         aTimeSheetData.setEmployeeReminderDate(calendar);
       }


        aData.setDataBaseMessage("OK");

        Util.saveTimeSheetTable(aTimeSheetTable);

         aPostOffice = new PostOffice();

         if ( aPostOffice.isSent() == false)
         {
         	 aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
         	return aData;
         }

         aPostOffice.sendClientRespondRecord(aData);
         aPostOffice = new PostOffice();
         
         if ( aPostOffice.isSent() == false)
         {
         	 aData.setDataBaseMessage("Mail server is not running. Please contact GardeTo Administrator");
         	return aData;
         }
         else 	aPostOffice.sendEditTimeSheetDataRequest(aData);




        return aData;

   }













}
