package gardeto.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Objects of class ClosingJDialog represent a display to ask user if he wants to exit the application.
 *
 */
public class ClosingJDialog
	extends JDialog
{
	private JPanel aJPanel = null;
	private JLabel jLabel1;
	private JButton jButtonCancel;
	private JButton jButtonOk;
/** 
 * Constructs an object of ClosingJDialog.  
 */
public ClosingJDialog ( )
{
	// Without an owner and modal flag the dialog is not modal, so show() returns at once.
	super ( ) ;
	initialize ( ) ;
	setInPlace () ;
}
/** 
 * Constructs an object of ClosingJDialog. 
 * @param ownerFrame the owner frame 
 * @param modalBln - indicator of modal type of dialog  
 * @see JDialog #JDialog ( java.awt.Frame , boolean )
 */
public ClosingJDialog ( Frame ownerFrame , boolean modalBln )
{
	super ( ownerFrame , modalBln ) ;
	initialize () ;
	setInPlace () ;
}
/** 
 * Closes this JDialog.
 * @param componentActionEvent - Component action event
 */
final void closeDialog ( WindowEvent componentActionEvent )
{
	setVisible ( false ) ;
       dispose() ;
}
/**
 * Initializes this dialog.
 */
 private void initialize() {
 	aJPanel = new JPanel();
 	aJPanel.setName("JDialogContentPane");
 	// With a null layout every component needs setBounds, or it keeps a 0 by 0 size and does not
 	// show.
 	aJPanel.setLayout(null);
 	setContentPane(aJPanel);
 	setName("ClosingJDialog");
 	// The size is set here so that setInPlace, called after initialize, centers a 280 by 200
 	// dialog.
 	setSize(280, 200);
	addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			closeDialog(e) ;
		}
	}) ;
       jLabel1 = new JLabel();
       jLabel1.setText("You are exiting application");
       jLabel1.setBounds(60, 20, 150, 40);
       aJPanel.add(jLabel1);
       jButtonCancel = new JButton();
       jButtonCancel.setText("Cancel");
       jButtonCancel.addMouseListener(new MouseAdapter() {
		// Both buttons act on mouse press, not on a full click or keyboard activation.
		public void mousePressed(MouseEvent e) {
			jButtonCancelMousePressed(e);
		}
	}) ;
       aJPanel.add(jButtonCancel) ;
       jButtonCancel.setBounds(150, 70, 90, 40);
       jButtonOk = new JButton();
       jButtonOk.setText("Ok");
       jButtonOk.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			jButtonOkMousePressed(e);
		}
	}) ;
       aJPanel.add(jButtonOk) ;
       jButtonOk.setBounds(30, 70, 90, 40);
}
/** 
 * Closes this JDialog when cancel button is pressed.
 * @param componentActionEvent - Component action event
 */
final void jButtonCancelMousePressed(MouseEvent componentActionEvent)
{
	setVisible ( false ) ;
	dispose () ;
}
/** 
 * Exits the application when Ok is pressed.
 * @param componentActionEvent - Component action event
 */
final void jButtonOkMousePressed(MouseEvent componentActionEvent)
{
	setVisible ( false ) ;
	dispose () ;
	System.exit ( 0 ) ;
}
/**
 * Displays a ClosingJDialog.
 */
public static void main ( String [] args )
{
	( new ClosingJDialog ( new Frame () , false ) ).show() ;
}
/** 
 * Sets this ClosingJDialog in place in the middle of screen.
 * @see Frame #setLocation ( Point )
 */
public void setInPlace ()
{
	// Example: a 1280 by 1024 screen gives (1280 - 280) / 2 = 500 and (1024 - 200) / 2 = 412.
	Dimension screenSiseDim = Toolkit.getDefaultToolkit().getScreenSize() ;
	setLocation ( new Point ( ( screenSiseDim.width - getSize().width ) / 2 ,
	  ( screenSiseDim.height - getSize().height ) / 2 ) ) ;
}
}
