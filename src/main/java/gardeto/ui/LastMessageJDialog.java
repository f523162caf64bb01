/*
 * Shows a small error dialog saying the mail server is not running and asking for a restart, then
 * ends the whole program when the dialog goes away. Pressing Ok and closing the window do the same
 * three steps: hide, dispose, and System.exit(0). Blank labels on four sides pad a five-row column
 * that holds an icon, two message lines, a spacer and the button.
 */
package gardeto.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LastMessageJDialog extends javax.swing.JDialog
{	
	
	public LastMessageJDialog(Frame parent, boolean modal)
	{    
		super(parent, modal);
		initComponents();
		setLocation(400, 300);
		// pack must run before setInPlace because the centring uses the packed size, so the
		// position set just before is replaced.
		pack();
		setInPlace();
	}

	final void closeDialog(WindowEvent evt)
	{
		setVisible(false);
		dispose();
		// Exit status 0 stops the JVM, so every other window of the program closes too.
		System.exit(0);
	}        
	
	private void initComponents()//GEN-BEGIN:initComponents
	{
		setTitle("System Error");
		addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent evt)
				{
					closeDialog(evt);
				}
			});

		jPanelOverAll = new JPanel();
		jPanelOverAll.setLayout(new BorderLayout());
		jPanel1 = new JPanel();
		// Five rows, one for each component added below: icon, two message lines, a blank spacer
		// and the Ok button.
		jPanel1.setLayout(new GridLayout(5, 1));
		jLabel3 = new JLabel();
		jLabel3.setIcon(new ImageIcon(getClass().getResource("/gardeto/ui/image/exit.gif")));
		jLabel3.setDisabledIcon(null);
		jLabel3.setText("   ");
		jPanel1.add(jLabel3);
		jLabel4 = new JLabel();
		jLabel4.setText("Mail server is not running");
		jPanel1.add(jLabel4);
		jLabel5 = new JLabel();
		jLabel5.setText("Start mail server and start GardeTo again");
		jPanel1.add(jLabel5);
		jLabel1 = new JLabel();
		jLabel1.setText("  ");
		jPanel1.add(jLabel1);
		jButtonOk = new JButton();
		jButtonOk.setText("Ok");
		jButtonOk.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent evt)
				{
					jButtonOkMouseReleased(evt);
				}
			});

		jPanel1.add(jButtonOk);
		jPanelOverAll.add(jPanel1, BorderLayout.CENTER);
		jLabel2 = new JLabel();
		// Labels holding only spaces act as side padding around the centre panel.
		jLabel2.setText("         ");
		jPanelOverAll.add(jLabel2, BorderLayout.WEST);
		jLabel6 = new JLabel();
		jLabel6.setDisabledIcon(null);
		jLabel6.setText("   ");
		jPanelOverAll.add(jLabel6, BorderLayout.NORTH);
		jLabel7 = new JLabel();
		jLabel7.setText("         ");
		jPanelOverAll.add(jLabel7, BorderLayout.EAST);
		jPanel2 = new JPanel();
		jPanel2.setLayout(new GridLayout(2, 1));
		jLabel8 = new JLabel();
		jLabel8.setText("    ");
		jPanel2.add(jLabel8);
		jLabel9 = new JLabel();
		jLabel9.setText("   ");
		jPanel2.add(jLabel9);
		jPanelOverAll.add(jPanel2, BorderLayout.SOUTH);
		getContentPane().add(jPanelOverAll);

	}//GEN-END:initComponents

	/**
	 * Repeats closeDialog, so Ok ends the program just as the close box does.
	 */
	final void jButtonOkMouseReleased(MouseEvent evt)
	{
		setVisible(false);
		dispose();
		System.exit(0);
	}
	
	/**
	* @param args the command line arguments
	*/
	public static void main (String args[])
	{
	 	// Runs the dialog alone, non-modal, with a new Frame as its parent; show makes it visible.
	 	new LastMessageJDialog(new Frame(), false).show();
	}
	
	public void setInPlace()
	{
		
		Dimension screenDimension =
				Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog: on a 1920x1080 screen a 300x200 dialog is placed at (810, 440).
		setLocation((screenDimension.width - getSize().width) / 2,
						(screenDimension.height - getSize().height) / 2); 
	}
	
	private javax.swing.JPanel jPanelOverAll;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;

	private javax.swing.JLabel jLabel1;
	private javax.swing.JButton jButtonOk;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;	
}
