/*
 * Shows a one-line message above an Ok button in a dialog sized to its content and centered on
 * screen. Releasing the Ok button with the mouse, or with Enter or Space, hides and disposes the
 * dialog, and so does the window close box. The caller must show it.
 */
package gardeto.managerapplet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

/**
 * This class shows a warning message with an Ok button.
 * 
 */
public class WarningMessage extends Dialog
{
    /**
     * Label
     */
    private Label label1;

    /**
     * Button
     */
    private Button button1;
    /**
     * Default text used by the two-argument constructor; initComponents reads this field, so it
     * must be set before initComponents runs.
     */
    protected String message = new String("Warning message");

    public WarningMessage(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        // pack sizes the dialog to the label and button before setInPlace centers it, which
        // replaces the fixed location set in initComponents.
        pack();
        setInPlace();
    }

    /**
     * Always modal, whatever the modal argument says.
     */
    public WarningMessage(Frame parent, boolean modal, String message)
    {
        super(parent, true);
        // The message is padded here and again in initComponents, so the label shows ten spaces on
        // each side of the text, against five for the default message.
        this.message = "     " + message + "     ";
        initComponents();
        pack();
        setInPlace();
    }

    /**
     * Enter or Space released while the button has focus closes the dialog; other keys do not.
     */
    final void button1KeyReleased(KeyEvent event)
    {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        setVisible(false);
        dispose();
    }

    /**
     * Close the dialog
     */
    final void button1MouseReleased(MouseEvent event)
    {
        setVisible(false);
        dispose();
    }

    /**
     * Close the dialog
     */
    final void closeDialog(WindowEvent event)
    {
        setVisible(false);
        dispose();
    }

    private void initComponents()
    {
        setLocation(400, 300);
        setTitle("Warning]");
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            final public void windowClosing(java.awt.event.WindowEvent event)
            {
                closeDialog(event);
            }
        });

        // BorderLayout puts the message in the north region and the Ok button in the south, and
        // pack uses their preferred sizes.
        setLayout(new BorderLayout());
        label1 = new Label();
        label1.setText("     " + message + "     ");
        label1.setAlignment(Label.CENTER);
        add(label1, "North");
        button1 = new Button();
        button1.setLabel("Ok");
        button1.addKeyListener(new java.awt.event.KeyAdapter()
        {
            final public void keyReleased(java.awt.event.KeyEvent event)
            {
                button1KeyReleased(event);
            }
        });

        button1.addMouseListener(new java.awt.event.MouseAdapter()
        {
            final public void mouseReleased(java.awt.event.MouseEvent event)
            {
                button1MouseReleased(event);
            }
        });

        add(button1, "South");
    }

    /**
     * Run the Dialog
     */
    public static void main(String args[])
    {
        new WarningMessage(new Frame(), true, "kjkhhj").show();
    }

    /**
     * Set the dialog in the center of the screen
     */
    public void setInPlace()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - getSize().width) / 2,
                (screenSize.height - getSize().height) / 2);
    }
}
