/*
 * Displays one timesheet's first name, last name, hours and date and lets the user mark it
 * approved or rejected, or leave it unchanged. The mediator-based constructor pulls the
 * TimeSheetData from the mediator's Data, builds the widgets, fills them via setParam, then sizes,
 * centers and shows the frame. Each of the three buttons reacts to a mouse release, or an Enter or
 * Space key release, by hiding and disposing the frame and handing control back to the mediator.
 * Approve and Reject set the approved flag and then call verifyTimesheet, while Cancel calls
 * manage. Closing the window instead ends the whole JVM.
 */
package gardeto.managerapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;
import gardeto.Data;
import gardeto.TimeSheetData;

/**
 * This class shows a timesheet and lets the manager approve or reject it.
 * 
 */
public class TimesheetDataFrame extends Frame
{
    /**
     * Label
     */
    private Label label1;

    /**
     * Label
     */
    private Label labelHours;

    /**
     * Label
     */
    private Label label2;

    /**
     * Label
     */
    private Label labelDate;
    /**
     * Button
     */

    private Button buttonApprove;
    /**
     * Button
     */
    private Button buttonReject;
    /**
     * Button
     */
    private Button buttonCancel;
    /**
     * LabelFirstName
     */
    private Label labelFirstName;
    /**
     * Label
     */
    private Label labelLastName;
    /**
     * Label
     */
    private Label label3;
    /**
     * Label
     */
    private Label label4;
    /**
     * Label
     */
    private Label label5;
    /**
     * Label
     */
    private Label label6;
    /**
     * Data object obtained from the mediator; it is read once, to fetch the timesheet.
     */
    protected Data aData = null;
    GardeToManagerMediator aGardeToManagerMediator = null;
    /**
     * Timesheet shown in the frame; the approve and reject handlers write its approved flag. It
     * stays null when the no-argument constructor is used.
     */
    TimeSheetData aTimeSheetData = null;

    /**
     * Builds the layout with placeholder texts and no data source, sized and centered but not
     * shown; main calls show on it.
     */
    public TimesheetDataFrame()
    {
        initComponents();
        // The size must be set before setInPlace, which centers using getSize; a 550x500 frame on
        // a 1280x1024 screen lands at (365, 262).
        setSize(550, 500);
        setInPlace();

    }

    public TimesheetDataFrame(GardeToManagerMediator aGardeToManagerMediator)
    {
        this.aGardeToManagerMediator = aGardeToManagerMediator;
        this.aData = this.aGardeToManagerMediator.getData();

        this.aTimeSheetData = aData.getTimeSheetData();

        // With no timesheet, no widgets are built; the frame is disposed and the mediator shows a
        // message window instead, so this object is never displayed.
        if (aTimeSheetData == null)
        {
            this.setVisible(false);
            this.dispose();
            // setMessage is static on the mediator class, so the text is in place before
            // showMessageFrame is called on this instance.
            GardeToManagerMediator.setMessage("Could not find the timesheet");
            this.aGardeToManagerMediator.showMessageFrame();
            return;
        } else
        {
            initComponents();
            // setParam must follow initComponents because it writes into the labels and buttons
            // that initComponents creates.
            setParam();
            setSize(550, 500);
            setInPlace(); // center the form
            show();
        }
    }

    /**
     * keyRelesed method
     */
    final void buttonApproveKeyReleased(KeyEvent event)
    {
        // Only Enter and Space released while the button has focus count as a press; any other key
        // is ignored.
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        this.setVisible(false);
        this.dispose();
        // The decision is recorded on the TimeSheetData taken from the mediator's Data before
        // verifyTimesheet runs, so that call happens after the object is marked.
        aTimeSheetData.setAproved(true);
        this.aGardeToManagerMediator.verifyTimesheet();
    }

    /**
     * MouseRelesed method
     */
    final void buttonApproveMouseReleased(MouseEvent event)
    {
        // Same steps as the key handler, but with no key check: any mouse release on the button
        // approves.
        this.setVisible(false);
        this.dispose();
        aTimeSheetData.setAproved(true);
        this.aGardeToManagerMediator.verifyTimesheet();
    }

    /**
     * keyRelesed method
     */
    final void buttonCancelKeyReleased(KeyEvent event)
    {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        this.setVisible(false);
        this.dispose();
        // Cancel leaves the approved flag untouched and returns control to the mediator's manage.
        this.aGardeToManagerMediator.manage();
    }

    /**
     * MouseRelesed method
     */
    final void buttonCancelMouseReleased(MouseEvent event)
    {
        this.setVisible(false);
        this.dispose();
        this.aGardeToManagerMediator.manage();
    }

    /**
     * keyRelesed method
     */
    final void buttonRejectKeyReleased(KeyEvent event)
    {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        this.setVisible(false);
        this.dispose();
        // setParam locks the buttons only when getAproved() is true, so storing false here leaves
        // both decision buttons enabled on a later display.
        aTimeSheetData.setAproved(false);
        this.aGardeToManagerMediator.verifyTimesheet();
    }

    /**
     * MouseRelesed method
     */
    final void buttonRejectMouseReleased(MouseEvent event)
    {
        this.setVisible(false);
        this.dispose();
        aTimeSheetData.setAproved(false);
        this.aGardeToManagerMediator.verifyTimesheet();
    }

    /**
     * Exit the Application
     */
    final void exitForm(WindowEvent event)
    {
        // System.exit ends the entire JVM, not just this frame, so closing the window bypasses the
        // mediator.
        System.exit(0);
    }

    private void initComponents()
    {
        setTitle("Timesheet Window");
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            final public void windowClosing(java.awt.event.WindowEvent event)
            {
                exitForm(event);
            }
        });

        // The layout is set before any add call, since each add passes an AbsoluteConstraints
        // placement.
        setLayout(new AbsoluteLayout());
        // label6 starts empty and gets text from setParam only when the timesheet is already
        // approved.
        label6 = new Label();
        label6.setAlignment(Label.CENTER);
        add(label6, new AbsoluteConstraints(70, 40, 430, 20));

        label1 = new Label();
        label1.setText("First Name");
        add(label1, new AbsoluteConstraints(70, 70, 130, 20));

        // The value labels start with their own names as text; setParam replaces them, but the
        // no-argument constructor leaves them as they are.
        labelHours = new Label("labelHours");
        add(labelHours, new AbsoluteConstraints(220, 140, 270, 30));

        label2 = new Label();
        label2.setText("Last Name");
        add(label2, new AbsoluteConstraints(70, 110, 120, 20));

        labelDate = new Label("labelDate");
        add(labelDate, new AbsoluteConstraints(220, 190, 270, 30));

        buttonApprove = new Button();
        buttonApprove.setLabel("Approve");
        buttonApprove.addKeyListener(new java.awt.event.KeyAdapter()
        {
            final public void keyReleased(java.awt.event.KeyEvent event)
            {
                buttonApproveKeyReleased(event);
            }
        });

        buttonApprove.addMouseListener(new java.awt.event.MouseAdapter()
        {
            final public void mouseReleased(java.awt.event.MouseEvent event)
            {
                buttonApproveMouseReleased(event);
            }
        });

        add(buttonApprove, new AbsoluteConstraints(60, 230, 430, 40));

        buttonReject = new Button();
        buttonReject.setLabel("Reject");
        buttonReject.addKeyListener(new java.awt.event.KeyAdapter()
        {
            final public void keyReleased(java.awt.event.KeyEvent event)
            {
                buttonRejectKeyReleased(event);
            }
        });

        buttonReject.addMouseListener(new java.awt.event.MouseAdapter()
        {
            final public void mouseReleased(java.awt.event.MouseEvent event)
            {
                buttonRejectMouseReleased(event);
            }
        });

        add(buttonReject, new AbsoluteConstraints(60, 300, 430, 40));

        buttonCancel = new Button();
        buttonCancel.setLabel("Cancel");
        buttonCancel.addKeyListener(new java.awt.event.KeyAdapter()
        {
            final public void keyReleased(java.awt.event.KeyEvent event)
            {
                buttonCancelKeyReleased(event);
            }
        });

        buttonCancel.addMouseListener(new java.awt.event.MouseAdapter()
        {
            final public void mouseReleased(java.awt.event.MouseEvent event)
            {
                buttonCancelMouseReleased(event);
            }
        });

        add(buttonCancel, new AbsoluteConstraints(60, 370, 430, 40));

        labelFirstName = new Label();
        labelFirstName.setText("labelFirstName");
        add(labelFirstName, new AbsoluteConstraints(220, 70, 270, 20));

        labelLastName = new Label();
        labelLastName.setText("labelLastName");
        add(labelLastName, new AbsoluteConstraints(220, 100, 270, 20));

        label3 = new Label();
        label3.setText("Hours");
        add(label3, new AbsoluteConstraints(70, 150, 130, 20));

        label4 = new Label();
        label4.setText("Date");
        add(label4, new AbsoluteConstraints(70, 190, 110, 20));

    }

    /**
     * Run the frame
     */
    public static void main(String args[])
    {
        new TimesheetDataFrame().show();
    }

    private void textAreaCommentKeyReleased(KeyEvent evt)
    {
    }

    /**
     * Set the frame in the center of the screen
     */
    public void setInPlace()
    {
        // Offsets are half the leftover screen space; if the frame is larger than the screen they
        // go negative and the window starts partly off-screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - getSize().width) / 2,
                (screenSize.height - getSize().height) / 2);
    }

    private void setParam()
    {
        // Requires aTimeSheetData to be non-null, which the mediator constructor checks before
        // calling here.
        labelFirstName.setText(aTimeSheetData.getFirstName());
        labelLastName.setText(aTimeSheetData.getLastName());
        labelHours.setText(aTimeSheetData.getHoursNum());
        labelDate.setText(aTimeSheetData.getDate());

        // An already approved timesheet is shown read-only: both decision buttons are disabled,
        // leaving only Cancel, and label6 states its status.
        if (aTimeSheetData.getAproved() == true)
        {
            label6.setText("Approved timesheet");
            buttonApprove.setEnabled(false);
            buttonReject.setEnabled(false);
        }
    }
}
