/*
 * Swing main window for an administrator who manages a server with client, employee and timesheet
 * tables. The constructor loads the three tables through Util, creating and saving empty ones when
 * a read returns null, and registers them with one GardeToDatabase, which acts as the model. It
 * then builds the widgets, applies the saved ServerData, centres the frame and runs a splash
 * window. configure copies the saved settings into Util's static settings and the status labels,
 * and it enables "Start server" only when a configuration exists. Each table window has a toolbar
 * button that is disabled, and a frame field that is non-null, while the window is open;
 * setKeyEnabled reverses both, and exit is allowed only when all three fields are null again.
 */
package gardeto.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import gardeto.Data;
import gardeto.Util;
import gardeto.server.ServerApplication;
import gardeto.server.ServerData;
import gardeto.server.eng.ClientTable;
import gardeto.server.eng.EmailData;
import gardeto.server.eng.EmployeeTable;
import gardeto.server.eng.GardeToDatabase;
import gardeto.server.eng.PObject;
import gardeto.server.eng.TimeSheetTable;

/**
*  GardeToApplication creating user interface for GardeTo database.
*  GardeTo maintains three tables with information about
*  clients, employees and timesheets, and lets the administrator
*  view the tables, configure the server and send emails.
*/

public class MainJFrame extends JFrame implements Runnable
{
	private JPanel jFrameContentPaneJPanel = null;

/* Menu */
	private JPanel jPanelData;
	private JMenuBar jMenuBar;
	private JMenu jMenuFile;
	private JMenuItem jMenuItemExit;
	private JMenu jMenuConfigure;
	private JMenuItem jMenuItemConfigure;
	private JMenu jMenuSendEmail;
	private JMenuItem jMenuItemEmployee;
	private JMenuItem jMenuItemClient;
	private JMenuItem jMenuItemAll;
	private JMenu jMenuHelp;
	private JMenuItem jMenuItemAbout;

/* South Frame */
	private JLabel jLabelServerStatus;
	private JLabel messageLabel;
	private JLabel jLabelPortNum;
	private JLabel jLabelMailServerAddress;
	private JLabel jLabelEmailAddress;
	private JLabel jLabelDayNumReminder;
	private JLabel jLabelEmployAppURL;
	private JLabel jLabelManagerAppURL;
	private JLabel jLabelNextManagerReminderDate;
	private JLabel jLabelNextEmployeeReminderDate;
	private JLabel jLabelDayNumDelete;
	private JLabel jLabelThreadNum;
	private JLabel jLabel10;
	private JDesktopPane jDesktopPane1;
	private JInternalFrame jInternalFrame1;

	private JTable jTableClient;
	private JScrollPane jScrollPane2;
	private JToolBar jToolBar;
	private JTable jTableEmployee;
	private JScrollPane jScrollPane3;
	private JButton jButtonStartServer;
	private JButton jButtonExit;
	private JButton jButtonShowClientTable;
	private JButton jButtonShowEmployeeTable;
	private JButton jButtonShowTimeSheetTable;
	private JInternalFrame jInternalFrame3;
	private JTable jTableTimeSheet;
	private JScrollPane jScrollPane4;
	/**
	 * Keys for setKeyEnabled, one per table window and its toolbar button.
	 */
	static final int CLIENT = 0;
	static final int EMPLOYEE = 1;
	static final int TIMESHEET = 2;
	private JInternalFrame jInternalFrame4;
/* GardeTo  database parameters */
	protected ServerData serverData = null;
	/**
	 * The three tables are loaded once in the constructor and saved back to disk only by exitForm.
	 */
	protected TimeSheetTable aTimeSheetTable = null;
	protected EmployeeTable aEmployeeTable = null;
	protected ClientTable aClientTable = null;
	protected ClientTableModel aClientTableModel = null;
	protected EmployeeTableModel aEmployeeTableModel;
	protected TimeSheetTableModel aTimeSheetTableModel = null;
	/**
	 * Each of these three fields is non-null only while its table window is open. exitForm checks
	 * all three before it allows the program to end.
	 */
	protected ClientTableJInternalFrame aClientTableJInternalFrame = null;
	protected EmployeeTableJInternalFrame aEmployeeTableJInternalFrame = null;
	protected TimeSheetTableJInternalFrame aTimeSheetTableJInternalFrame = null;
	/**
	 * The model that the table windows, the email data and the server reach through
	 * getGardeToDatabase.
	 */
	protected GardeToDatabase aGardeToDatabase = null;
	protected int portNum = 0;
	/**
	 * Non-null once the server has been started from this frame. While it is set,
	 * jMenuItemConfigureMouseReleased refuses to open the configuration dialog.
	 */
	ServerApplication aServerApplication = null;
	private JPanel jPanelSouth;
	private JScrollPane jScrollPane1;
	private JPanel jPanelLabel;
	private JPanel jPanelButton;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	/**
	 * Static flag, so the LastMessageJDialog appears at most once per run, whichever instance or
	 * thread triggers it.
	 */
	public static boolean showLastDialog = false;
/**
Creating the application and connecting with database.
*/

public MainJFrame()
{
	super();

//Model Part of application...................................................

	aGardeToDatabase = new GardeToDatabase();

//..timeSheetTable.............................................................


	aTimeSheetTable = Util.readTimeSheetTable();
	// A null result is treated as "no saved table". An empty table is saved at once, so the next
	// start finds a file. The same pattern repeats for the employee and client tables.
	if (aTimeSheetTable == null)
	{
		aTimeSheetTable = new TimeSheetTable();
		Util.saveTimeSheetTable(aTimeSheetTable);
	}
	aGardeToDatabase.setATimeSheetTable(aTimeSheetTable);
//..employeeTable.............................................................

	aEmployeeTable = Util.readEmployeeTable();

	if(aEmployeeTable == null)
	{
		aEmployeeTable = new EmployeeTable();
		Util.saveEmployeeTable(aEmployeeTable);
	}
	aGardeToDatabase.setAEmployeeTable(aEmployeeTable);


//..clientTable.............................................................
	aClientTable = Util.readClientTable();
	if (aClientTable == null)
	{
		aClientTable = new ClientTable();
		Util.saveClientTable(aClientTable);
	}
	aGardeToDatabase.setClientTable(aClientTable);


//..GUI part of the application.........................................

	initialize();
	configure();
	setInPlace();


    new SplashJWindow().run();

	System.gc();

}
/**
*	Refreshing the client table window after a client password has changed.
*/

public void changeClientPassWord()
{
	// Does nothing when the client window is closed, because the window's field is null then.
	if(aClientTableJInternalFrame != null)
		aClientTableJInternalFrame.clientDataChanged();
}
/**
*	Refreshing the employee table window after an employee password has changed.
*/

public void changeEmployeePassWord()
{
	if(aEmployeeTableJInternalFrame != null)
		aEmployeeTableJInternalFrame.employeeDataChanged();
}
/**
*	Checking if GardeTo can connect to mail server.
*/

protected boolean checkMailServer()
{
	try
	{
		// Building a PObject from the configured mail server address is the connection test. Any
		// exception from it shows the one-time last-message dialog.
		new PObject(Util.getMailServerAddress());
	}
	catch(Exception e)
	{
		setShowLastDialog();
	}

	return  true;
}


/**
* Loading GardeTo configuration data file.
*/

protected void configure()
{

	// Returns null when nothing has been configured yet. In that case the Util settings and labels
	// keep their earlier values and only the status line and start button change.
	serverData = Util.readServerData();
	if(serverData != null)
	{
		messageLabel.setText("server not running ");
		messageLabel.setForeground(Color.red);

		// The port is kept in this frame and also pushed into Util, so the code that reads Util
		// sees the same configured values.
		jLabelPortNum.setText("Your port number is:     " +
					    String.valueOf(serverData.getPortNum()));
		portNum = serverData.getPortNum();
		Util.setPortNum(portNum);

		Util.setEmployAppURL(serverData.getEmployAppURL());
		Util.setManagerAppURL(serverData.getManagerAppURL());
		Util.setManagerDayNumReminder(serverData.getManagerDayNumReminder());
		Util.setEmployeeDayNumReminder(serverData.getEmployeeDayNumReminder());
		Util.setDayNumDelete(serverData.getDayNumDelete());
		Util.setAdminEmailAddress(serverData.getAdminEmailAddress());
		Util.setMailServerAddress(serverData.getMailServer());

		jLabelMailServerAddress.setText("Your mail server address is:     "+
									     Util.getMailServerAddress());
		jLabelEmailAddress.setText("Your email address is:     "+
									     Util.getAdminEmailAddress());

		jLabelNextManagerReminderDate.setText("Days between managers reminder emails:     " +
						  String.valueOf(serverData.getManagerDayNumReminder()) );
		// Colour marks whether the feature is on. A day count of 7 shows "7" in green. A count of
		// 0 or less shows in red, and setAgentsDate then removes the matching date.
		if(serverData.getManagerDayNumReminder() > 0)
			jLabelNextManagerReminderDate.setForeground(Color.green);
		else
			jLabelNextManagerReminderDate.setForeground(Color.red);


		jLabelNextEmployeeReminderDate.setText("Days between employees reminder emails:     " +
						  String.valueOf(serverData.getEmployeeDayNumReminder()) );
		if(serverData.getEmployeeDayNumReminder() > 0)
			jLabelNextEmployeeReminderDate.setForeground(Color.green);
		else
			jLabelNextEmployeeReminderDate.setForeground(Color.red);


		jLabelEmployAppURL.setText("Your employee applet URL is:     "+
									 Util.getEmployAppURL());

		jLabelManagerAppURL.setText("Your manager applet URL is:     "+
									 serverData.getManagerAppURL());

		jLabelDayNumDelete.setText("Delete timesheet records after:     " +
					   String.valueOf(Util.getDayNumDelete()));
		if(Util.getDayNumDelete() > 0)
			jLabelDayNumDelete.setForeground(Color.green);
		else
			jLabelDayNumDelete.setForeground(Color.red);
		// The server can be started only after this branch has run with a loaded configuration.
		jButtonStartServer.setEnabled(true);
	}
	else
	{
		messageLabel.setText("Please configure server");
		messageLabel.setForeground(Color.red);
		jButtonStartServer.setEnabled(false);
	}
}
/**
* Exit method. Checking if all table windows are closed and saving data before exiting.
*/


private void exitForm()
{

	// Exit proceeds only when every table window has reported its close through setKeyEnabled. The
	// tables are saved before System.exit, so data in memory is written to disk here.
	if(aClientTableJInternalFrame == null &&
	   aEmployeeTableJInternalFrame ==null &&
	   aTimeSheetTableJInternalFrame == null)
	{
		Util.setPermissin(false);
		Util.saveClientTable(aClientTable);
		Util.saveEmployeeTable(aEmployeeTable);
		Util.saveTimeSheetTable(aTimeSheetTable);
		setVisible(false);
		System.exit(0);
	}
	else
	{
		// The warning icon is loaded from the classpath. If it is missing, the ImageIcon
		// constructor receives a null URL.
		JOptionPane.showMessageDialog(this,
									"Please close all table windows before exiting ",
									"Warning",
									JOptionPane.INFORMATION_MESSAGE,
									new ImageIcon(getClass().getResource(
									"/gardeto/ui/image/warning.gif") ) );


		// JFrame applies its default close operation after the windowClosing listeners run.
		// Switching to DO_NOTHING_ON_CLOSE here keeps the refused close from hiding the frame, and
		// every later close is also left to this method.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	}
}
/*
*   Exit when windows close event occurs.
*/

final void exitForm(WindowEvent evt)
{
	exitForm();
}
/*
*	Getting a new password from the database.
*/

public String getNewPassWord()
{
	// New passwords are the database's submission IDs.
	return aGardeToDatabase.getSubmissionID();
}
/**
* Returns the current date as the next search date.
*/

public GregorianCalendar getNextSearchDate()
{
	// A new GregorianCalendar, so the value is the current date and time at each call.
	return new GregorianCalendar();
}
/**
*	Getting access to model of application.
*/

public GardeToDatabase getGardeToDatabase()
{
	return aGardeToDatabase;
}
/**
* Access to data stored in configuration file of GardeTo
*/

public ServerData getServerData()
{
	return serverData;
}
/**
* Initialize GUI of application
*/

private void initialize()
{
	// Closing the window goes through the same exit checks as the menu item and the Exit button.
	addWindowListener(new WindowAdapter()
	{
		public void windowClosing(WindowEvent evt)
		{
			exitForm(evt);
		}
	});
	setTitle("GardeTo");
	setSize(800, 550);
	jFrameContentPaneJPanel = new JPanel();
	// BorderLayout regions: toolbar NORTH, status and buttons SOUTH, and the desktop pane for
	// table windows CENTER.
	jFrameContentPaneJPanel.setLayout(new BorderLayout() );


	setMenu();
	setToolBar();
	setSouthFrame();
	setJDesktopPane();

	setContentPane(jFrameContentPaneJPanel);


}
/**
*Exit for exit button
*/

final void jButtonExitMouseReleased(MouseEvent evt)
{
	exitForm();
}
// to manually kill server
private void jButtonKillServerMouseReleased(MouseEvent evt)
{
	// Does nothing if no server was started. Otherwise it puts the status line and start button
	// back in the stopped state and drops the reference, which lets the configuration dialog open
	// again.
	if(aServerApplication == null)
		return;
	jButtonStartServer.setEnabled(true);
	messageLabel.setForeground(Color.red);
	messageLabel.setText("server not running " );
	aServerApplication = null;
}
/**
* Showing client table window in GardeTo Manager
*/

final void jButtonShowClientTableMouseReleased(MouseEvent evt)
{
	// A disabled button still delivers mouse releases, so this check, not the disabled look, stops
	// a second client window from opening.
	if(!jButtonShowClientTable.isEnabled())
		return;
	jButtonShowClientTable.setEnabled(false);
	// The window gets this frame so it can reach the model and call back, for example
	// setKeyEnabled(CLIENT) when it closes.
	aClientTableJInternalFrame = new ClientTableJInternalFrame(this);
	aClientTableJInternalFrame.setVisible(true);
		jDesktopPane1.add(aClientTableJInternalFrame);
		// select the new window
	try
	{
		// If selection is vetoed, the window stays open but unselected; the exception is ignored.
		aClientTableJInternalFrame.setSelected(true);
	}
	catch(PropertyVetoException pve)
	{}

}
/**
* Showing employee table window in GardeTo Manager
*/

final void jButtonShowEmployeeTableMouseReleased(MouseEvent evt)
{
	// Same guard as the client window: one employee window at a time.
	if(!jButtonShowEmployeeTable.isEnabled())
		return;
	jButtonShowEmployeeTable.setEnabled(false);
	aEmployeeTableJInternalFrame = new EmployeeTableJInternalFrame (this);
	aEmployeeTableJInternalFrame.setVisible(true);
		jDesktopPane1.add(aEmployeeTableJInternalFrame);
	try
	{
		aEmployeeTableJInternalFrame.setSelected(true);
	}
	catch(PropertyVetoException pve)
	{}

}
/**
* Showing timesheet table window in GardeTo Manager
*/

final void jButtonShowTimeSheetTableMouseReleased(MouseEvent evt)
{
	// Same guard: one timesheet window at a time.
	if(!jButtonShowTimeSheetTable.isEnabled())
		return;
	jButtonShowTimeSheetTable.setEnabled(false);
	aTimeSheetTableJInternalFrame = new TimeSheetTableJInternalFrame (this);
	aTimeSheetTableJInternalFrame.setVisible(true);
		jDesktopPane1.add(aTimeSheetTableJInternalFrame);

	try
	{
		aTimeSheetTableJInternalFrame.setSelected(true);
	}
	catch(PropertyVetoException pve)
	{}
}
/**
* Starting server application
*/

final void jButtonStartServerMouseReleased(MouseEvent evt)
{
	// A new server object is created on each start; the button is disabled so a second one is not
	// started while this one is set. A disabled button still reports mouse releases, so it is
	// checked here.
	if(!jButtonStartServer.isEnabled())
		return;
	// The frame passes itself to the server, which gives the server access to callbacks such as
	// setThreadNum and timeSheetSubmited.
	aServerApplication = new ServerApplication(this);
	aServerApplication.start();
	jButtonStartServer.setEnabled(false);
	messageLabel.setText("server running    ");
	messageLabel.setForeground(Color.green);



}
/**
* Showing the email window for all employees and clients in database
*/

final void jMenuItemAllMouseReleased(MouseEvent evt)
{
	// EmailData.ALL selects every employee and client. The dialog is non-modal (false) and owned
	// by a new hidden Frame.
	EmailData data = new EmailData(this, EmailData.ALL);
	SendEmailGUI sendEmailGUI = new SendEmailGUI(new Frame(), false, data);
	sendEmailGUI.show();
}
/**
* Showing the email window for all clients in database
*/

final void jMenuItemClientMouseReleased(MouseEvent evt)
{
	// Same as the "All" item, but EmailData.ALL_CLIENT limits the recipients to clients.
	EmailData data = new EmailData(this, EmailData.ALL_CLIENT);
	SendEmailGUI sendEmailGUI = new SendEmailGUI(new Frame(), false, data);
	sendEmailGUI.show();
	if(data.getSend() == false)
		return;
}
/**
* Showing configuration window
*/

final void jMenuItemConfigureMouseReleased(MouseEvent evt)
{
	// Configuration is refused while a server object is held, and it is allowed again once the
	// kill handler clears the reference.
	if(aServerApplication != null)
	{
		JOptionPane.showMessageDialog(this,
									"You can reconfigure application before starting server ",
									"Warning",
									JOptionPane.INFORMATION_MESSAGE,
									new ImageIcon(getClass().getResource(
									"/gardeto/ui/image/warning.gif") ) );
		return;
	}

	// The dialog is modal (true), so configure runs only after it closes and reads whatever file
	// the dialog left behind. setAgentsDate must follow configure, because it reads the Util day
	// counts that configure has just set.
	new ConfigJDialog(new Frame(), true).setVisible(true);
	configure();
		setAgentsDate();
}
/**
* Sending notification to all employees in database
*/

final void jMenuItemEmployeeMouseReleased(MouseEvent evt)
{
	// EmailData.ALL_EMPLOYEE selects the employees as recipients.
	EmailData data = new EmailData(this, EmailData.ALL_EMPLOYEE);
	SendEmailGUI sendEmailGUI = new SendEmailGUI(new Frame(), false, data);
	sendEmailGUI.show();
	if(data.getSend() == false)
		return;

	// The email data reaches the database only when getSend reports true.
	aGardeToDatabase.setAllEmployeeEmail(data);
}
/**
* Exit calls in main menu
*/

final void jMenuItemExitMouseReleased(MouseEvent evt)
{
	exitForm();
}
/**
* About calls in main menu
*/

final void jMenuItemHelpeMouseReleased(MouseEvent evt)
{
	// Opens the About dialog non-modally with a new hidden Frame as owner.
	new AboutJDialog(new Frame(), false).show();
}
private void jTableClientMouseReleased(MouseEvent evt)
{
}
/**
* Application starts here.
*/

public static void main(String[] args)
{
	// The constructor loads data and builds the frame, and run then makes it visible.
	new MainJFrame().run();
}


/**
 * Implementing Runnable lets the frame be shown through run, from main or a thread.
 */
public void run(){
	setVisible(true);
}

public void sendClientEamil(Data data)
{
}
/**
* Setting or removing the delete and reminder dates according to the configuration.
*
*/

protected void setAgentsDate()
{
		// Each of the three settings works the same way. A positive day count schedules the
		// matching date in the database, and 0 or less removes it. For example, delete 30, manager
		// 0 and employee 5 set the delete date, remove the client reminder and set the employee
		// reminder.
		if(Util.getDayNumDelete() > 0)
		{
			aGardeToDatabase.setDeleteDate();
		}
		else
			aGardeToDatabase.removeDeleteDate();

		if(Util.getManagerDayNumReminder() >0)
		{
			aGardeToDatabase.setClientNextReminderDate();
		}
		else
			aGardeToDatabase.removeClientNextReminderDate();
		if(Util.getEmployeeDayNumReminder() >0)
		{
			aGardeToDatabase.setEmployeeNextReminderDate();
		}
		else
			aGardeToDatabase.removeEmployeeNextReminderDate();
}
/**
* Sets mainJFrame before showing on desktop in center of the screen
*/

public void setInPlace()
{
	// On a 1280x1024 screen with the 800x550 frame, the location is ((1280-800)/2, (1024-550)/2) =
	// (240, 237).
	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	setLocation((dim.width - getSize().width) / 2,
				(dim.height - getSize().height)/ 2);
}
/**
* Creates jDesktopPane
*/

protected void setJDesktopPane()
{
	jDesktopPane1 = new JDesktopPane();
	jFrameContentPaneJPanel.add(jDesktopPane1, BorderLayout.CENTER);
}
/**
* Enables buttons on tools bar of MainJFrame after closing table windows
* such as ClientTableJInternalFrame
*
*/


 public void setKeyEnabled(int key)
 {
	// Keys are CLIENT, EMPLOYEE and TIMESHEET; any other value is ignored. Clearing the field here
	// is what lets exitForm allow exit later.
	switch(key)
	{
		// Clearing the field also stops changeClientPassWord and similar callbacks from forwarding
		// to the closed window.
		case CLIENT:
			jButtonShowClientTable.setEnabled(true);
			aClientTableJInternalFrame = null;
			break;
		case EMPLOYEE:
			jButtonShowEmployeeTable.setEnabled(true);
			aEmployeeTableJInternalFrame = null;
			break;
		case TIMESHEET:
			jButtonShowTimeSheetTable.setEnabled(true);
			aTimeSheetTableJInternalFrame = null;
			break;
		default:
			break;
	}

}

/**
* Creates jMenuBar
*/


protected void setMenu()
{
	jMenuBar = new JMenuBar();
	jMenuFile = new JMenu();
	jMenuFile.setText("File");
	jMenuItemExit = new JMenuItem();
	jMenuItemExit.setText("Exit");
	// Every menu action listens for mouseReleased rather than an ActionListener, so the items
	// react to mouse clicks.
	jMenuItemExit.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jMenuItemExitMouseReleased(evt);
		}
	});

	jMenuFile.add(jMenuItemExit);
	jMenuBar.add(jMenuFile);

	jMenuConfigure = new JMenu();
	jMenuConfigure.setText("Configure");
	jMenuItemConfigure = new JMenuItem();
	jMenuItemConfigure.setText("Configure");

	// The configuration dialog opens from here, and jMenuItemConfigureMouseReleased guards it.
	jMenuItemConfigure.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jMenuItemConfigureMouseReleased(evt);
		}

	});

	jMenuConfigure.add(jMenuItemConfigure);
	jMenuBar.add(jMenuConfigure);

	jMenuSendEmail = new JMenu();
	jMenuSendEmail.setText("Send emails");
	jMenuItemEmployee = new JMenuItem();
	jMenuItemEmployee.setText("Employees");
	// Each item in the "Send emails" menu only differs in the EmailData mode its handler passes.
	jMenuItemEmployee.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jMenuItemEmployeeMouseReleased(evt);
		} });

	jMenuSendEmail.add(jMenuItemEmployee);

	jMenuItemClient = new JMenuItem();
	jMenuItemClient.setText("Clients");
	jMenuItemClient.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jMenuItemClientMouseReleased(evt);
		} });

	jMenuSendEmail.add(jMenuItemClient);

	jMenuItemAll = new JMenuItem();
	jMenuItemAll.setText("All");
	jMenuItemAll.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jMenuItemAllMouseReleased(evt);
		} });

	jMenuSendEmail.add(jMenuItemAll);


	jMenuBar.add(jMenuSendEmail);
	jMenuHelp = new JMenu();
	jMenuHelp.setText("Help");
	jMenuItemAbout = new JMenuItem();
	jMenuItemAbout.setText("About");
	// The handler opens the non-modal About dialog.
	jMenuItemAbout.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jMenuItemHelpeMouseReleased(evt);
		} });

	jMenuHelp.add(jMenuItemAbout);
	jMenuBar.add(jMenuHelp);
	setJMenuBar(jMenuBar);

}

public void setServerData(ServerData aServerData)
{
	serverData = aServerData;
}
/**
* Shows LastMessageJDialog only once
*/

public static void setShowLastDialog()
{
	// Only the first call shows the dialog. The flag is static and is never reset here, so later
	// calls return without doing anything.
	if(!showLastDialog)
	{
		showLastDialog = true;
		new LastMessageJDialog(new Frame(), false).show();
	}
}
/**
* Creates South Frame in MainJFrame
*/

private void setSouthFrame()
{
    jPanelData = new JPanel();
	jPanelData.setLayout(new BorderLayout() );

    jPanelSouth = new JPanel();
	jPanelData.add(jPanelSouth, BorderLayout.CENTER);
	// One row and two columns: the scrolled status labels on the left and the Start/Exit button
	// column on the right.
	jPanelSouth.setLayout(new GridLayout(1, 2));
	// jPanelSouth is what the content pane shows in its SOUTH region.
	jFrameContentPaneJPanel.add(jPanelSouth, BorderLayout.SOUTH);
	jPanelLabel = new JPanel();
	// Eleven rows, one for each label added below, from "GardeTo Status" down to the thread count.
	jPanelLabel.setLayout(new GridLayout(11, 1));
	jLabelServerStatus = new JLabel("GardeTo Status");
	jLabelServerStatus.setDoubleBuffered(true);
	jLabelServerStatus.setOpaque(true);
	jPanelLabel.add(jLabelServerStatus);
	messageLabel = new JLabel();
	messageLabel.setDoubleBuffered(true);
	messageLabel.setOpaque(true);
	messageLabel.setBackground(Color.black);
	messageLabel.setForeground(Color.green);
	jPanelLabel.add(messageLabel);
	jLabelPortNum = new JLabel();
	jLabelPortNum.setDoubleBuffered(true);
	jLabelPortNum.setOpaque(true);
	jLabelPortNum.setBackground(Color.black);
	jLabelPortNum.setForeground(Color.green);
	jPanelLabel.add(jLabelPortNum);
	jLabelMailServerAddress = new JLabel();
	jLabelMailServerAddress.setDoubleBuffered(true);
	jLabelMailServerAddress.setOpaque(true);
	jLabelMailServerAddress.setBackground(Color.black);
	jLabelMailServerAddress.setForeground(Color.green);
	jPanelLabel.add(jLabelMailServerAddress);

	jLabelEmailAddress = new JLabel();
	jLabelEmailAddress.setDoubleBuffered(true);
	jLabelEmailAddress.setOpaque(true);
	jLabelEmailAddress.setBackground(Color.black);
	jLabelEmailAddress.setForeground(Color.green);
	jPanelLabel.add(jLabelEmailAddress);
	jLabelEmployAppURL = new JLabel();
	jLabelEmployAppURL.setDoubleBuffered(true);
	jLabelEmployAppURL.setOpaque(true);
	jLabelEmployAppURL.setBackground(Color.black);
	jLabelEmployAppURL.setForeground(Color.green);
	jPanelLabel.add(jLabelEmployAppURL);
	jLabelManagerAppURL = new JLabel();
	jLabelManagerAppURL.setDoubleBuffered(true);
	jLabelManagerAppURL.setOpaque(true);
	jLabelManagerAppURL.setBackground(Color.black);
	jLabelManagerAppURL.setForeground(Color.green);
	jPanelLabel.add(jLabelManagerAppURL);
	jLabelNextManagerReminderDate = new JLabel();
	jLabelNextManagerReminderDate.setDoubleBuffered(true);
	jLabelNextManagerReminderDate.setOpaque(true);
	jLabelNextManagerReminderDate.setBackground(Color.black);
	// The two reminder labels start blank, and configure fills them in once a configuration
	// exists.
	jLabelNextManagerReminderDate.setText("");
	jLabelNextManagerReminderDate.setForeground(Color.green);
	jPanelLabel.add(jLabelNextManagerReminderDate);

	jLabelNextEmployeeReminderDate = new JLabel();
	jLabelNextEmployeeReminderDate.setDoubleBuffered(true);
	jLabelNextEmployeeReminderDate.setOpaque(true);
	jLabelNextEmployeeReminderDate.setBackground(Color.black);
	jLabelNextEmployeeReminderDate.setText("");
	jLabelNextEmployeeReminderDate.setForeground(Color.green);
	jPanelLabel.add(jLabelNextEmployeeReminderDate);

	jLabelDayNumDelete = new JLabel();
	jLabelDayNumDelete.setDoubleBuffered(true);
	jLabelDayNumDelete.setOpaque(true);
	jLabelDayNumDelete.setBackground(Color.black);
	jLabelDayNumDelete.setForeground(Color.green);

	jPanelLabel.add(jLabelDayNumDelete);
	jLabelThreadNum = new JLabel();
	jLabelThreadNum.setDoubleBuffered(true);
	jLabelThreadNum.setOpaque(true);
	jLabelThreadNum.setBackground(Color.black);
	jLabelThreadNum.setForeground(Color.green);
	// This label stays empty until setThreadNum is first called.
	jPanelLabel.add(jLabelThreadNum);

	jScrollPane1 = new JScrollPane();
	// The scroll pane keeps all eleven rows reachable when the south strip is too short to show
	// them.
	jScrollPane1.setViewportView(jPanelLabel);
	jPanelSouth.add(jScrollPane1);

	jPanelButton = new JPanel();
	jPanelButton.setLayout(new GridLayout(2, 1) );
	// The start button stays disabled until configure finds saved ServerData.
	jButtonStartServer = new JButton();
	jButtonStartServer.setText("Start server");
	jButtonStartServer.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jButtonStartServerMouseReleased(evt);
		}
	});
	jPanelButton.add(jButtonStartServer);

	jButtonExit = new JButton();
	jButtonExit.setText("Exit");
	jButtonExit.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jButtonExitMouseReleased(evt);
		}
	});

	jPanelButton.add(jButtonExit);
	jPanelSouth.add(jPanelButton);
}
/**
* Showing number of serving clients in GardeTo Manager
*/

public synchronized void setThreadNum(int threadNum)
{
	// The method is synchronized on this frame, so concurrent callers set the label one at a time.
	// For example, 3 shows "Number of clients serving:     3".
	jLabelThreadNum.setText("Number of clients serving:     " +
				    String.valueOf(threadNum));



 }

/**
* Creates tool bar in MainJFrame.
*/

protected void setToolBar()
{
	// Each button's handler disables the button while its window is open, and setKeyEnabled
	// re-enables it.
	jToolBar = new JToolBar();

	jButtonShowClientTable = new JButton();
	jButtonShowClientTable.setText("Show client table");
	jButtonShowClientTable.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jButtonShowClientTableMouseReleased(evt);
		}
	});

	jToolBar.add(jButtonShowClientTable);
	jButtonShowEmployeeTable = new JButton();
	jButtonShowEmployeeTable.setText("Show employee table");
	jButtonShowEmployeeTable.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jButtonShowEmployeeTableMouseReleased(evt);
		}
	});

	jToolBar.add(jButtonShowEmployeeTable);

    jButtonShowTimeSheetTable = new JButton();
	jButtonShowTimeSheetTable.setText("Show timesheet table");
	jButtonShowTimeSheetTable.addMouseListener(new MouseAdapter()
	{
		public void mouseReleased(MouseEvent evt)
		{
			jButtonShowTimeSheetTableMouseReleased(evt);
		}
	});

	jToolBar.add(jButtonShowTimeSheetTable);

	jFrameContentPaneJPanel.add(jToolBar, BorderLayout.NORTH);

}
/**
*	Updating TimeSheetTableJInternalFrame after timesheet data in database
*	were changed
*/

public void timeSheetDataChanged()
{
	// The refresh goes only to an open timesheet window; when none is open, nothing happens.
	if(aTimeSheetTableJInternalFrame != null)
		aTimeSheetTableJInternalFrame.timeSheetDataChanged();
}
/**
*	Updating TimeSheetTableJInternalFrame after timesheet data were submitted.
*/

public void timeSheetSubmited(Data data)
{
	// The submitted data is not used here; a submission only refreshes the timesheet window.
	timeSheetDataChanged();
}
}
