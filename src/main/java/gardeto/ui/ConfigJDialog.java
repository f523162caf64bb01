/*
 * Edits the server settings in a modal dialog of eight labelled fields and two buttons. The
 * constructor builds the widgets, fills them from what Util.readServerData returns (or starts a
 * new ServerData when that is null), then sizes and centres the window. Small package-private
 * listener classes forward each field's key releases and each button's mouse releases back into
 * handler methods here. Every key handler re-checks all eight fields and enables Configure only
 * while each holds some text. Configure copies the text into the shared serverData object, parsing
 * four fields as integers, saves it through Util and closes; Cancel and the window close button
 * only close.
 */
package gardeto.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;
import gardeto.Util;
import gardeto.server.ServerData;

/**
 * Dialog for editing the server configuration.
 */
public class ConfigJDialog extends javax.swing.JDialog {

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    /**
     * Four of the eight inputs are WholeNumberField instances, and their text is later passed to
     * Integer.parseInt, so it must parse as an int for Configure to save.
     */
    private WholeNumberField jTextFieldPortNum;
    private JTextField jTextFieldMailServer;
    private JTextField jTextFieldEamilAddress;
    private WholeNumberField jTextFieldManagerDayNum;
    private JTextField jTextFieldEmployAppURL;
    private JTextField jTextFieldManagerAppURL;
    private WholeNumberField jTextFieldDeleteNumDay;
    private WholeNumberField jTextFieldEmployeeDayNum;
    private JButton jButtonDone;
    private JButton jButtonCancel;

    /**
     * Set by configure to either the loaded settings or a new object, so it is non-null once
     * configure has run; the Configure handler writes into and saves this same instance.
     */
    protected ServerData serverData = null;

    /**
     * Creates the configuration dialog.
     * @param parent owner frame
     * @param modal ignored; the dialog is always modal
     */
    public ConfigJDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        // initComponents has to run before configure, because configure writes into the text
        // fields it creates; in the reverse order those fields would still be null.
        initComponents();

        configure();
        // The size is set before setInPlace because the centring arithmetic reads getSize(); for
        // example, on a 1920x1080 screen the 550x550 dialog is placed at (685, 265).
        this.setSize(550, 550);
        setInPlace();
    }

    /**
     * Closes the dialog
     */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        // Same two steps as Cancel, so closing from the title bar discards any edits; dispose
        // releases the window's native resources after it is hidden.
        setVisible(false);
        dispose();
    }

    /**
     * Loads the saved server data into the fields, or starts with empty data.
     */
    protected void configure() {
        // A null result is treated as no saved settings and sends control to the else branch
        // below.
        serverData = Util.readServerData();
        if(serverData != null){
            // The stored delete-day count is passed to Util before any field is filled, and only
            // when saved data exists.
            Util.setDayNumDelete(serverData.getDayNumDelete());
            jTextFieldDeleteNumDay.setText(String.valueOf(serverData.getDayNumDelete()));

            // Integers are shown through String.valueOf, so a port of 8080 appears as the text
            // "8080" that the Configure handler later parses back with Integer.parseInt.
            jTextFieldPortNum.setText(String.valueOf(serverData.getPortNum()));
            jTextFieldMailServer.setText(serverData.getMailServer());
            jTextFieldEamilAddress.setText(serverData.getAdminEmailAddress());
            jTextFieldDeleteNumDay.setText(String.valueOf(serverData.getDayNumDelete()));
            jTextFieldManagerDayNum.setText(String.valueOf(serverData.getManagerDayNumReminder()));
            jTextFieldEmployeeDayNum.setText(String.valueOf(serverData.getEmployeeDayNumReminder()));
            jTextFieldEmployAppURL.setText(serverData.getEmployAppURL());
            jTextFieldManagerAppURL.setText(serverData.getManagerAppURL());
        }
        else{
            // With no saved data the fields stay empty, and this fresh object is what the
            // Configure handler fills and saves.
            serverData = new ServerData();
        }
    }

    /**
     * Creates the dialog components.
     */
    private void initComponents(){
        // The window listener routes the title-bar close to closeDialog; AbsoluteLayout is set
        // before any add call so each component is placed by the AbsoluteConstraints passed with
        // it.
        addWindowListener(new      WindowCloseListener(this));
        getContentPane().setLayout(new AbsoluteLayout());
        jLabel1 = new JLabel();
        jLabel1.setText("Port number");
        getContentPane().add(jLabel1, new AbsoluteConstraints(20, 30, 170, 20));
        jLabel2 = new JLabel();
        jLabel2.setText("Mail server address");
        getContentPane().add(jLabel2, new AbsoluteConstraints(20, 80, 120, 20));
        jLabel3 = new JLabel();
        jLabel3.setText("Manager reminder days number");
        getContentPane().add(jLabel3, new AbsoluteConstraints(20, 130, 190, 20));
        jLabel4 = new JLabel();
        jLabel4.setText("Your email address");
        getContentPane().add(jLabel4, new AbsoluteConstraints(20, 180, 120, 20));
        jLabel5 = new JLabel();
        jLabel5.setText("Employee applet URL");
        getContentPane().add(jLabel5, new AbsoluteConstraints(20, 230, 130, 20));
        jLabel6 = new JLabel();
        jLabel6.setText("Manager applet URL");
        getContentPane().add(jLabel6, new AbsoluteConstraints(20, 280, 160, 20));
        jLabel7 = new JLabel();
        jLabel7.setText("Days delete timesheet records");
        getContentPane().add(jLabel7, new AbsoluteConstraints(20, 330, 180, 20));
        jLabel8 = new JLabel();
        jLabel8.setText("Employee reminder days number");
        getContentPane().add(jLabel8, new AbsoluteConstraints(20, 380, 200, 20));
        // Each input's second constraint value is 10 below that of its label (30 vs 20, 130 vs
        // 120, 180 vs 170), pairing it with that label's row. Fields are created in a different
        // order from the labels, so the email field at 170 is added after the manager-days field
        // at 120.
        jTextFieldPortNum = new WholeNumberField(0, 5);
        // Each field gets its own forwarding listener, but all eight handlers run the same check
        // across every field.
        jTextFieldPortNum.addKeyListener(new PortNumKeyListener(this));

        getContentPane().add(jTextFieldPortNum, new AbsoluteConstraints(230, 20, 290, 30));
        jTextFieldMailServer = new JTextField();
        jTextFieldMailServer.addKeyListener(new MailServerKeyListener(this));

        getContentPane().add(jTextFieldMailServer, new AbsoluteConstraints(230, 70, 290, 30));
        jTextFieldEamilAddress = new JTextField();
        jTextFieldEamilAddress.addKeyListener(new EmailAddressKeyListener(this));

        getContentPane().add(jTextFieldEamilAddress, new AbsoluteConstraints(230, 170, 290, 30));
        jTextFieldManagerDayNum = new WholeNumberField(0, 5);
        jTextFieldManagerDayNum.addKeyListener(new ManagerDayNumKeyListener(this));

        getContentPane().add(jTextFieldManagerDayNum, new AbsoluteConstraints(230, 120, 290, 30));
        jTextFieldEmployAppURL = new JTextField();
        jTextFieldEmployAppURL.addKeyListener(new EmployAppURLKeyListener(this));

        getContentPane().add(jTextFieldEmployAppURL, new AbsoluteConstraints(230, 220, 290, 30));
        jTextFieldManagerAppURL = new JTextField();
        jTextFieldManagerAppURL.addKeyListener(new ManagerAppURLKeyListener(this));

        getContentPane().add(jTextFieldManagerAppURL, new AbsoluteConstraints(230, 270, 290, 30));
        jTextFieldDeleteNumDay = new WholeNumberField(0, 5);
        jTextFieldDeleteNumDay.addKeyListener(new DeleteNumDayKeyListener(this));

        getContentPane().add(jTextFieldDeleteNumDay, new AbsoluteConstraints(230, 320, 290, 30));
        jTextFieldEmployeeDayNum = new WholeNumberField(0, 5);
        jTextFieldEmployeeDayNum.addKeyListener(new EmployeeDayNumKeyListener(this));

        getContentPane().add(jTextFieldEmployeeDayNum, new AbsoluteConstraints(230, 370, 290, 30));
        jButtonDone = new JButton();
        jButtonDone.setText("Configure");
        // Configure and Cancel react to mouse releases forwarded by DoneMouseListener and
        // CancelMouseListener, not to action events.
        jButtonDone.addMouseListener(new DoneMouseListener(this));

        getContentPane().add(jButtonDone, new AbsoluteConstraints(30, 430, 230, 40));
        jButtonCancel = new JButton();
        jButtonCancel.setText("Cancel");
        jButtonCancel.addMouseListener(new CancelMouseListener(this));

        getContentPane().add(jButtonCancel, new AbsoluteConstraints(280, 430, 230, 40));
    }

    /**
     * Nothing has been written to serverData before this point, so hiding and disposing is enough
     * to drop the edits.
     */
    final void jButtonCancelMouseReleased(final java.awt.event.MouseEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Copies every field into serverData in a fixed order, then saves and closes.
     */
    final void jButtonDoneMouseReleased(final java.awt.event.MouseEvent evt) {
        // A disabled button still reports mouse releases.
        if (!jButtonDone.isEnabled()) return;
        // Integer.parseInt throws NumberFormatException on text such as "" or "80a". A failure
        // here leaves serverData untouched, but a failure on a later numeric field leaves the
        // earlier setters applied and skips the save and close.
        serverData.setPortNum(Integer.parseInt(jTextFieldPortNum.getText()));
        serverData.setMailServer(jTextFieldMailServer.getText());
        serverData.setAdminEmailAddress(jTextFieldEamilAddress.getText());
        serverData.setManagerDayNumReminder(Integer.parseInt(jTextFieldManagerDayNum.getText()));
        serverData.setEmployAppURL(jTextFieldEmployAppURL.getText());
        serverData.setManagerAppURL(jTextFieldManagerAppURL.getText());
        serverData.setEmployeeDayNumReminder(Integer.parseInt(jTextFieldEmployeeDayNum.getText()));
        serverData.setDayNumDelete(Integer.parseInt(jTextFieldDeleteNumDay.getText()));
        // Reached only after all eight setters have succeeded.
        Util.saveServerData(this.serverData);
        setVisible(false);
        dispose();
    }

    /**
     * Recomputes Configure's state from all eight fields, not just the one typed in; for example,
     * clearing the port field disables the button even if every other field is filled. Only text
     * length is tested, so a single space counts as filled.
     */
    final void jTextFieldDeleteNumDayKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test as the delete-days handler; only the listener that calls it differs.
     */
    final void jTextFieldEamilAddressKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test; it runs on key release, after the typed character is already in the
     * field's text.
     */
    final void jTextFieldEmployAppURLKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test as the other handlers, reached from EmployeeDayNumKeyListener.
     */
    final void jTextFieldEmployeeDayNumKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test, reached from MailServerKeyListener; a field emptied with Backspace
     * disables Configure.
     */
    final void jTextFieldMailServerKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test, reached from ManagerAppURLKeyListener.
     */
    final void jTextFieldManagerAppURLKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test, reached from ManagerDayNumKeyListener.
     */
    final void jTextFieldManagerDayNumKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Same eight-field test, reached from PortNumKeyListener.
     */
    final void jTextFieldPortNumKeyReleased(final java.awt.event.KeyEvent evt) {
        //enable button only when every field is filled
        if (jTextFieldPortNum.getText().length() > 0 && jTextFieldMailServer.getText().length() > 0 &&
                jTextFieldEamilAddress.getText().length() > 0 && jTextFieldManagerDayNum.getText().length() > 0 &&
                jTextFieldEmployAppURL.getText().length() > 0 && jTextFieldManagerAppURL.getText().length() > 0 &&
                jTextFieldDeleteNumDay.getText().length() > 0 && jTextFieldEmployeeDayNum.getText().length() > 0) {
            jButtonDone.setEnabled(true);
        }
        else{
            jButtonDone.setEnabled(false);
        }
    }

    /**
     * Shows the dialog on its own.
     * @param args unused
     */
    public static void main(String args[]) {
        // Creates an unseen owner Frame so the dialog can run alone; because the dialog is modal,
        // show() blocks until it is closed.
        new ConfigJDialog(new Frame(), false).show();
    }

    /**
     * Place dialog in the center of screen
     */
    public void setInPlace(){
        // place in the center of the screen
        Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer division positions the top-left corner; a dialog taller than the screen gets a
        // negative offset, for example 550 high on a 500-pixel screen gives y = -25.
        this.setLocation((sSize.width -
        this.getSize().width)/2, (sSize.height - this.getSize().height)/2);
    }
}
