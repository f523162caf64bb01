/*
 * Carries one request's user, project and time-sheet fields as a serializable bean. Most string
 * setters pass their input through Util.clean before storing it, which doubles single quotes and
 * throws on null. setDate, setNewPassWord, setSigningManagerNewPassWord and setSubmissionID store
 * the value exactly as given. String fields start empty, while submissionDate, submissionID and
 * timeSheetData start null.
 */
package gardeto;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Data implements Serializable {

  /**
   * Set once in the constructor from toString(); no getter or setter touches it here.
   */
  protected String objectName = "";
  protected String eMail = "";
  protected String passWord = "";
  protected String firstName = "";
  protected String lastName = "";
  protected String date = "";
  protected String projectNumber = "";
  protected String projectName = "";
  protected String dataBaseMessage = "";
  protected String hoursNum = "";
  protected String clientName = "";
  protected boolean passWordCheck = false;
  protected String comment = "";
  protected GregorianCalendar submissionDate = null;
  protected String signingManagerEmail = "";
  protected String signingManagerPassWord = "";
  protected String signingManagerFirstName = "";
  protected String signingManagerLastName = "";
  protected String submissionID = null;
  protected String newPassWord = "";
  protected String signingManagerNewPassWord = "";
  protected boolean kill = false;
  protected TimeSheetData timeSheetData = null;



  public String getClientName() {
    return clientName;
  }

  public String getComment() {
    return comment;
  }

  public String getDataBaseMessage() {
    return dataBaseMessage;
  }

  public String getDate() {
    return date;
  }

  public String getEmail() {
    return eMail;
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

  public boolean getKill() {
    return kill;
  }

  public String getLastName() {
    return lastName;
  }

  public String getNewPassWord() {
    return newPassWord;
  }

  public String getPassWord() {
    return passWord;
  }

  public boolean getPassWordCheck() {
    return passWordCheck;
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

  public String getSigningManagerNewPassWord() {
    return signingManagerNewPassWord;
  }

  public String getSigningManagerPassWord() {
    return signingManagerPassWord;
  }

  public GregorianCalendar getSubmissionDate() {
    return submissionDate;
  }

  public String getSubmissionID() {
    return submissionID;
  }

  public TimeSheetData getTimeSheetData() {
    return timeSheetData;
  }

  /**
   * Returns the same field as getPassWordCheck.
   */
  public boolean isPassWordCheck() {
    return passWordCheck;
  }

  public void setClientName(String clientName) {

  }

  public void setComment(String comment) {
    // Cleaning happens before storing, so it's becomes it''s in the stored comment. A null comment
    // throws NullPointerException inside Util.clean.
    comment = Util.clean(comment);
    this.comment = comment;
  }

  public void setDataBaseMessage(String dataBaseMessage) {
    dataBaseMessage = Util.clean(dataBaseMessage);
    this.dataBaseMessage = dataBaseMessage;
  }

  /**
   * Stored without cleaning, so quotes stay single and null is accepted.
   */
  public void setDate(String date) {
    this.date = date;
  }

  public void setEmail(String eMail) {
    eMail = Util.clean(eMail);
    this.eMail = eMail;
  }

  public void setFirstName(String firstName) {
    firstName = Util.clean(firstName);
    this.firstName = firstName;
  }

  public void setHoursNum(String hoursNum) {
    hoursNum = Util.clean(hoursNum);
    this.hoursNum = hoursNum;
  }

  public void setKill(boolean kill) {
    this.kill = kill;
  }

  public void setLastName(String lastName) {
    lastName = Util.clean(lastName);
    this.lastName = lastName;
  }

  /**
   * Unlike setPassWord, the new password skips Util.clean, so a quote in it stays single and null
   * is accepted.
   */
  public void setNewPassWord(String newPassWord) {
    this.newPassWord = newPassWord;
  }

  /**
   * Cleaned like the name fields, so any quote in the password is doubled before storage.
   */
  public void setPassWord(String passWord) {
    passWord = Util.clean(passWord);
    this.passWord = passWord;
  }

  public void setPassWordCheck(boolean passWordCheck) {
    this.passWordCheck = passWordCheck;
  }

  public void setProjectName(String projectName) {
    projectName = Util.clean(projectName);
    this.projectName = projectName;
  }

  public void setProjectNumber(String projectNumber) {
    projectNumber = Util.clean(projectNumber);
    this.projectNumber = projectNumber;
  }

  public void setSigningManagerEmail(String signingManagerEmail) {
    signingManagerEmail = Util.clean(signingManagerEmail);
    this.signingManagerEmail = signingManagerEmail;
  }

  public void setSigningManagerFirstName(String signingManagerFirstName) {
    signingManagerFirstName = Util.clean(signingManagerFirstName);
    this.signingManagerFirstName = signingManagerFirstName;
  }

  public void setSigningManagerLastName(String signingManagerLastName) {
    signingManagerLastName = Util.clean(signingManagerLastName);
    this.signingManagerLastName = signingManagerLastName;
  }

  /**
   * Stored raw, in the same way as setNewPassWord.
   */
  public void setSigningManagerNewPassWord(String signingManagerNewPassWord) {
    this.signingManagerNewPassWord = signingManagerNewPassWord;
  }

  public void setSigningManagerPassWord(String signingManagerPassWord) {
    signingManagerPassWord = Util.clean(signingManagerPassWord);
    this.signingManagerPassWord = signingManagerPassWord;
  }

  public void setSubmissionDate(GregorianCalendar submissionDate) {
    this.submissionDate = submissionDate;
  }

  /**
   * Stored as given; null is also the field's starting value.
   */
  public void setSubmissionID(String submissionID) {
    this.submissionID = submissionID;
  }

  /**
   * Keeps the reference passed in, so later changes made to that TimeSheetData object show through
   * this one.
   */
  public void setTimeSheetData(TimeSheetData timeSheetData) {
    this.timeSheetData = timeSheetData;
  }

  public Data() {
    // Records toString() at construction. For a plain Data this is the default Object form of
    // class name, '@' and hash code, unless a subclass overrides toString.
    objectName = toString();
  }

}
