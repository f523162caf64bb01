/*
 * Shows the manager's start window with three stacked buttons: approve or reject a timesheet,
 * change the password, and exit. The first two buttons hide and dispose this frame and then ask
 * the mediator to open the next window, through showConfirmationFrame() or
 * showChangePassWordFrame(). Exit and the window's close box only dispose the frame and make no
 * mediator call. Each button acts on a mouse release, or on Enter or Space released while it has
 * focus.
 */
package gardeto.managerapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;

/**
 * This class provides the main
 * Graphic User Interface (GUI) frame for the Timesheets Manager Applet system.
 */
public class ManagerMainFrame extends Frame {
	// Variables declaration
	private Button buttonConfirm, buttonChangePassWord, buttonExit;
	/**
	 * Receives control when a choice other than Exit is made; the no-argument constructor used by
	 * main leaves it null.
	 */
	GardeToManagerMediator aGardeToManagerMediator= null;
	
	public ManagerMainFrame() {
		initComponents();
		setResizable(false);
		// The size is set after initComponents and before setInPlace, because centring subtracts
		// the current width and height. If no size were set yet, the frame's corner, not its
		// centre, would land mid-screen.
		setSize(550, 300);
		setInPlace();
	}
	
	public ManagerMainFrame(GardeToManagerMediator mediator) {
		aGardeToManagerMediator = mediator;
		initComponents();
		setResizable(false);
		setSize(550, 300);
		setInPlace();
	}
	
	private void initComponents() {
		setTitle("Online Solutions");
		
		addWindowListener(new WindowAdapter() { 
			public void windowClosing(WindowEvent e) { 
				exitForm(e);
			}
		});
		
		setLayout(new AbsoluteLayout());

		buttonConfirm = new Button();
		buttonConfirm.setLabel("Approve/reject a timesheet");
		buttonConfirm.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				buttonConfirmKeyReleased(e);
			}
		});
		
		buttonConfirm.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent e) { 
				buttonConfirmMouseReleased(e);
			}
		});
		
		// All three buttons share x 60 and width 430 and are 40 high, at y 60, 130 and 200, inside
		// the 550 by 300 window.
		add(buttonConfirm, new AbsoluteConstraints(60, 60, 430, 40));
		
		buttonChangePassWord = new Button();
		buttonChangePassWord.setLabel("Change my password");
		buttonChangePassWord.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				buttonChangePassWordKeyReleased(e);
			}
		});
		
		buttonChangePassWord.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent e) { 
				buttonChangePassWordMouseReleased(e);
			}
		});
		
		add(buttonChangePassWord, new AbsoluteConstraints(60, 130, 430, 40));
		
		buttonExit = new Button();
		buttonExit.setLabel("Exit");
		buttonExit.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				buttonExitKeyReleased(e);
			}
		});
		
		buttonExit.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent e) { 
				buttonExitMouseReleased(e);
			}
		});
		
		add(buttonExit, new AbsoluteConstraints(60, 200, 430, 40));
	}
	
	/**
	 * Opens the frame with no mediator attached.
	 */
	public static void main(String args[]) {
		new ManagerMainFrame().show();
	}
	
    /**
     * This method is used to centre the frame on the screen.
     */
	public void setInPlace() {
		Dimension dim =  Toolkit.getDefaultToolkit().getScreenSize();
		// A screen smaller than the frame gives negative coordinates; for example, a
		// 500-pixel-wide screen gives x = (500 - 550) / 2 = -25.
		setLocation((dim.width-this.getSize().width)/2, (dim.height-this.getSize().height)/2);
	}
	
	final void buttonConfirmKeyReleased(java.awt.event.KeyEvent event) {
		// Keys other than Enter and Space pass through, so releasing Tab on the button does not
		// trigger it.
		if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
		setVisible(false);
		dispose();
		// The frame is disposed before the mediator is asked for the next window, so only one of
		// these windows stays open.
		aGardeToManagerMediator.showConfirmationFrame();
	}
	
	final void buttonConfirmMouseReleased(java.awt.event.MouseEvent event) {
		setVisible(false);
		dispose();
		aGardeToManagerMediator.showConfirmationFrame();
    }
	
	final void buttonChangePassWordKeyReleased(java.awt.event.KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
		setVisible(false);
		dispose();
		aGardeToManagerMediator.showChangePassWordFrame();
	}
	
	final void buttonChangePassWordMouseReleased(java.awt.event.MouseEvent event) {
		setVisible(false);
		dispose();
		aGardeToManagerMediator.showChangePassWordFrame();
    }
	
	final void buttonExitKeyReleased(java.awt.event.KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
		setVisible(false);
		// Exit ends only this frame; unlike the other choices, it passes nothing back to the
		// mediator.
		dispose();
	}
	
	final void buttonExitMouseReleased(java.awt.event.MouseEvent event) {
		setVisible(false);
		dispose();
    }
	
	/**
	 * The close box does the same as Exit: it disposes the frame without a mediator call.
	 */
	final void exitForm (java.awt.event.WindowEvent event) {
		setVisible(false);
		dispose();
	}
}
