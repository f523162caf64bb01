/*
 * Shows a non-modal "Please Wait" dialog with a warning icon and label, 430 by 200 pixels and
 * centred on the screen. Each constructor builds the components, sets the size and then centres
 * the dialog, because setInPlace reads the current size.
 */
package gardeto.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;

public class WaitJDialog extends JDialog {
    private JLabel jLabel1;

    public WaitJDialog() {
        // With no owner given, a new JFrame that is never shown serves as the owner.
        super( new JFrame(), false);
        initComponents();
        this.setSize(430, 200);
        setInPlace();
    }

    public WaitJDialog(Frame frame) {
        super(frame);
        initComponents();
        this.setSize(430, 200);
        setInPlace();
    }

    public WaitJDialog(Frame frame, boolean modal) {
        // The modal argument is ignored, so the dialog is always non-modal.
        super(frame, false);
        initComponents();
        this.setSize(430, 200);
        setInPlace();
    }

    /**
     * The body is empty, so closing the window gets only JDialog's default close behaviour.
     */
    final void closeDialog(WindowEvent winEvt) {
    }

    private void initComponents() {
        this.setBackground(new Color(192, 192, 192));
        this.setTitle("Please Wait");

        addWindowListener(new WindowAdapter() {
            public void windowClosing(final WindowEvent evt) {
                closeDialog(evt);
            }
        });

        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1 = new JLabel();
        // The image is loaded from the classpath and must exist at that path.
        jLabel1.setIcon(new ImageIcon(getClass().getResource(
                "/gardeto/ui/image/warning.gif")));
        jLabel1.setDisabledIcon(null);
        jLabel1.setText("     Please wait");
        getContentPane().add(jLabel1, new AbsoluteConstraints(60, 60, 150, 30));
    }

    public static void main(String[] args) {
        WaitJDialog dialog = new WaitJDialog(new JFrame(), false);
        dialog.show();
    }

    /** Centres the dialog on the screen. */
    public void setInPlace(){
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920 by 1080 screen, the top-left corner lands at ((1920-430)/2, (1080-200)/2) =
        // (745, 440).
        this.setLocation((screenSize.width - this.getSize().width)/2, (screenSize.height - this.getSize().height)/2);
    }
}
