/*
 * Builds a fixed 550 by 500 AWT window, centred on the screen, with its controls at absolute pixel
 * positions. Each of the three buttons acts on a mouse release, or on releasing Enter or Space
 * while it has focus. Sign on and Forgot copy the typed values into the Data object shared with
 * the mediator. They then dispose the frame, and only after that call the mediator, whose methods
 * take no arguments and read that Data.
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
 * Sign-on window of the signing manager: the email and password go into the mediator's Data, then
 * to signOn(), or the email alone to forgotPassword(). Cancel or closing only disposes the frame.
 */
public class SignOnFrame extends Frame {
	private TextField textFieldEMail;
	private TextField textFieldPassWord;
	GardeToManagerMediator aGardeToManagerMediator = null;
	/**
	 * This is the mediator's own Data object, not a copy made here, so the values the handlers
	 * write are the ones the mediator reads.
	 */
	protected Data aData = null;

	public SignOnFrame(GardeToManagerMediator mediator) {
		aGardeToManagerMediator = mediator;
		aData = aGardeToManagerMediator.getData();
		initComponents();
		// The size is set before setInPlace because centring reads getSize(); on a 1920 by 1080
		// screen the frame lands at (685, 290).
		setSize(550, 500);
		setResizable(false);
		setInPlace();
	}

	private void initComponents() {
		setTitle("Sign on Window");
		// Closing from the title bar runs the same path as Cancel, so the mediator is not called.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				buttonCancelReleased();
			}
		});
		setLayout(new AbsoluteLayout());

		Label label1 = new Label();
		label1.setText("Your email");
		add(label1, new AbsoluteConstraints(70, 70, 130, 20));
		textFieldEMail = new TextField();
		add(textFieldEMail, new AbsoluteConstraints(220, 60, 270, 30));

		Label label2 = new Label();
		label2.setText("Your password");
		add(label2, new AbsoluteConstraints(70, 110, 120, 20));
		textFieldPassWord = new TextField();
		textFieldPassWord.setEchoChar('*');
		add(textFieldPassWord, new AbsoluteConstraints(220, 110, 270, 30));

		Button buttonContinue = new Button();
		buttonContinue.setLabel("Sign on");
		buttonContinue.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Only Enter and Space trigger the action; any other released key, such as Shift,
				// leaves the frame open.
				if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE)
					buttonContinueReleased();
			}
		});
		buttonContinue.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				buttonContinueReleased();
			}
		});
		add(buttonContinue, new AbsoluteConstraints(70, 180, 430, 40));

		Button buttonForgot = new Button();
		buttonForgot.setLabel("Forgot my password");
		buttonForgot.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE)
					buttonForgotReleased();
			}
		});
		buttonForgot.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				buttonForgotReleased();
			}
		});
		add(buttonForgot, new AbsoluteConstraints(70, 250, 430, 40));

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
		add(buttonCancel, new AbsoluteConstraints(70, 320, 430, 40));
	}

	final void buttonContinueReleased() {
		// An empty email or password returns silently: nothing is stored, no message is shown and
		// the window stays open.
		if (textFieldEMail.getText().length() < 1 || textFieldPassWord.getText().length() < 1)
			return;
		aData.setEmail(textFieldEMail.getText());
		aData.setPassWord(textFieldPassWord.getText());
		// The frame is hidden and disposed before signOn() runs, so it is already gone whatever
		// the mediator does next.
		setVisible(false);
		dispose();
		aGardeToManagerMediator.signOn();
	}

	final void buttonForgotReleased() {
		// Only the email is needed here; the password field is ignored and not copied into Data.
		if (textFieldEMail.getText().length() < 1)
			return;
		aData.setEmail(textFieldEMail.getText());
		setVisible(false);
		dispose();
		aGardeToManagerMediator.forgotPassword();
	}

	final void buttonCancelReleased() {
		// Unlike the other two buttons, this path calls nothing on the mediator.
		setVisible(false);
		dispose();
	}

	/**
	 * This method is used to centre the frame on the screen.
	 */
	public void setInPlace() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Halves the free space on each axis with integer division; a frame larger than the screen
		// would get a negative origin.
		setLocation((dim.width - getSize().width) / 2, (dim.height - getSize().height) / 2);
	}
}
