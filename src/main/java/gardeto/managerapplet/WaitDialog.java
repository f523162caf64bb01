/*
 * Shows a fixed thank-you and please-wait message in a dialog that is centered on screen when
 * constructed. Callers must show it themselves, and closing it ends the JVM.
 */
package gardeto.managerapplet;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

/**
 * This class shows a message asking the user to wait while data is loaded.
 *
 */
public class WaitDialog extends Dialog
{
    /**
     * Label
     */
    private Label label1;

    /**
     * Label
     */
    private Label label3;

    /**
     * Label
     */
    private Label label2;

    /**
     * Label
     */
    private Label label4;
    /**
     * Label
     */

    private Label label5;



    /**
     * The bounds set in initComponents give the 400x240 size that setInPlace centers with; on a
     * 1280x1024 screen the dialog moves to (440, 392).
     */
    public WaitDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        setInPlace();
    }



    /**
     * Exit the Application
     */
    final void closeDialog(WindowEvent event)
    {
        setVisible(false);
        dispose();
        // Exiting the JVM after disposing means that closing the wait dialog ends the whole
        // program, not just the dialog.
        System.exit(0);
    }

    private void initComponents()
    {
        setBounds(400, 300, 400, 240);
        setTitle("PassWrod Check");
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            final public void windowClosing(java.awt.event.WindowEvent event)
            {
                closeDialog(event);
            }
        });
        // With 8 rows fixed, GridLayout computes one column and gives each of the five labels one
        // eighth of the height. The blank labels act as spacers, and the last three rows stay
        // empty.
        setLayout(new GridLayout(8, 1));


        label5 = new Label();
        label5.setText("            ");
        add(label5);

        label1 = new Label();
        label1.setText("    Thank you     ");
        label1.setAlignment(Label.CENTER);
        add(label1);

        label3 = new Label();
        label3.setText("               ");
        add(label3);

        label2 = new Label();
        label2.setText("          Please wait while down loading data          ");
        label2.setAlignment(Label.CENTER);
        add(label2);

        label4 = new Label();
        label4.setText("              ");
        add(label4);
    }




    /**
     * Run the Dialog
     */
    public static void main(String args[])
    {
        new WaitDialog(new Frame(), false).show();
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
