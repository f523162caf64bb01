/*
 * Drives the manager client's screens on its own thread: run shows the sign-on frame, and the
 * frames call back into the public methods here. Each request shows a non-modal wait dialog and
 * calls the GardeToManagerInterface the mediator was built with. It then hides the dialog and
 * opens the next frame based on the returned Data. aData is the session state exposed through
 * getData, and most replies replace it.
 */
package gardeto.managerapplet;

import java.awt.Frame;

import gardeto.Data;
import gardeto.NetData;

public class GardeToManagerMediator extends Thread{
	int port = 0;
	protected boolean passWordCheck = true;
	protected Data aData = new Data();
	protected NetData aNetData = new NetData();	
	GardeToManagerInterface aGardeToManagerInterface = null;
	int count = 0;
	WaitDialog aWaitDialog = null;
	/**
	 * Static, so one message is shared by every mediator through setMessage and getMessage.
	 */
	protected static String message ;

public GardeToManagerMediator() {
	super();
}
public GardeToManagerMediator(GardeToManagerInterface managerInterface) {
	super();
	this.aGardeToManagerInterface = managerInterface;
}
public void forgotPassword() 
{
	aWaitDialog = new WaitDialog(new Frame(), false);
	aWaitDialog.show();
	aData = aGardeToManagerInterface.forgotPassword(aData);
	aWaitDialog.setVisible(false);
	aWaitDialog.dispose();
	// Any text other than exactly "OK" is shown to the user, including the connection error set by
	// the clients.
	if(!	aData.getDataBaseMessage().equals("OK"))
		new MessageFrame(this, aData.getDataBaseMessage()).show();
	else
		new MessageFrame(this, "Your password is emailed to you").show();
}
public Data getData() {
return aData;
}
public static String getMessage() {
	return message;
}
public void manage() 
{
	if(!aData.isPassWordCheck())
		showSignOnFrame();
	else
		new ManagerMainFrame(this).show();
}
public void retrieveClientTimeSheet() 
{
	aWaitDialog = new WaitDialog(new Frame(), false);
	aWaitDialog.show();
	// Clears the previous sheet so that the request carries none and any sheet shown comes from
	// the reply.
	aData.setTimeSheetData(null);
	aData = aGardeToManagerInterface.retrieveClientTimeSheet(aData);
	aWaitDialog.setVisible(false);
	aWaitDialog.dispose();
	new TimesheetDataFrame(this);
}
public void run() 
{
	showSignOnFrame();	
}
public static void setMessage(String utilMessage) {
	message = utilMessage;
}
public void showChangePassWordFrame() 
{
	new ChangePassWordFrame(this).show();

}
public void showConfirmationFrame() 
{
	new TimeSheetRequestFrame(this).show();

}
public void showMessageFrame() 
{
	new MessageFrame(this).show();
}
/**
 * Shows the sign-on frame; exits after more than three attempts.
 */
public void showSignOnFrame() 
{
	// count starts at 0, so calls one to three show the frame and the fourth ends the JVM. signOn
	// and manage route failed checks back here, so each retry counts.
	count++;
	if(count >3)
		System.exit(0);
	new SignOnFrame(this).show();
}
public void signOn() 
{
	
	aWaitDialog = new WaitDialog(new Frame(), false);
	aWaitDialog.show();
	aData = aGardeToManagerInterface.signOn(aData);
	aWaitDialog.setVisible(false);
	aWaitDialog.dispose();
	if(!aData.getDataBaseMessage().equals("OK"))
		new MessageFrame(this, aData.getDataBaseMessage()).show();
	else {
		if(!aData.isPassWordCheck())
			showSignOnFrame();
		else 
			new ManagerMainFrame(this).show();
	}
}
public void submitNewPassword(Data newPasswordData) 
{
	aWaitDialog = new WaitDialog(new Frame(), false);
	aWaitDialog.show();
	Data aNewData = aGardeToManagerInterface.submitNewPassword(newPasswordData);
	aWaitDialog.setVisible(false);
	aWaitDialog.dispose();
	// aData stays untouched unless the reply is "OK". In that case only its password changes, so
	// the session stays signed on.
	if(!aNewData.getDataBaseMessage().equals("OK"))
		new MessageFrame(this, aNewData.getDataBaseMessage()).show();
	else {
		aData.setPassWord(aNewData.getNewPassWord());
		new ManagerMainFrame(this).show();
	}
}
public void verifyTimesheet() 
{
	aWaitDialog = new WaitDialog(new Frame(), false);
	aWaitDialog.show();
	aData = aGardeToManagerInterface.verifyTimesheet(aData);
	aWaitDialog.setVisible(false);
	aWaitDialog.dispose();
	new ManagerMainFrame(this).show();
}
}
