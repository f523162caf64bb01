/*
 * Shows a fixed-size, centred AWT window where an employee types an email and a password, then
 * signs on, asks for a forgotten password, or cancels. Each button acts on a mouse release and
 * also on Enter or Space released while it has focus, and both handlers for a button do the same
 * work. Sign-on and forgot-password copy the typed text into the Data object taken from the
 * mediator, close this window, and only then hand control to the mediator. Cancel and the close
 * box only dispose the window.
 */
package gardeto.employeeapplet;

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

public class SignOnFrame extends Frame {
    private Label label1;
    private TextField textFieldEMail;
    private Label label2;
    private TextField textFieldPassWord;
    private Button buttonContinue;
    private Button buttonForgot;
    private Button buttonCancel;
    /**
     * Source of the shared Data and receiver of control after sign-on or forgot-password; stays
     * null when the no-argument constructor is used.
     */
    protected GardeToEmployeeMediator aGardeToEmployeeMediator = null;
    /**
     * Shared record fetched from the mediator; the handlers write the typed email and password
     * here for the mediator to read in signOn or forgotPassword.
     */
    Data aData = null;

    /**
     * Used by main; leaves the mediator and Data null.
     */
    public SignOnFrame() {
        initComponents();                
        // The size must be set before setInPlace, because centring reads the current frame size.
        this.setSize(550, 500);
        this.setResizable(false);
        setInPlace();
    }


    public SignOnFrame(GardeToEmployeeMediator aGardeToEmployeeMediator) {
        this.aGardeToEmployeeMediator = aGardeToEmployeeMediator;
        aData = this.aGardeToEmployeeMediator.getData();
        initComponents();                
        this.setSize(550, 500);
        this.setResizable(false);
        setInPlace();
    }


    /**
     * Only Enter or Space act; any other key released on the button, such as Tab moving focus, is
     * ignored.
     */
    final void buttonCancelKeyReleased(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        this.setVisible(false);
        this.dispose();
    }


    final void buttonCancelMouseReleased(MouseEvent event) {
        this.setVisible(false);
        this.dispose();
    }


    final void buttonContinueKeyReleased(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        // Both fields need at least one character; otherwise the handler returns and the window
        // stays open with nothing stored.
        if ((textFieldEMail.getText().length() < 1) ||
            (textFieldPassWord.getText().length() < 1))
            return;

        aData.setEmail(textFieldEMail.getText());
        aData.setPassWord(textFieldPassWord.getText());
        // The window is disposed before signOn is called, so control passes to the mediator with
        // this frame already gone.
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.signOn();
    }


    /**
     * Same steps as the key handler, without the key check.
     */
    final void buttonContinueMouseReleased(MouseEvent event) {
        if ((textFieldEMail.getText().length() < 1) ||
            (textFieldPassWord.getText().length() < 1))
            return;

        aData.setEmail(textFieldEMail.getText());
        aData.setPassWord(textFieldPassWord.getText());
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.signOn();
    }


    final void buttonForgotKeyReleased(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        // Only the email is required and copied; the password field is ignored on this path.
        if (textFieldEMail.getText().length() < 1)
            return;

        aData.setEmail(textFieldEMail.getText());
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.forgotPassword();
    }


    final void buttonForgotMouseReleased(MouseEvent event) {
        if (textFieldEMail.getText().length() < 1)
            return;

        aData.setEmail(textFieldEMail.getText());
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.forgotPassword();
    }

  
      
    /**
     * Closing through the close box disposes this frame without calling the mediator.
     */
    final void exitForm(WindowEvent event) {
        this.setVisible(false);
        this.dispose();
    }


    /**
     * Empty: typing triggers no checks, and the fields are validated only when a button is used.
     */
    final void textFieldEMailKeyReleased(KeyEvent event) {
    }


    final void textFieldPassWordKeyReleased(KeyEvent event) {
    }


    /**
     * Builds every component, places it through the absolute layout, and routes each listener to
     * the handler methods above; called once from each constructor.
     */
    private void initComponents() {
        this.setTitle("Sign on Window");
        this.addWindowListener(new
                               WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                exitForm(event);
            }
        });
        this.setLayout(new AbsoluteLayout());
        label1 = new Label();
        label1.setText("Your email");
        this.add(label1, new AbsoluteConstraints(70, 70, 130, 20));
        textFieldEMail = new TextField();
        textFieldEMail.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldEMailKeyReleased(event);
            }
        });
        this.add(textFieldEMail, new AbsoluteConstraints(220, 60, 270, 30));
        label2 = new Label();
        label2.setText("Your password");
        this.add(label2, new AbsoluteConstraints(70, 110, 120, 20));
        textFieldPassWord = new TextField();
        // Typed password characters are displayed as asterisks.
        textFieldPassWord.setEchoChar('*');
        textFieldPassWord.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldPassWordKeyReleased(event);
            }
        });
        this.add(textFieldPassWord, new AbsoluteConstraints(220, 110, 270, 30));
        buttonContinue = new Button();
        buttonContinue.setLabel("Sign on");
        buttonContinue.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                buttonContinueKeyReleased(event);
            }
        });
        buttonContinue.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonContinueMouseReleased(event);
            }
        });
        this.add(buttonContinue, new AbsoluteConstraints(70, 180, 430, 40));
        buttonForgot = new Button();
        buttonForgot.setLabel("Forgot my password");
        buttonForgot.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                buttonForgotKeyReleased(event);
            }
        });
        buttonForgot.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonForgotMouseReleased(event);
            }
        });
        this.add(buttonForgot, new AbsoluteConstraints(70, 250, 430, 40));
        buttonCancel = new Button();
        buttonCancel.setLabel("Cancel");
        buttonCancel.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                buttonCancelKeyReleased(event);
            }
        });
        buttonCancel.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                buttonCancelMouseReleased(event);
            }
        });
        this.add(buttonCancel, new AbsoluteConstraints(70, 320, 430, 40));
    }


    /**
     * Shows the frame without a mediator.
     */
    public static void main(String args[]) {
        new SignOnFrame().show();
    }


    // Centres the frame on the screen.
    public void setInPlace() {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: a 1920x1080 screen and a 550x500 frame give a location of (685, 290).
        this.setLocation((dim.width - this.getSize().width) / 2,
                         (dim.height - this.getSize().height) / 2);
    }

}
