/*
 * Starts the server: run, on its own thread, builds a ServerListener, whose constructor loops
 * accepting connections for as long as its listening flag stays true. The standalone main uses the
 * no-argument constructor, so no MainJFrame is passed on to the listener.
 */
package gardeto.server;

import gardeto.Data;
import gardeto.NetData;
import gardeto.ui.MainJFrame;

public class ServerApplication extends Thread{
	 private static final int WAITING = 0;
	 private static final int SENT_KNOCK_KNOCK = 1;
	 private static final int ADMIN_COONECTION = 2;

     private int state = WAITING;
	 
    protected Data aData = null;
	protected NetData netData = null;
	protected MainJFrame aMainJFrame = null;
	
    ServerListener aServerListener = null;

	public ServerApplication(){
		System.out.println("Server is running");
	}
	
	public ServerApplication(MainJFrame aMainJFrame){

		this.aMainJFrame = aMainJFrame;
	}
	
	protected void finalize() throws Throwable{
		
		aServerListener = null;
		aServerListener = null;
		
		System.gc();
	}

	public static void main(String[] args){
		ServerApplication aServerApplication = new ServerApplication();
		aServerApplication.start();
	}
	
	public void run(){
        // The listener is built here rather than in the constructor, so its blocking accept loop
        // ties up this thread and not the thread that called start.
        aServerListener = new ServerListener(aMainJFrame);
	}
	
	public void setServerData(ServerData aServerData){
		
	}
}
