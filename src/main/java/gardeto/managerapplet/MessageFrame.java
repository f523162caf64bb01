/*
 * Shows a one-line message centred in a label above an Ok button, and returns control to the
 * mediator's manage() when dismissed. The message comes either from the static
 * GardeToManagerMediator.getMessage() or from a string passed to the constructor. The default
 * label text remains only with the no-argument constructor. Ok, by mouse release or by Enter or
 * Space, and the close box all hide the frame, dispose it and call manage().
 */
package gardeto.managerapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;

/**
 * This class provides the message
 * Graphic User Interface (GUI) frame for the Timesheets Manager Applet system.
 */
public class MessageFrame extends Frame {
	// Variables declaration
	private Label labelMessage;
	private Button buttonContinue;
	GardeToManagerMediator aGardeToManagerMediator= null;
	
	public MessageFrame() {
		initComponents();
        setResizable(false);
		setInPlace();
	}
	
	public MessageFrame(GardeToManagerMediator mediator) {
		aGardeToManagerMediator = mediator;
		initComponents();
		// Reads the message once, here; the label is not refreshed if the mediator's message
		// changes later.
		labelMessage.setText(GardeToManagerMediator.getMessage());
		setResizable(false);
		setInPlace();
	}

	public MessageFrame(GardeToManagerMediator mediator, String message) {
		aGardeToManagerMediator = mediator;
		initComponents();
		// Overwrites the default text set in initComponents, which is why this must run after that
		// call.
		labelMessage.setText(message);
		setResizable(false);
		setInPlace();
	}
	
	private void initComponents() {
		setSize(550, 300);
		addWindowListener(new WindowAdapter() { 
			public void windowClosing(WindowEvent e) { 
				exitForm(e);
			}
		});
		
		setLayout(new AbsoluteLayout());		
		
		labelMessage = new Label();
		labelMessage.setText("Timesheet submission id");
		labelMessage.setAlignment(Label.CENTER);
		// The label spans x 70 to 480 and centres its text within that 410-pixel width.
		add(labelMessage, new AbsoluteConstraints(70, 60, 410, 20));
		
		buttonContinue = new Button();
		buttonContinue.setLabel("Ok");
		buttonContinue.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				buttonContinueKeyReleased(e);
			}
		});
		
		buttonContinue.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent e) { 
				buttonContinueMouseReleased(e);
			}
		});
		
		add(buttonContinue, new AbsoluteConstraints(60, 130, 430, 40));
	}
	
	public static void main(String args[]) {
		new MessageFrame().show();
	}
	
    /**
     * This method is used to centre the frame on the screen.
     */
	public void setInPlace() {
		Dimension dim =  Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((dim.width-this.getSize().width)/2, (dim.height-this.getSize().height)/2);
	}
	
	final void buttonContinueKeyReleased(java.awt.event.KeyEvent event) {
		// Only Enter or Space dismiss the window from the keyboard; other keys are ignored.
		if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
		setVisible(false);
		dispose();
		// Control returns to the mediator only after this frame is disposed.
		aGardeToManagerMediator.manage();
	}
	
	final void buttonContinueMouseReleased(java.awt.event.MouseEvent event) {
		setVisible(false);
		dispose();
		aGardeToManagerMediator.manage();
    }
	
	/**
	 * Closing the window is treated the same as pressing Ok.
	 */
	final void exitForm (java.awt.event.WindowEvent event) {
		setVisible(false);
		dispose();
		aGardeToManagerMediator.manage();
	}
}
