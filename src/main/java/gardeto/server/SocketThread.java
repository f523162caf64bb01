/*
 * Serves one accepted socket on its own thread using Java object streams. It first asks
 * Util.getPermissin and closes the socket at once if refused. Otherwise it raises the shared
 * socket-thread count shown in the MainJFrame, sends the ServerProtocol greeting, then reads
 * NetData objects and writes back each reply until one carries BYE. The count is lowered again on
 * both the normal path and the exception path.
 */
package gardeto.server;

import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;

import gardeto.NetData;
import gardeto.Util;
import gardeto.ui.MainJFrame;

public class SocketThread extends Thread{
	
	private Socket socket = null;
	NetData netData = null;
	protected MainJFrame aMainJFrame = null;
	
	public SocketThread(){	
	}
	
	public SocketThread(Socket socket){
		this.socket = socket;
	}
	
	public SocketThread(Socket socket, MainJFrame aMainJFrame){
		this.socket = socket;
		this.aMainJFrame = aMainJFrame;
	}
	
	protected void finalize() throws Throwable{
		netData = null;
		
		System.gc();
	}
	
	public void run(){
		try {
			if(Util.getPermissin() == false){
				socket.close();
				return;
			}
			Util.addSocketThreadNum();
			aMainJFrame.setThreadNum(Util.getSocketThreadNum());
			// The output stream is created before the input stream because the ObjectInputStream
			// constructor blocks until it reads the peer's stream header; if both sides opened
			// their input first they would wait on each other.
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			// The filter admits only classes under the gardeto and java packages plus ZoneInfo,
			// and rejects every other class during deserialization.
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("gardeto.**;java.**;sun.util.calendar.ZoneInfo;!*"));
			
			Object inputObjectNetData = null;			
			NetData outputObjectNetData = null;

            ServerProtocol aServerProtocol = new ServerProtocol();
            // netData is still null here; in the WAITING state the protocol ignores its input and
            // returns the WHO_IS_IT greeting.
            netData = aServerProtocol.processInput(netData, aMainJFrame);
			out.writeObject(netData);
			netData = null;
			
			while ((inputObjectNetData = in.readObject()) != null) {
				if (inputObjectNetData instanceof NetData) {
					netData = (NetData)inputObjectNetData;
					netData = aServerProtocol.processInput(netData, aMainJFrame);
					out.writeObject(netData);
					
					// The loop stops only after the BYE reply has been written, so the client
					// still receives it.
					if (netData.getMessage().equals("BYE")){
					  break;
					}
				}
				else{
					out.close();
					in.close();
					socket.close();
					break;
				}
			}
			
			Util.subtractSocketThreadNum();
			aMainJFrame.setThreadNum(Util.getSocketThreadNum());
			out.close();
			in.close();
			socket.close();
			return;
		} catch (Exception e) {
			// Lowers the shared count when reading, writing or processing throws, so it stays in
			// step with the live threads.
			Util.subtractSocketThreadNum();
			aMainJFrame.setThreadNum(Util.getSocketThreadNum());
			try {
				socket.close();
			} catch (Exception closing) {
			}
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
            Util.writeLogFile(sw.toString());
			e.printStackTrace();
		}
	}
}
