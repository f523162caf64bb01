/*
 * Shows a fixed window with one text field for a new password, plus Continue and Cancel buttons
 * placed at absolute pixel positions. The mediator passed to the constructor supplies the shared
 * Data object. Continue writes the typed text into that object with setNewPassWord, closes the
 * window and hands the same object to the mediator's submitNewPassword. Cancel, or closing the
 * window, disposes it and returns control through the mediator's manage(). Continue stays disabled
 * until the field holds at least one character, and each button acts on a mouse release or on
 * Enter or Space.
 */
package gardeto.managerapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;
import gardeto.Data;

/**
 * This class provides the
 * Graphic User Interface (GUI) frame for changing the password in the Timesheets Manager Applet system.
 */
public class ChangePassWordFrame extends Frame {
	// Variables declaration
	private TextField textFieldNewPassWord;
	private Label label2;
	private Button buttonContinue;
	private Button buttonCancel;
	/**
	 * Receives control whenever this window closes, through manage() or submitNewPassword(); it
	 * stays null when the no-argument constructor is used.
	 */
	GardeToManagerMediator aGardeToManagerMediator= null;
	
	/**
	 * Taken from the mediator at construction; Continue stores the new password on this instance
	 * and sends the same instance back.
	 */
	protected Data aData = null;
	
	public ChangePassWordFrame() {
		initComponents();
		setInPlace();		
	}
	
	public ChangePassWordFrame(GardeToManagerMediator mediator) {
		aGardeToManagerMediator = mediator;
		aData = aGardeToManagerMediator.getData();
		initComponents();
		setResizable(false);
		// Centring reads the frame's current size, so it must run after initComponents has set the
		// size to 550 by 300.
		setInPlace();
	}
	
	private void initComponents() {
		setSize(550, 300);
		setTitle("Change Password Window");
		
		addWindowListener(new WindowAdapter() { 
			public void windowClosing(WindowEvent e) { 
				exitForm(e);
			}
    	});
		
		setLayout(new AbsoluteLayout());		
		
		textFieldNewPassWord = new TextField();
		textFieldNewPassWord.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				textFieldNewPassWordKeyReleased(e);
			}
		});
		
		add(textFieldNewPassWord, new AbsoluteConstraints(220, 60, 270, 30));
		
		label2 = new Label();
		label2.setText("New password");
		add(label2, new AbsoluteConstraints(70, 60, 120, 20));
		
		buttonContinue = new Button();
		buttonContinue.setLabel("Continue");
		// Starts disabled; textFieldNewPassWordKeyReleased enables it once the field has text.
		buttonContinue.setEnabled(false);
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
		
		buttonCancel = new Button();
		buttonCancel.setLabel("Cancel");
		buttonCancel.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				buttonCancelKeyReleased(e);
			}
		});
		
		buttonCancel.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent e) { 
				buttonCancelMouseReleased(e);
			}
		});
		
		add(buttonCancel, new AbsoluteConstraints(60, 200, 430, 40));
	}
	
	public static void main(String args[]) {
		new ChangePassWordFrame().show();
	}
	
    /**
     * This method is used to centre the frame on the screen.
     */
	public void setInPlace() {
		Dimension dim =  Toolkit.getDefaultToolkit().getScreenSize();
		// For a 1920 by 1080 screen and a 550 by 300 frame this gives (685, 390); integer division
		// drops any half pixel.
		setLocation((dim.width-this.getSize().width)/2, (dim.height-this.getSize().height)/2);
	}
	
	// Continue is only enabled once a new password has been typed
	final void textFieldNewPassWordKeyReleased(KeyEvent event) {
		// Runs after every key release, so deleting the last character disables Continue again.
		if(textFieldNewPassWord.getText().length() < 1) {
			buttonContinue.setEnabled(false);
		}
		else {
			buttonContinue.setEnabled(true);
		}
	}
	
	final void buttonCancelKeyReleased(java.awt.event.KeyEvent event) {
			// Only Enter or Space activate the button from the keyboard; other keys released while
			// it has focus are ignored.
			if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
			setVisible(false);
			dispose();
			// Called after dispose, so this window is already gone when the mediator continues.
			aGardeToManagerMediator.manage();
	}
	
	final void buttonCancelMouseReleased(java.awt.event.MouseEvent event) {
		setVisible(false);
		dispose();
		aGardeToManagerMediator.manage();
    }
	
	final void buttonContinueKeyReleased(java.awt.event.KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
		//fullfill all the data
		if(textFieldNewPassWord.getText().length() < 1)	return;
		aData.setNewPassWord(this.textFieldNewPassWord.getText());
		
		setVisible(false);
		dispose();
		// The mediator receives the Data instance taken in the constructor, now carrying the new
		// password.
		aGardeToManagerMediator.submitNewPassword(aData);			
	}
	
	/**
	 * The mouse path has no key filter, but it applies the same empty-field check as the keyboard
	 * path.
	 */
	final void buttonContinueMouseReleased(java.awt.event.MouseEvent event) {
		//fullfill all the data
		if(textFieldNewPassWord.getText().length() < 1)	return;
		aData.setNewPassWord(this.textFieldNewPassWord.getText());
		
		setVisible(false);
		dispose();
		aGardeToManagerMediator.submitNewPassword(aData);			
    }
	
	final void exitForm (java.awt.event.WindowEvent event) {
			setVisible(false);
			dispose();
			// Closing from the title bar behaves like Cancel, so no password is stored.
			aGardeToManagerMediator.manage();
	}
}
