/*
 * Builds a 500 by 400 Swing dialog centred on the screen, with a subject field on top, a
 * line-wrapping message area in a scroll pane, and Send and Cancel side by side below. Send fills
 * the caller's EmailData with the subject, the text and the admin address as sender. It then marks
 * the data for sending, runs it on a new thread and closes the dialog.
 */
package gardeto.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import gardeto.Util;
import gardeto.server.eng.EmailData;

/**
 * Dialog for writing an email; Send hands the EmailData to a new thread, whose run() picks the
 * recipients.
 */
public class SendEmailGUI extends JDialog
{
	private JTextField jTextFieldSubject;
	private JTextArea jTextAreaMessage;
	private JButton jButtonSend;
	private JButton jButtonCancel;
	/**
	 * Supplied by the caller and filled in place; it must be Runnable because it is handed to a
	 * Thread.
	 */
	protected EmailData aEmailData = null;

public SendEmailGUI ( Frame ownerFrame , boolean modalBln , EmailData emailData )
{
	super ( ownerFrame , modalBln ) ;
	aEmailData = emailData ;
	initComponents () ;
	setSize ( 500 , 400 ) ;
	setLocationRelativeTo ( null ) ;
}
private void initComponents()
{
	setTitle("Send email");
	getContentPane().setLayout(new BorderLayout ( 0 , 0 ));

	JPanel jPanelSubject = new JPanel(new BorderLayout ( 5 , 5 ));
	jPanelSubject.add(new JLabel("Subject"), BorderLayout.WEST);
	jTextFieldSubject = new JTextField();
	jPanelSubject.add(jTextFieldSubject, BorderLayout.CENTER);
	getContentPane().add(jPanelSubject, BorderLayout.NORTH);

	jTextAreaMessage = new JTextArea();
	jTextAreaMessage.setLineWrap(true);
	getContentPane().add(new JScrollPane(jTextAreaMessage), BorderLayout.CENTER);

	JPanel jPanelButton = new JPanel(new GridLayout ( 1 , 2 ));
	jButtonSend = new JButton("Send");
	// Only mouse listeners are attached, so activating a button from the keyboard does nothing
	// here.
	jButtonSend.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonSendMouseReleased(e);
		}
	}) ;
	jPanelButton.add(jButtonSend);
	jButtonCancel = new JButton("Cancel");
	jButtonCancel.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonCancelMouseReleased(e);
		}
	}) ;
	jPanelButton.add(jButtonCancel);
	getContentPane().add(jPanelButton, BorderLayout.SOUTH);
}
final void jButtonCancelMouseReleased(MouseEvent componentActionEvent)
{
	setVisible ( false ) ;
	dispose () ;
}
/**
 * The subject and message are taken as typed, even when empty.
 */
final void jButtonSendMouseReleased(MouseEvent componentActionEvent)
{
	aEmailData.setSubject ( jTextFieldSubject.getText() ) ;
	aEmailData.setContent ( jTextAreaMessage.getText() ) ;
	aEmailData.setSender ( Util.getAdminEmailAddress() ) ;
	// All fields are set before the thread starts, so run() sees them; the dialog closes without
	// waiting for the mail to go.
	aEmailData.setSend ( true ) ;
	new Thread ( aEmailData ).start() ;
	setVisible ( false ) ;
	dispose () ;
}
}
