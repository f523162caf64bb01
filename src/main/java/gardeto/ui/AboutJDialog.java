package gardeto.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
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
 * Objects of class AboutJDialog represent about information. Such information includes 
 * the version, contact addresses and terms of use.
 *
 */
public class AboutJDialog
	extends JDialog
{
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JButton jButtonOk;
	private JLabel jLabel15;
/** 
 * Provides initial conditions for displaying of about information.
 * @param ownerFrame - parent frame
 * @param modalBln - ignored; the dialog is always modal
 * @see JDialog #JDialog ( java.awt.Frame , boolean )
 */
public AboutJDialog ( Frame ownerFrame , boolean modalBln )
{
	// The dialog is always modal, whatever modalBln says, so show() and setVisible(true) block the
	// caller until the dialog is closed.
	super ( ownerFrame , true ) ;
	initComponents () ;
	// pack must run before setInPlace, which centers using getSize(). Before pack the size is 0 by
	// 0, so the dialog's corner, not its middle, would sit at the screen center.
	pack () ;
	setInPlace () ;
}
/** 
 * Closes this JDialog when the window is closing.
 * @param componentActionEvent - window event
 */
final void closeDialog ( WindowEvent componentActionEvent )
{
	setVisible ( false ) ;
	dispose () ;
}
private void initComponents()
{
	addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			closeDialog(e) ;
		}
	}) ;
	getContentPane().setLayout(new BorderLayout ( 0 , 0 ));
	
	jPanel1 = new JPanel();
	jPanel1.setLayout(new FlowLayout ( FlowLayout.CENTER , 5 , 5 ));
	
	// Labels holding only spaces act as spacers: this one, jLabel3, jLabel11 and jLabel12 give the
	// dialog a margin on every side.
	jLabel2 = new JLabel();
	jLabel2.setDoubleBuffered(true);
	jLabel2.setText("  ");
	jPanel1.add(jLabel2);
	
	getContentPane().add(jPanel1, BorderLayout.NORTH);
	
	jPanel2 = new JPanel();
	jPanel2.setLayout(new FlowLayout ( FlowLayout.CENTER , 5 , 5 ));
	
	jLabel3 = new JLabel();
	jLabel3.setText(" ");
	jPanel2.add(jLabel3);
	
	getContentPane().add(jPanel2, BorderLayout.SOUTH);
	
	jPanel3 = new JPanel();
	// Six rows for the six components added below. GridLayout makes every cell the same size, so
	// the Ok button is as wide as the widest label.
	jPanel3.setLayout(new GridLayout ( 6 , 1 , 0 , 0 ));
	
	jLabel4 = new JLabel();
	jLabel4.setText("GardeTo 1.0");
	jPanel3.add(jLabel4);
	
	jLabel5 = new JLabel();
	jLabel5.setText("info@timesheet.example");
	jPanel3.add(jLabel5);
	
	jLabel7 = new JLabel();
	jLabel7.setText("http://www.timesheet.example");
	jPanel3.add(jLabel7);
	
	jLabel8 = new JLabel();
	jLabel8.setText("This demo version is for non commercial use only");
	jPanel3.add(jLabel8);
	
	jButtonOk = new JButton();
	jButtonOk.setText("Ok");
	jButtonOk.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonOkMouseReleased(e);
		}
	}) ;
	jPanel3.add(jButtonOk);
	
	jLabel15 = new JLabel();
	jLabel15.setText("  ");
	jPanel3.add(jLabel15);
	
	getContentPane().add(jPanel3, BorderLayout.CENTER);
	
	jLabel11 = new JLabel();
	jLabel11.setText("     ");
	getContentPane().add(jLabel11, BorderLayout.WEST);
	
	jLabel12 = new JLabel();
	jLabel12.setText("     ");
	getContentPane().add(jLabel12, BorderLayout.EAST);
	
}
/** 
 * Closes this JDialog when button is released.
 * @param componentActionEvent - Component action event
 */
final void jButtonOkMouseReleased(MouseEvent componentActionEvent)
{
 //close dialog when button is released
	setVisible ( false ) ;
	dispose () ;
}
public static void main(String args[]) {
	(new AboutJDialog( new Frame (), false)).show() ;
}
/**
 * Set this AboutJDialog in place in the middle of the screen.
 * @see Frame #setLocation ( Point )
 */
public void setInPlace ()
{
	// Example: a 1024 by 768 screen and a 300 by 200 dialog give the location (362, 284).
	Dimension screenSiseDim = Toolkit.getDefaultToolkit().getScreenSize() ;
	setLocation(new Point((screenSiseDim.width - getSize().width)/2,
	    (screenSiseDim.height - getSize().height)/2)) ;
}
}
