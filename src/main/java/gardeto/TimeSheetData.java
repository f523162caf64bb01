/*
 * Holds one submitted time sheet: employee and project details, hours, date, comment, approval and
 * editable flags, a submission ID, and three calendar dates for deletion and reminders. Its
 * setters store values exactly as given, without the quote cleaning that Data applies.
 * updateTimeSheetData is the one method that changes several fields at once. It copies the
 * employee-editable part from another instance and clears both flags.
 */
package gardeto;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * TimeSheetData
 */

public class TimeSheetData implements Serializable {

  protected String firstName = "";
  protected String lastName = "";
  protected String clientName = "";
  protected String projectName = "";
  protected String projectNumber = "";
  protected String hoursNum = "";
  protected String date = "";
  protected String comment = "";
  protected GregorianCalendar submissionDate = null;
  protected String signingManagerEmail = "";
  protected String signingManagerFirstName = "";
  protected String signingManagerLastName = "";
  /**
   * Both flags start false and are forced back to false by updateTimeSheetData.
   */
  protected boolean aproved = false;
  protected boolean editable = false;
  /**
   * Has no initializer, so it starts null, unlike the string fields, which start empty.
   */
  protected String submissionID;
  protected String email = "";
  /**
   * This and the two reminder dates below start null until their setters are called.
   */
  protected GregorianCalendar deleteDate = null;
  protected GregorianCalendar signingManagerReminderDate = null;
  protected GregorianCalendar employeeReminderDate = null;

  public boolean getAproved() {
    return aproved;
  }

  public String getClientName() {
    return clientName;
  }

  public String getComment() {
    return comment;
  }

  public String getDate() {
    return date;
  }
  /**
   * get date for time sheet to be removed from server
   *
   * @return GregorianCalendar
   */
  public GregorianCalendar getDeleteDate() {
    return deleteDate;
  }

  public boolean getEditable() {
    return editable;
  }

  public String getEmail() {
    return email;
  }

  /**
   * get date of next reminder email for employee
   *
   * @return GregorianCalendar
   */
  public GregorianCalendar getEmployeeReminderDate() {
    return employeeReminderDate;
  }

  public Vector getFields() {
    return null;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getHoursNum() {
    return hoursNum;
  }

  public String getLastName() {
    return lastName;
  }

  public String getProjectName() {
    return projectName;
  }

  public String getProjectNumber() {
    return projectNumber;
  }

  public String getSigningManagerEmail() {
    return signingManagerEmail;
  }

  public String getSigningManagerFirstName() {
    return signingManagerFirstName;
  }

  public String getSigningManagerLastName() {
    return signingManagerLastName;
  }

  /**
   * get date of next the reminder date for signing manager
   *
   * @return GregorianCalendar
   */
  public GregorianCalendar getSigningManagerReminderDate() {
    return signingManagerReminderDate;
  }

  public GregorianCalendar getSubmissionDate() {
    return submissionDate;
  }

  public String getSubmissionID() {
    return submissionID;
  }

  public void setAproved(boolean aproved) {
    this.aproved = aproved;
  }

  /**
   * Stored as given; null is accepted here, unlike the cleaning setters in Data.
   */
  public void setClientName(String clientName) {
    this.clientName = clientName;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setDate(String date) {
    this.date = date;
  }

  /**
   * set date to remove timesheeets from server
   *
   * @param deleteDate GregorianCalendar
   */
  public void setDeleteDate(GregorianCalendar deleteDate) {
    this.deleteDate = deleteDate;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * set date of next remind for employee
   *
   * @param employeeReminderDate GregorianCalendar
   */
  public void setEmployeeReminderDate(GregorianCalendar employeeReminderDate) {
    this.employeeReminderDate = employeeReminderDate;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setHoursNum(String hoursNum) {
    this.hoursNum = hoursNum;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public void setProjectNumber(String projectNumber) {
    this.projectNumber = projectNumber;
  }

  public void setSigningManagerEmail(String signingManagerEmail) {
    this.signingManagerEmail = signingManagerEmail;
  }

  public void setSigningManagerFirstName(String signingManagerFirstName) {
    this.signingManagerFirstName = signingManagerFirstName;
  }

  public void setSigningManagerLastName(String signingManagerLastName) {
    this.signingManagerLastName = signingManagerLastName;
  }

  /**
   * set date of next remind for signing manager
   *
   * @param signingManagerReminderDate GregorianCalendar
   */
  public void setSigningManagerReminderDate(GregorianCalendar signingManagerReminderDate) {
    this.signingManagerReminderDate = signingManagerReminderDate;
  }

  public void setSubmissionDate(GregorianCalendar submissionDate) {
    this.submissionDate = submissionDate;
  }

  public void setSubmissionID(String submissionID) {
    this.submissionID = submissionID;
  }

  /**
   * Copies only hours, date and comment from data; names, project, email, submission ID and all
   * dates stay as they were. For example, an approved sheet updated with hoursNum "8" ends up with
   * hoursNum "8", unapproved and not editable. Only this object's lock is held, so data is read
   * without its own lock, and a null data throws NullPointerException.
   */
  public synchronized void updateTimeSheetData(TimeSheetData data) {
    hoursNum = data.getHoursNum();
    date = data.getDate();
    comment = data.getComment();
    // Whatever the flags were before, after an update the sheet reads as unapproved and not
    // editable.
    aproved = false;
    editable = false;
  }

}
