/*
 * Holds the server settings as a serializable bean: port, mail server, admin address, three URLs,
 * the server address and three day counts. Values are read through getters and set through
 * setters. Because the class implements Serializable, its protected fields make up its serialized
 * form.
 */
package gardeto.server;

import java.io.Serializable;
import java.net.InetAddress;

public class ServerData implements Serializable{
	protected int portNum = 0;
	protected String mailServer = "";
	protected String adminEmailAddress = "";
	protected String appletURL = "http://";
	protected String employAppURL = "http://";
	protected String managerAppURL = "http://";
	/**
	 * Null by default, so callers of getInetAddress must allow for a null address.
	 */
	protected InetAddress aInetAddress = null; //myAddress
	
	/**
	 * The day counts default to zero until set, and the setters store any int they are given
	 * without checking its range.
	 */
	protected int dayNumDelete = 0;
	protected int managerDayNumReminder = 0;
	protected int employeeDayNumReminder = 0;
	
	//constructor
	public ServerData(){
		
	}

	public String getAdminEmailAddress() {
		return adminEmailAddress;
	}
	public String getAppletURL() {
		return appletURL;
	}
	public int getDayNumDelete() {
		return dayNumDelete;
	}
	public String getEmployAppURL() {
		return employAppURL;
	}
	public int getEmployeeDayNumReminder() {
		return employeeDayNumReminder;
	}
	public InetAddress getInetAddress() {
		return aInetAddress;
	}
	public String getMailServer() {
		return mailServer;
	}
	public String getManagerAppURL() {
		return managerAppURL;
	}
	public int getManagerDayNumReminder() {
		return managerDayNumReminder;
	}
	public int getPortNum() {
		return portNum;
	}
	public void setAdminEmailAddress(String adminEmailAddress) {
		this.adminEmailAddress = adminEmailAddress;
	}
	public void setAppletURL(String appletURL) {
		this.appletURL = appletURL;
	}
	public void setDayNumDelete(int dayNumDelete) {
		this.dayNumDelete = dayNumDelete;
	}
	public void setEmployAppURL(String employAppURL) {
		this.employAppURL = employAppURL;
	}
	public void setEmployeeDayNumReminder(int employeeDayNumReminder) {
		this.employeeDayNumReminder = employeeDayNumReminder;
	}
	public void setInetAddress(InetAddress inetAddress) {
	}
	public void setMailServer(String mailServer) {
		this.mailServer = mailServer;
	}
	public void setManagerAppURL(String managerAppURL) {
		this.managerAppURL = managerAppURL;
	}
	public void setManagerDayNumReminder(int managerDayNumReminder) {
		this.managerDayNumReminder = managerDayNumReminder;
	}
	public void setPortNum(int portNum) {
		this.portNum = portNum;
	}
	
	
}
