/*
 * Talks to the employee server on behalf of the applet. It implements the six action methods the
 * mediator calls. Each one opens a fresh socket to the local host, answers the server's WHO_IS_IT
 * prompt with a request tag and the caller's Data, and returns the Data carried by the server's
 * BYE. The port comes from the applet's "port" parameter, read in init before the mediator thread
 * starts, so any call made from the sign-on screen onward has it. The socket, the two object
 * streams and the NetData in fields are replaced on every call, so they reflect only the latest
 * exchange. I/O failures are not thrown to the caller: its own Data comes back with the database
 * message set, and the mediator shows any message other than "OK".
 */
package gardeto.employeeapplet;

import java.applet.Applet;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import gardeto.Data;
import gardeto.NetData;

public class GardeToEmployeeApplet extends Applet implements GardeToEmployeeInterface
{	protected Socket socket=null;//socket
	protected ObjectOutputStream objectOutputStream=null;//output stream
	/**
	 * Built after the output stream in each call; the order matters, as noted in forgotPassword.
	 */
	protected ObjectInputStream objectInputStream=null;//input stream
	/**
	 * Stays 0 until init reads the applet parameter, so the action methods rely on init having run
	 * first.
	 */
	int port=0;
	/**
	 * Holds the last message read from the server; its Data is what each action method returns.
	 */
	protected NetData aNetData=new NetData();
	/**
	 * Drives the screens and calls back into this applet through GardeToEmployeeInterface.
	 */
	GardeToEmployeeMediator aGardeToEmployeeMediator=null;	

    //action method
	public  Data forgotPassword(Data aData)
    {
        // Reset so that a reply from an earlier call is not returned if this exchange reads
        // nothing.
        aNetData=new NetData();
		String response = null;
		try{
			// The host is always the local machine; with a parameter of port=9000 this connects to
			// localhost:9000.
			socket = new Socket("localhost", port);
			// The output stream is created first because the ObjectInputStream constructor blocks
			// until the peer's stream header arrives. Sending this side's header first lets both
			// ends get past construction.
			objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectInputStream = new ObjectInputStream(socket.getInputStream());
			String fromServer=null;
			Object object=null;
			// Reads server messages one at a time. WHO_IS_IT gets one reply carrying the request,
			// BYE ends the loop, and any other message is read and ignored. If the server closes
			// the stream without BYE, readObject throws EOFException and the IOException branch
			// runs.
			while((object=objectInputStream.readObject())!=null)
			{	aNetData=(NetData)object;
				// On BYE, aNetData is the server's final message, so its Data becomes the result.
				if(aNetData.getMessage().equals("BYE"))
					break;
				else if(aNetData.getMessage().equals("WHO_IS_IT"))
                            {
								// Request tag for this action; the server's answer to it arrives
								// attached to the BYE message.
								aNetData.setMessage("FORGOT_EMPLOYEE_PASSWORD");
                                aNetData.setData(aData);
								objectOutputStream.writeObject(aNetData);
                            }
				else if(aNetData.getMessage().equals("BYE"))
				{	response = "Your time sheet data is submitted";
					break;
				}
			}
			// Reached only after BYE or a null object; an exception skips these closes.
			socket.close();
			// Close all the streams
			objectOutputStream.close();
			objectInputStream.close();
		}
		catch(IOException ex)
		{	
            ex.printStackTrace();
			System.err.println("Couldn't get I/O for the "
							   + "connection to: localserver.");
			// The caller's own Data goes back with this text as its database message. Because it
			// is not "OK", the mediator opens a MessageFrame with it.
			aData.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
			aNetData.setData(aData);
		}
		catch (ClassNotFoundException ex)
		{	
            // For a class this side cannot load, the result is the Data of the NetData last read,
            // or of the fresh one set at the start.
            ex.printStackTrace();
		}
        
        return aNetData.getData();
    }
    

  //Initialise the applet
  public void init()
  {
        // Must come before the mediator starts. Its thread shows the sign-on screen at once, and
        // every call made from there connects with this port.
        setUrlParam();
        
        //Create mediator
        aGardeToEmployeeMediator=new GardeToEmployeeMediator(this);
        
    	//Start login screen within the mediator thread
        aGardeToEmployeeMediator.start();
    }

    
	//action method
	public  Data retrieveTimesheet(Data aData)
    {
        aNetData=new NetData();
		String response = null;
		try{
			socket = new Socket("localhost", port);
			objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectInputStream = new ObjectInputStream(socket.getInputStream());
			String fromServer=null;
			Object object=null;
			while((object=objectInputStream.readObject())!=null)
			{	aNetData=(NetData)object;
				if(aNetData.getMessage().equals("BYE"))
					break;
				else if(aNetData.getMessage().equals("WHO_IS_IT"))
                            {
								// Same exchange as forgotPassword; only this request tag differs.
								aNetData.setMessage("REQUEST_EDIT_TIME_SHEET_DATA");
                                aNetData.setData(aData);
								objectOutputStream.writeObject(aNetData);
                            }
				else if(aNetData.getMessage().equals("BYE"))
				{	response = "Your time sheet data is submitted";
					break;
				}
			}
			socket.close();
			// Close all the streams
			objectOutputStream.close();
			objectInputStream.close();
		}
		catch(IOException ex)
		{	
                    ex.printStackTrace();
			System.err.println("Couldn't get I/O for the "
							   + "connection to: localserver.");
			// The caller's Data carries the failure text back to the mediator, which reads it
			// before opening UpdateTimesheetDataFrame.
			aData.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
			aNetData.setData(aData);
		}
		catch (ClassNotFoundException ex)
		{	
                    ex.printStackTrace();
		}
        
        return aNetData.getData();
    }
    

    protected void setUrlParam()
    {
        // A missing or non-numeric "port" parameter makes parseInt throw NumberFormatException, so
        // init stops before any mediator is created.
        port=Integer.parseInt(getParameter("port"));
    }

    
    //action method
	public  Data signOn(Data aData)
    {
        aNetData=new NetData();
		String response = null;
		try{
			socket = new Socket("localhost", port);
			objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectInputStream = new ObjectInputStream(socket.getInputStream());
			String fromServer=null;
			Object object=null;
			while((object=objectInputStream.readObject())!=null)
			{	aNetData=(NetData)object;
				if(aNetData.getMessage().equals("BYE"))
					break;
				else if(aNetData.getMessage().equals("WHO_IS_IT"))
                            {
								// The mediator checks the returned Data's password flag after this
								// call to choose between the sign-on frame and the main menu.
								aNetData.setMessage("EMPLOYEE_PASSWORD_CHECK");
                                aNetData.setData(aData);
								objectOutputStream.writeObject(aNetData);
                            }
				else if(aNetData.getMessage().equals("BYE"))
				{	response = "Your time sheet data is submitted";
					break;
				}
			}
			socket.close();
			// Close all the streams
			objectOutputStream.close();
			objectInputStream.close();
		}
		catch(IOException ex)
		{	
                    ex.printStackTrace();
			System.err.println("Couldn't get I/O for the "
							   + "connection to: localserver.");
			aData.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
			aNetData.setData(aData);
		}
		catch (ClassNotFoundException ex)
		{	
                    ex.printStackTrace();
		}
        
        return aNetData.getData();
    }
    
    
    //action method
	public  Data submitNewPassword(Data aData)
    {
        aNetData=new NetData();
		String response = null;
		try{
			socket = new Socket("localhost", port);
			objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectInputStream = new ObjectInputStream(socket.getInputStream());
			String fromServer=null;
			Object object=null;
			while((object=objectInputStream.readObject())!=null)
			{	aNetData=(NetData)object;
				if(aNetData.getMessage().equals("BYE"))
					break;
				else if(aNetData.getMessage().equals("WHO_IS_IT"))
                            {
								// Request tag for the password change; the mediator stores the new
								// password locally only when the reply says "OK".
								aNetData.setMessage("CHANGE_EMPLOYEE_PASSWORD");
                                aNetData.setData(aData);
								objectOutputStream.writeObject(aNetData);
                            }
				else if(aNetData.getMessage().equals("BYE"))
				{	response = "Your time sheet data is submitted";
					break;
				}
			}
			socket.close();
			// Close all the streams
			objectOutputStream.close();
			objectInputStream.close();
		}
		catch(IOException ex)
		{	
                    ex.printStackTrace();
			System.err.println("Couldn't get I/O for the "
							   + "connection to: localserver.");
			aData.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
			aNetData.setData(aData);
		}
		catch (ClassNotFoundException ex)
		{	
                    ex.printStackTrace();
		}
        
        return aNetData.getData();
    }
    

	//action method
	public  Data submitTimesheet(Data aData)
    {
        aNetData=new NetData();
		String response = null;
		try{
			socket = new Socket("localhost", port);
			objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectInputStream = new ObjectInputStream(socket.getInputStream());
			String fromServer=null;
			Object object=null;
			while((object=objectInputStream.readObject())!=null)
			{	aNetData=(NetData)object;
				if(aNetData.getMessage().equals("BYE"))
					break;
				else if(aNetData.getMessage().equals("WHO_IS_IT"))
                            {
								// Request tag for a new timesheet; the reply's database message
								// decides whether the main menu reappears.
								aNetData.setMessage("SUBMIT_SHEET_DATA");
                                aNetData.setData(aData);
								objectOutputStream.writeObject(aNetData);
                            }
				else if(aNetData.getMessage().equals("BYE"))
				{	response = "Your time sheet data is submitted";
					break;
				}
			}
			socket.close();
			// Close all the streams
			objectOutputStream.close();
			objectInputStream.close();
		}
		catch(IOException ex)
		{	
                    ex.printStackTrace();
			System.err.println("Couldn't get I/O for the "
							   + "connection to: localserver.");
			aData.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
			aNetData.setData(aData);
		}
		catch (ClassNotFoundException ex)
		{	
                    ex.printStackTrace();
		}
        
        return aNetData.getData();
    }
    
    
	//action method
	public  Data updateTimesheet(Data aData)
    {
        aNetData=new NetData();
		String response = null;
		try{
			socket = new Socket("localhost", port);
			objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectInputStream = new ObjectInputStream(socket.getInputStream());
			String fromServer=null;
			Object object=null;
			while((object=objectInputStream.readObject())!=null)
			{	aNetData=(NetData)object;
				if(aNetData.getMessage().equals("BYE"))
					break;
				else if(aNetData.getMessage().equals("WHO_IS_IT"))
                            {
								// Request tag for editing an existing timesheet.
								aNetData.setMessage("UPDATE_TIME_SHEET_DATA");
                                aNetData.setData(aData);
								objectOutputStream.writeObject(aNetData);
                            }
				else if(aNetData.getMessage().equals("BYE"))
				{	response = "Your time sheet data is submitted";
					break;
				}
			}
			socket.close();
			// Close all the streams
			objectOutputStream.close();
			objectInputStream.close();
		}
		catch(IOException ex)
		{	
                    ex.printStackTrace();
			System.err.println("Couldn't get I/O for the "
							   + "connection to: localserver.");
			aData.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
			aNetData.setData(aData);
		}
		catch (ClassNotFoundException ex)
		{	
                    ex.printStackTrace();
		}
        
        // The result is the server's BYE Data, or the caller's Data on an I/O failure.
        return aNetData.getData();
    }
    
    
   

}
