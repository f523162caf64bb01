/*
 * Shows a fixed 550 by 300 AWT window, centred, with one field for the submission id and Continue
 * and Cancel buttons at absolute positions. Both buttons act on a mouse release, or on releasing
 * Enter or Space. Continue writes the id into the mediator's Data and then asks the mediator to
 * fetch that timesheet. Cancel and the close box both lead back to manage(), so leaving this frame
 * by any route calls the mediator again.
 */
package gardeto.managerapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;
import gardeto.Data;

/**
 * Asks the signing manager for a timesheet submission id, stores it in the mediator's Data and
 * asks the mediator to retrieve that timesheet. Cancel and closing go back to manage().
 */
public class TimeSheetRequestFrame extends Frame {
	private TextField textFieldSubmissionID;
	GardeToManagerMediator aGardeToManagerMediator = null;
	protected Data aData = null;

	public TimeSheetRequestFrame(GardeToManagerMediator mediator) {
		aGardeToManagerMediator = mediator;
		// This is the same Data object the mediator holds; retrieveClientTimeSheet() takes no
		// argument and reads the id from it.
		aData = aGardeToManagerMediator.getData();
		initComponents();
		// The size is set first so setInPlace centres the final size; on a 1920 by 1080 screen the
		// origin is (685, 390).
		setSize(550, 300);
		setResizable(false);
		setInPlace();
	}

	private void initComponents() {
		setTitle("Timesheet Request Window");
		// Closing from the title bar is routed to Cancel, so it too returns to manage().
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				buttonCancelReleased();
			}
		});
		setLayout(new AbsoluteLayout());

		textFieldSubmissionID = new TextField();
		add(textFieldSubmissionID, new AbsoluteConstraints(220, 60, 270, 30));
		Label label2 = new Label();
		label2.setText("Timesheet submission id");
		add(label2, new AbsoluteConstraints(70, 60, 150, 20));

		Button buttonContinue = new Button();
		buttonContinue.setLabel("Continue");
		buttonContinue.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE)
					buttonContinueReleased();
			}
		});
		buttonContinue.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				buttonContinueReleased();
			}
		});
		add(buttonContinue, new AbsoluteConstraints(60, 130, 430, 40));

		Button buttonCancel = new Button();
		buttonCancel.setLabel("Cancel");
		buttonCancel.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE)
					buttonCancelReleased();
			}
		});
		buttonCancel.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				buttonCancelReleased();
			}
		});
		add(buttonCancel, new AbsoluteConstraints(60, 200, 430, 40));
	}

	final void buttonContinueReleased() {
		// An empty id does nothing and keeps the window open; any non-empty text, even spaces, is
		// passed on unchecked.
		if (textFieldSubmissionID.getText().length() < 1)
			return;
		aData.setSubmissionID(textFieldSubmissionID.getText());
		setVisible(false);
		// The frame is disposed before the mediator call, so it is gone by the time the timesheet
		// is retrieved.
		dispose();
		aGardeToManagerMediator.retrieveClientTimeSheet();
	}

	final void buttonCancelReleased() {
		setVisible(false);
		dispose();
		// Hands control back to the mediator's main manager step instead of just closing, unlike
		// Cancel on the sign-on window.
		aGardeToManagerMediator.manage();
	}

	/**
	 * This method is used to centre the frame on the screen.
	 */
	public void setInPlace() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres by halving the leftover space on each axis with integer division.
		setLocation((dim.width - getSize().width) / 2, (dim.height - getSize().height) / 2);
	}
}
