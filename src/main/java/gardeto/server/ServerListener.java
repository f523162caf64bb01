/*
 * Opens a ServerSocket on the port from Util.getPortNum and accepts connections in a loop inside
 * the constructor. Each accepted socket gets its own SocketThread, so clients are served
 * concurrently. The constructor therefore blocks its calling thread for as long as listening stays
 * true. The two constructors differ in whether the MainJFrame is handed to each SocketThread and
 * in how an IOException is reported.
 */
package gardeto.server;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;

import gardeto.Util;
import gardeto.server.eng.ClientTable;
import gardeto.server.eng.EmployeeTable;
import gardeto.server.eng.GardeToDatabase;
import gardeto.server.eng.TimeSheetTable;
import gardeto.ui.MainJFrame;

public class ServerListener {
	protected InetAddress inetAddress = null;
    protected GardeToDatabase aGardeToDatabase = null;
    protected ClientTable aClientTable = null;
    protected TimeSheetTable aTimeSheetTable = null;
    protected EmployeeTable aEmployeeTable = null;
    
	ServerListener aServerListener = null;
    boolean listening = true;
    int threadNum = 0;
    SocketThread aSocketThread = null;

    public ServerListener(){
    	ServerSocket serverSocket = null;

        try {
        	serverSocket = new ServerSocket(Util.getPortNum());
        
            while (listening){
                // accept blocks until a client connects; the thread is started at once so the loop
                // can go straight back to accepting the next client.
                new SocketThread(serverSocket.accept()).start();
            }
            serverSocket.close();
            serverSocket = null;
		    System.gc();
        } catch (IOException e) {
            System.err.println("Could not listen on port: 8080.");
            // Failing to open or use the socket ends the whole process with status -1.
            System.exit(-1);
        }
    }
    
    public ServerListener(MainJFrame aMainJFrame){
    	ServerSocket serverSocket = null;

        try {
        	serverSocket = new ServerSocket(Util.getPortNum());
        
            while (listening){
                new SocketThread(serverSocket.accept(),aMainJFrame).start();
            }
            serverSocket.close();
            serverSocket = null;
		    System.gc();
        } catch (IOException e) {
    		// Here an IOException is written with its full stack trace to the log file instead of
    		// exiting, and the constructor then returns.
    		StringWriter sw = new StringWriter();
    		e.printStackTrace(new PrintWriter(sw));
            Util.writeLogFile(sw.toString());
        }
    }
    
    protected void finalize() throws Throwable{
    	inetAddress = null;
        aGardeToDatabase = null;
        aClientTable = null;
        aTimeSheetTable = null;
        aEmployeeTable = null;
        
		System.gc();
    }
    
    public static void main(String[] args) throws IOException {
    	// Runs the standalone listener; the call does not return while the accept loop keeps
    	// running.
    	new ServerListener();
    	
    }	
}
