/*
 * Drives one client conversation as a two-state machine. The first processInput call, made in
 * WAITING, answers with WHO_IS_IT and moves to SENT_WHO_IS_IT. Each later call reads the message
 * name from the incoming NetData and hands its Data to the matching GardeToDatabase operation,
 * which writes its result into that Data; every known message is answered with BYE. The database
 * is taken from the MainJFrame on each call, and when a frame is present, successful password
 * changes and submissions are also reported to it.
 */
package gardeto.server;

import gardeto.Data;
import gardeto.NetData;
import gardeto.server.eng.GardeToDatabase;
import gardeto.ui.MainJFrame;

public class ServerProtocol {
	private static final int WAITING = 0;
    private static final int SENT_WHO_IS_IT = 1;

    /**
     * Set to SENT_WHO_IS_IT after the greeting and never reset afterwards, so one instance serves
     * one connection.
     */
    private int state = WAITING;
    protected Data aData = null;
	protected NetData netData = null;
	protected GardeToDatabase aGardeToDatabase = null;
	protected MainJFrame aMainJFrame = null;
	
	public ServerProtocol(){
	}
	
	//changeClientPassWord
	public void changeClientPassWord(Data aData){
		// The database writes its outcome into aData; the frame is told about the change only when
		// that message is "OK".
		aGardeToDatabase.changeClientPassWord(aData);
		if(aMainJFrame != null){
			if(aData.getDataBaseMessage().equals("OK")){
				aMainJFrame.changeClientPassWord();
			}
		}
	}
	//changeEmployeePassWord
	public void changeEmployeePassWord(Data aData){
		aGardeToDatabase.changeEmployeePassWord(aData);
		if(aMainJFrame != null){
			if(aData.getDataBaseMessage().equals("OK")){
				aMainJFrame.changeEmployeePassWord();
			}
		}
	}
	//checkClientPassWord
	protected Data checkClientPassWord(Data aData){
		 // isClient records its result in aData, which is returned so the caller can send the same
		 // object back.
		 aGardeToDatabase.isClient(aData);
		 return aData;
		
	}
	//checkEmployeePassWord
	protected Data checkEmployeePassWord(Data aData){
		 aGardeToDatabase.isEmployee(aData);
		 return aData;
	}
	
	protected boolean checkMailServer(){
		return true;
		
	}
	public void editTimeSheetDataXXXXx(Data aData){
	}
	public void finalize(){
		aData = null;
		netData = null;
		aGardeToDatabase = null;
		System.gc();
	}
	//forgotClientPassWord
	public void forgotClientPassWord(Data aData){
		aGardeToDatabase.forgotClientPassWord(aData);
	}
	//forgotEmployeePassWord
	public void forgotEmployeePassWord(Data aData){
		aGardeToDatabase.forgotEmployeePassWord(aData);
	}
	public NetData processInput(NetData theInput, MainJFrame aMainJFrame) {
		String theOutput = null;
		// The frame is stored on every call because the change and submit helpers read this field;
		// when it is null, aGardeToDatabase keeps whatever value it already had.
		this.aMainJFrame = aMainJFrame;
		if(this.aMainJFrame != null){
			aGardeToDatabase = aMainJFrame.getGardeToDatabase();
		}
		netData = theInput;

	   // This branch is tested before the WAITING check, so on the first call, with state still
	   // WAITING, it is skipped and only the greeting is sent.
	   if (state == SENT_WHO_IS_IT ){
		    	aData = netData.getData();
		    	// checkMailServer returns true, so with the code as shown this branch is not
		    	// taken.
		    	if(!checkMailServer()){
		    		aData.setDataBaseMessage("Mail server is not running \n Please contact Administrator ");
		    		netData.setMessage("BYE");
		    	}
				else if(netData.getMessage().equals("EMPLOYEE_PASSWORD_CHECK")){
					// Both password checks reply in the incoming NetData itself, with only its
					// message replaced by BYE, while the other cases build a new NetData around
					// the filled Data.
					checkEmployeePassWord(aData);
					
					netData.setMessage("BYE");
				}
		    	else if(netData.getMessage().equals("REQUEST_EDIT_TIME_SHEET_DATA")){
		    		retrieveEmplyeeTimeSheet(aData);
					// The fresh NetData carries only the updated Data and the BYE message back to
					// the client.
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
		    	}
				else if(netData.getMessage().equals("UPDATE_TIME_SHEET_DATA")){
					updateTimeSheetData(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("SUBMIT_SHEET_DATA")){
					submitTimeSheetData(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("CLIENT_PASSWORD_CHECK")){
					checkClientPassWord(aData);
					netData.setMessage("BYE");
					
				}
				else if(netData.getMessage().equals("REQUEST_CLIENT_TIMESHEET")){
					retrieveClientTimeSheet(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("CONFIRMATION")){
					verifyTimesheet(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("CHANGE_CLIENT_PASSWORD")){
					changeClientPassWord(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("FOGOT_CLINT_PASSWORD")){
					forgotClientPassWord(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("CHANGE_EMPLOYEE_PASSWORD")){
					changeEmployeePassWord(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else if(netData.getMessage().equals("FORGOT_EMPLOYEE_PASSWORD")){
					forgotEmployeePassWord(aData);
					netData = new NetData();
					netData.setData(aData);
					netData.setMessage("BYE");
				}
				else{
					theOutput = "GardeTo faild.";
				}
	   }

		// Example: the first call with state 0 returns WHO_IS_IT and sets state to 1; a next call
		// carrying CONFIRMATION runs verifyTimesheet and returns BYE.
		if (state == WAITING) {
			netData = new NetData();
			netData.setMessage("WHO_IS_IT");
			netData.setData(null);
			state = SENT_WHO_IS_IT;
		}

		return netData;
	}
	
	public void retrieveClientTimeSheet(Data aData){
		aGardeToDatabase.retrieveClientTimeSheet(aData);
	}
	
	public void retrieveEmplyeeTimeSheet(Data aData){
		aGardeToDatabase.retrieveEmplyeeTimeSheet(aData);
	}
	
	public void retrieveTimeSheetZZZZ(Data aData){
		aGardeToDatabase.retrieveTimeSheet(aData);
	}
	public void setEditTimeSheetDataVVVVV(Data aData){
	}
	public void submitTimeSheetData(Data aData) {
		// Unlike the other helpers, this one uses the Data returned by the database, and it hands
		// that returned object to the frame.
		Data aReturnData = aGardeToDatabase.submitTimeSheetData(aData);
		if(aMainJFrame != null){
			if(aReturnData.getDataBaseMessage().equals("OK")){
				aMainJFrame.timeSheetSubmited(aReturnData);
			}
		}
	}
	public void updateTimeSheetData(Data aData){
		aGardeToDatabase.updateTimeSheetData(aData);
	}
	public void verifyTimesheet(Data aData){
		aGardeToDatabase.verifyTimesheet(aData);
	}
}
