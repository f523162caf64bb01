package gardeto.employeeapplet;

import java.awt.Frame;

import gardeto.Data;
import gardeto.NetData;

/**
 * This thread runs the sign-on screen and turns each user action into a call on the interface. It
 * shows a wait dialog around the blocking call and picks the next frame from the reply.
 */
public class GardeToEmployeeMediator extends Thread
{
    protected NetData aNetData=new NetData();
    GardeToEmployeeInterface aGardeToEmployeeInterface=null;
    /**
     * This object is shared with the frames: SignOnFrame writes the email and password straight
     * into it. Actions that replace it with the server's reply make later frames see that reply.
     */
    protected Data aData=null;
    WaitDialog aWaitDialog=null;
    int count;
    /**
     * This is static, so one text is shared by every mediator. The MessageFrame constructor that
     * takes only a mediator reads it.
     */
    protected static String message="";
        

    
    //no-arg constructor
    public GardeToEmployeeMediator()
    {
        super();
    }
    
    //Create and initialise the Mediator
    public GardeToEmployeeMediator(GardeToEmployeeInterface aGardeToEmployeeInterface)
    {    
    	//Create object to contain the data
        aData=new Data();
        
        //Store the GardeToEmployeeInterface object
        this.aGardeToEmployeeInterface=aGardeToEmployeeInterface;
                
    }
    
	public void forgotPassword()
    {
		WaitDialog aWaitDialog=new WaitDialog(new Frame(),false); //Show wait dialog
        aWaitDialog.setVisible(true);
        aData=aGardeToEmployeeInterface.forgotPassword(aData);
        aWaitDialog.setVisible(false); //Hide wait dialog
        aWaitDialog.dispose();       		
		// "OK" from the server means success. Any other text is shown to the user as it stands.
		if(!aData.getDataBaseMessage().equals("OK"))
        {
			MessageFrame aMessageFrame=new MessageFrame(this,aData.getDataBaseMessage());        	
            aMessageFrame.show();
        }
        else
        {
            new MessageFrame(this,"Your password is emailed to you").show();
        }
    }

    
    //Getter method
    public Data getData()
    {
        return aData;
    }

    
    //Getter method
    public static String getMessage()
    {
        return message;
    }
    
    //Manager method
    public void manage()
    {   if(aData.isPassWordCheck()==false)
    	{	
        	//Show sign on frame    
        	showSignOnFrame();  	
    	}
    	//correct password show employee menu screen
        else
        {
        	// This is reached only after the server has accepted the password. MessageFrame calls
        	// manage when it closes, so this choice decides the screen after any message.
        	EmployeeMainFrame aEmployeeMainFrame=new EmployeeMainFrame(this);
            aEmployeeMainFrame.show();
        }
    }
    
  
  //action method
    public void retrieveTimesheet()
    {
        // The timesheet is cleared before the request, so if the call fails the update frame gets
        // no timesheet from an earlier request.
        aData.setTimeSheetData(null);
        
        //Show wait dialog
        WaitDialog aWaitDialog=new WaitDialog(new Frame(),false);
        aWaitDialog.setVisible(true);

        //Call the server and get data to send to the Frame
        aData=aGardeToEmployeeInterface.retrieveTimesheet(aData);
        
        //Hide wait dialog
        aWaitDialog.setVisible(false);
        aWaitDialog.dispose();

          
       new UpdateTimesheetDataFrame(this);
         
        
    }
    
    
    //Start login screen within the mediator thread
    public void run()
    {	//Show the login screen at sign on    
    	// The first sign-on screen opens on this thread.
    	showSignOnFrame();
    }
	
    //Setter method
    public static void setMessage(String msg)
    {
        message=msg;
    }
    

    //show ChangePassWordFrame
    public void showChangePassWordFrame()
    {   
        ChangePassWordFrame aChangePassWordFrame=new ChangePassWordFrame(this);
        aChangePassWordFrame.show();
    }
    
    
    //show MessageFrame
    public void showMessageFrame()
    {
        MessageFrame aMessageFrame=new MessageFrame(this);
        aMessageFrame.show();
    }
    
    
    /**
     * Each call counts as one sign-on attempt, including returns through manage after a message.
     * Calls one to three show the frame, and the fourth ends the process.
     */
    public void showSignOnFrame()
    {   count=count+1;
        if(count>3)
        	System.exit(0);
        
        SignOnFrame aSignOnFrame=new SignOnFrame(this);
        aSignOnFrame.show();
    }
 
    //show TimesheetDataFrame
    public void showSubmitTimesheetDataFrame()
    {
        new SubmitTimesheetDataFrame(this);   
    }                
    
    //show TimeSheetRequestFrame
    public void showTimeSheetRequestFrame()
    {
        TimeSheetRequestFrame aTimeSheetRequestFrame=new TimeSheetRequestFrame(this);
        aTimeSheetRequestFrame.show();
    }

 
    public void signOn()
    {   //Show wait dialog
        aWaitDialog=new WaitDialog(new Frame(),false);
        aWaitDialog.show();

        //Call the server and get data to send to the Frame
        aData=aGardeToEmployeeInterface.signOn(aData);
            
        //Hide wait dialog
        aWaitDialog.setVisible(false);
        aWaitDialog.dispose();
        //mode of operation
     	if(!aData.getDataBaseMessage().equals("OK"))
    	{
        	// Closing the message calls manage, which leads back to sign-on unless the password
        	// check has passed.
        	MessageFrame aMessageFrame=new MessageFrame(this,aData.getDataBaseMessage());
        	aMessageFrame.show();
    	}
    	
        else if(aData.isPassWordCheck()==false)
    	{
        	//Show sign on frame    
        	showSignOnFrame();  	
    	}
    	//correct password show employee menu screen
        else
        {   
        	EmployeeMainFrame aEmployeeMainFrame=new EmployeeMainFrame(this);
            aEmployeeMainFrame.show();
        }  
    }

    
    public void submitNewPassword(Data aData)
    {   //Show wait dialog
        WaitDialog aWaitDialog=new WaitDialog(new Frame(),false);
        aWaitDialog.setVisible(true);

        //Call the server and get data to send to the Frame
        aData=aGardeToEmployeeInterface.submitNewPassword(aData);
            
        //Hide wait dialog
        aWaitDialog.setVisible(false);
        aWaitDialog.dispose();
        //mode of operation
     	if(!aData.getDataBaseMessage().equals("OK"))
    	{
        	MessageFrame aMessageFrame=new MessageFrame(this,aData.getDataBaseMessage());
        	aMessageFrame.show();
    	}
    	
        //password changed: the session goes on with the new one; show employee menu screen
        else
        {   
        	// this.aData is the session object, while the parameter now holds the server's reply.
        	this.aData.setPassWord(aData.getNewPassWord());
        	EmployeeMainFrame aEmployeeMainFrame=new EmployeeMainFrame(this);
            aEmployeeMainFrame.show();
        }  
    }
	//action method
    protected void submitTimesheet(Data aData)
    {
        //Show wait dialog
        WaitDialog aWaitDialog=new WaitDialog(new Frame(),false);
        aWaitDialog.setVisible(true);

        //Call the server and send data from the SubmitTimesheetFrame
        aData=aGardeToEmployeeInterface.submitTimesheet(aData);

        //Hide wait dialog
        aWaitDialog.setVisible(false);
        aWaitDialog.dispose();

        //mode of operation
        if(!aData.getDataBaseMessage().equals("OK"))
		{
        	MessageFrame aMessageFrame=new MessageFrame(this,aData.getDataBaseMessage());
        	aMessageFrame.show();
		}
        else

        	{   
        		EmployeeMainFrame aEmployeeMainFrame=new EmployeeMainFrame(this);
            	aEmployeeMainFrame.show();
        	}
    }

    
     //action method
public void updateTimesheet(Data aData)
    {
        
     // The reply is kept apart from the argument, and the session Data is not replaced.
     Data aNewData = null;
        
        //Show wait dialog
        WaitDialog aWaitDialog=new WaitDialog(new Frame(),false);
        aWaitDialog.setVisible(true);

        //Call the server and send the updated timesheet data
        aNewData=aGardeToEmployeeInterface.updateTimesheet(aData);

        //Hide wait dialog
        aWaitDialog.setVisible(false);
        aWaitDialog.dispose();

        //mode of operation
        if(!aNewData.getDataBaseMessage().equals("OK"))
    {
        MessageFrame aMessageFrame=new MessageFrame(this,aNewData.getDataBaseMessage());
        aMessageFrame.show();
    }
        else

            {   
                EmployeeMainFrame aEmployeeMainFrame=new EmployeeMainFrame(this);
                aEmployeeMainFrame.show();
            }
    }

}
