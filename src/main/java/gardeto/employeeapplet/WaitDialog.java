/*
 * Shows a small centered dialog with a thank-you line and a please-wait message while data
 * downloads, built from AWT labels on a one-column grid. The constructor passes parent and
 * modality to Dialog, lays out the labels, then centers itself. Closing the dialog exits the
 * program.
 */
package gardeto.employeeapplet;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WaitDialog extends Dialog {
    private Label label1;
    private Label label3;
    private Label label2;
    private Label label4;
    private Label label5;

    /**
    * Constructor to create the dialog.
    * @param parent java.awt.Frame
    * @param modal boolean
    */
    public WaitDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
                // Centering uses the 400 by 240 size set by setBounds in initComponents and
                // replaces its 400, 300 position; a 1280 by 1024 screen gives (440, 392).
                setInPlace();

    }

    /**
    * Method to close the application.
    * @param evt java.awt.event.WindowEvent
    */
    final void closeDialog(WindowEvent evt) {
        setVisible(false); 
        dispose(); 
        // Closing the dialog ends the whole JVM, not just the dialog.
        System.exit(0); 
    }

    /**
    * Method to set the components of the dialog.
    */
    private void initComponents(){
        setBounds(400, 300, 400, 240);
        setTitle("PassWrod Check");
        addWindowListener (new WindowAdapter () {
            public void windowClosing (WindowEvent evt) {
                closeDialog (evt);
            }
        });
        // Five labels fill eight rows of one column in add order: blank, thank-you, blank, wait
        // message, blank. The three lower rows stay empty, and the space-only labels act as
        // spacers.
        setLayout(new GridLayout(8,1));

        label5 = new java.awt.Label();
        label5.setText("            ");
        add(label5);

        label1 = new java.awt.Label();
        label1.setText("    Thank you     ");
        label1.setAlignment(Label.CENTER);
        add(label1);

        label3 = new java.awt.Label();
        label3.setText("               ");
        add(label3);

        label2 = new java.awt.Label();
        label2.setText("          Please wait while down loading data          ");
        label2.setAlignment(Label.CENTER);
        add(label2);

        label4 = new java.awt.Label();
        label4.setText("              ");
        add(label4);

    }

    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) {
        // Opens a non-modal dialog on a new Frame that is never shown.
        new WaitDialog(new Frame(), false).show();
    }
    
    public void setInPlace (){
                Toolkit tk = Toolkit.getDefaultToolkit();
 		Dimension screenSize = tk.getScreenSize ();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		setLocation (
			(screenWidth-this.getSize().width)/2,
			(screenHeight-this.getSize().height)/2); 


    }
}
