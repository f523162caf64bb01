/*
 * Collects a new password in a fixed-size, centred window and hands it to GardeToEmployeeMediator.
 * The one-argument constructor takes the shared Data object from the mediator. Continue stays
 * disabled until the field holds at least one character. On Continue the text is stored with
 * setNewPassWord and the same Data is passed back through submitNewPassword. Cancel and closing
 * the window return control through manage() instead. Each exit path hides and disposes this frame
 * before calling the mediator, so the next window the mediator opens is not shown alongside this
 * one.
 */
package gardeto.employeeapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;
import gardeto.Data;

/**
 * Class for password change
 */
public class ChangePassWordFrame extends Frame 
{
	private TextField textFieldNewPassWord;
	private Label label2;
	private Button buttonContinue;
    private Button buttonCancel;

    /**
     * Receives every exit from this frame; only the one-argument constructor sets it.
     */
    GardeToEmployeeMediator aGardeToEmployeeMediator=null;
	/**
	 * Data object shared with the mediator: it is read once in the constructor, gets the new
	 * password, and is sent back as the same instance.
	 */
	protected Data aData=null;
    /** Creates new form ChangePassWordFrame */
    public ChangePassWordFrame()
	{
        initComponents ();
        setInPlace();
	}

	public ChangePassWordFrame(GardeToEmployeeMediator aGardeToEmployeeMediator)
	{
		this.aGardeToEmployeeMediator = aGardeToEmployeeMediator;
		aData = this.aGardeToEmployeeMediator.getData();   // setting the data object
        initComponents ();
	    setResizable(false);
	    // setInPlace must come after initComponents, because it centres using the 550 by 300 size
	    // set there; on a 1920 by 1080 screen the window lands at (685, 390).
	    setInPlace();
	}

    private void initComponents() {
        setSize(550,300);

        setTitle("Change Password Window");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
		setLayout(new AbsoluteLayout());

        textFieldNewPassWord=new TextField();
		textFieldNewPassWord.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent evt) {
				textFieldNewPassWordKeyReleased(evt);
			}
		});

		add(textFieldNewPassWord,
            new AbsoluteConstraints(220,60,270,30));

        label2 = new Label();
		label2.setText("New password");
		add(label2,
            new AbsoluteConstraints(70,60,120,20));


        buttonContinue = new Button();
        buttonContinue.setLabel("Continue");
		// Starts disabled because the text field starts empty; textFieldNewPassWordKeyReleased
		// turns it on once text is typed.
		buttonContinue.setEnabled(false);

		buttonContinue.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent evt) {
				buttonContinueKeyReleased(evt);
			}
		});

        buttonContinue.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(MouseEvent evt) {
				buttonContinueMouseReleased(evt);
			}
		});

		add(buttonContinue,
           new AbsoluteConstraints(60,130,430,40));

		buttonCancel = new Button();
		buttonCancel.setLabel("Cancel");

		buttonCancel.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent evt) {
				buttonCancelKeyReleased(evt);
			}
		});

		buttonCancel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(MouseEvent evt) {
				buttonCancelMouseReleased(evt);
			}
		});

		add(buttonCancel,
			new AbsoluteConstraints(60,200,430,40));
    }

	final void buttonCancelKeyReleased(KeyEvent evt)
	{
		// Only an Enter or Space released while the button has focus counts as a press; any other
		// key, such as Tab, is ignored.
		if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
		setVisible(false);
        dispose();
		aGardeToEmployeeMediator.manage();
	}

	final void buttonCancelMouseReleased(MouseEvent evt)
	{
		setVisible(false);
        dispose();
		aGardeToEmployeeMediator.manage();
	}

	final void buttonContinueKeyReleased(KeyEvent evt)
	{
		if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
		// Checks for empty text again, apart from the button's enabled state, so an empty string
		// is never stored as the new password.
		if(textFieldNewPassWord.getText().length()<1) return;
		//otherwise submit the new password
		aData.setNewPassWord(textFieldNewPassWord.getText());

		setVisible(false);
        dispose();

		aGardeToEmployeeMediator.submitNewPassword(aData);
	}

	final void buttonContinueMouseReleased(MouseEvent evt)
	{
		// The mouse path applies the same empty-text rule as the key path, and both must keep
		// storing the password before the frame is disposed.
		if(textFieldNewPassWord.getText().length()<1) return;

		aData.setNewPassWord(textFieldNewPassWord.getText());
		setVisible(false);
        dispose();

		aGardeToEmployeeMediator.submitNewPassword(aData);
	}

    /** Close the window and return to the mediator */
    final void exitForm(WindowEvent evt) 
	{
        setVisible(false);
        dispose();

		aGardeToEmployeeMediator.manage();
    }

    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) 
	{
		new ChangePassWordFrame().show ();
    }

	public void setInPlace()
	{
		Dimension screenDimension=Toolkit.getDefaultToolkit().getScreenSize();
		setLocation ((screenDimension.width - getSize().width) / 2,(screenDimension.height - getSize().height) / 2);
	}

	/**
	 * Runs after each key release, so deleting the last character disables Continue again; a text
	 * change that comes from no key release leaves the button state as it was until the next key.
	 */
	final void textFieldNewPassWordKeyReleased(KeyEvent evt)
	{
		if(textFieldNewPassWord.getText().length()<1)
			buttonContinue.setEnabled(false);
		else
			buttonContinue.setEnabled(true);
	}

}
