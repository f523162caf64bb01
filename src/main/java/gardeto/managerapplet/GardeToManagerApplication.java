/*
 * Acts as the standalone form of the manager client's network side. main builds one instance, and
 * its constructor starts a GardeToManagerMediator thread that shows the screens and calls back
 * into it. Every request method connects to localhost on port 8080 and waits for the server's
 * "WHO_IS_IT" prompt. It replies with one NetData holding a command string and the caller's Data,
 * and stops at "BYE" or a null object. The shared socket, stream and aNetData fields are
 * overwritten on each call, so calls from different threads must not overlap.
 */
package gardeto.managerapplet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import gardeto.Data;
import gardeto.NetData;

/**
 * Offers the same request set as the applet, including the two send methods that the interface
 * does not declare.
 */
public class GardeToManagerApplication implements GardeToManagerInterface{
	protected Socket socket = null;
	protected ObjectOutputStream objectOutputStream = null;
	protected ObjectInputStream objectInputStream = null;
	/**
	 * The port is fixed here because no page parameter exists, so changing the server port means
	 * changing this value.
	 */
	int port = 8080;
	protected boolean passWordCheck = true;
	protected Data aData = null;
	protected NetData aNetData = new NetData();	
/**
 * Field initialisers run before this body, so every field is ready when the mediator thread starts
 * and begins calling request methods.
 */
public GardeToManagerApplication() 
{
	new GardeToManagerMediator(this).start();
	
}
/**
 * Command "FOGOT_CLINT_PASSWORD". The mediator shows the reply's database message, or a
 * password-emailed notice when that message is "OK".
 */
public Data forgotPassword(Data data) 
{
	aNetData = new NetData();
	Object obj = null;
	try {
		// If localhost:8080 refuses or cannot be reached, IOException is thrown here, nothing is
		// sent, and the error path fills in the caller's Data.
		socket = new Socket("localhost", port);
		// The output stream comes first because constructing the ObjectInputStream blocks until
		// the server's header arrives.
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		// readObject yields null only if the server wrote null. A closed stream throws
		// EOFException instead, which lands in the IOException handler.
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			// The command and the caller's Data are written back in the same NetData object the
			// server sent.
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("FOGOT_CLINT_PASSWORD");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
	
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		// The returned Data is the caller's own object with this message added, so all its other
		// fields are the ones that were sent.
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
/**
 * The JVM keeps running after main returns because the mediator thread started by the constructor
 * is not a daemon thread.
 */
public static void main(String[] args) 
{
	new GardeToManagerApplication();
}
/**
 * Command "REQUEST_CLIENT_TIMESHEET". The mediator opens a TimesheetDataFrame on the result
 * without checking its database message.
 */
public Data retrieveClientTimeSheet(Data data) 
{
	passWordCheck = data.isPassWordCheck();
	aNetData = new NetData();
	Object obj = null;
	try {
		socket = new Socket("localhost", port);
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("REQUEST_CLIENT_TIMESHEET");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
/**
 * Command "CHANGE_CLINT_PASSWORD", which is spelled differently from the "CHANGE_CLIENT_PASSWORD"
 * that submitNewPassword sends.
 */
public Data sendChangePassWordData(Data data) 
{
	passWordCheck = data.isPassWordCheck();
	aNetData = new NetData();
	Object obj = null;
	try {
		socket = new Socket("localhost", port);
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("CHANGE_CLINT_PASSWORD");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
/**
 * Runs the same exchange as forgotPassword, plus recording the caller's password-check flag.
 */
public Data sendForgotPassWordData(Data data) 
{	
	passWordCheck = data.isPassWordCheck();
	aNetData = new NetData();
	Object obj = null;
	try {
		socket = new Socket("localhost", port);
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("FOGOT_CLINT_PASSWORD");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
	
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
/**
 * Command "CLIENT_PASSWORD_CHECK". On an "OK" reply, the mediator opens the main frame only if the
 * returned Data says the check passed; otherwise it shows sign-on again.
 */
public Data signOn(Data data)
 {
	aNetData = new NetData();
	Object obj = null;
	try {
		socket = new Socket("localhost", port);
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("CLIENT_PASSWORD_CHECK");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
/**
 * Command "CHANGE_CLIENT_PASSWORD", sent with a Data object that is separate from the mediator's
 * session Data.
 */
public Data submitNewPassword(Data data) 
{
	
	aNetData = new NetData();
	Object obj = null;
	try {
		socket = new Socket("localhost", port);
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("CHANGE_CLIENT_PASSWORD");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
/**
 * Command "CONFIRMATION". The mediator replaces its session Data with the result.
 */
public Data verifyTimesheet(Data data) 
{
	aNetData = new NetData();
	Object obj = null;
	try {
		socket = new Socket("localhost", port);
		objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
		objectInputStream = new ObjectInputStream(socket.getInputStream());
		
		while ((obj = objectInputStream.readObject()) != null) {
			aNetData = (NetData) obj;
			if(aNetData.getMessage().equals("BYE"))
				break;
			if (aNetData.getMessage().equals("WHO_IS_IT")) {
				aNetData.setMessage("CONFIRMATION");
				aNetData.setData(data);
				objectOutputStream.writeObject(aNetData);
			}
			if (aNetData.getMessage().equals("BYE")) {
				String msg = "Your time sheet data is submitted";
				break;
			}
		}
		socket.close();
		objectOutputStream.close();
		objectInputStream.close();
	} catch (IOException e) {
		e.printStackTrace();
		System.err.println("Couldn't get I/O for the connection to: localserver.");
		data.setDataBaseMessage("Could not get I/O for the connection to: localserver.");
		aNetData.setData(data);
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	return aNetData.getData();
}
}
