/*
 * Shows a fixed-size, centred AWT window where a signed-on employee enters hours, a date and a
 * comment for a timesheet. First and last names are shown as labels filled from the mediator's
 * Data. Continue stays disabled until both the hours and date fields contain text, rechecked on
 * each key release in either field. Continue builds a new TimeSheetData from the labels, the
 * fields and the email already in Data, attaches it to Data, closes the window and passes Data to
 * submitTimesheet. Cancel returns to the mediator's manage step, while the close box ends the
 * program.
 */
package gardeto.employeeapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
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
import gardeto.TimeSheetData;

public class SubmitTimesheetDataFrame extends Frame  {
    private Label label1;
    private TextField textFieldHours;
    private Label label2;
    private TextField textFieldDate;
    private Button buttonContinue;
    private Button buttonCancel;
    private Label labelFirstName;
    private Label labelLastName;
    private Label label3;
    private Label label4;
    private Label label5;
    private TextArea textAreaComment;
    /**
     * Shared with the mediator: source of the names and email, and holder of the new timesheet
     * after Continue.
     */
    protected Data aData = null;
    GardeToEmployeeMediator aGardeToEmployeeMediator = null;
    /**
     * setParam loads the timesheet already in Data, but Continue replaces it with a new object.
     */
    TimeSheetData aTimeSheetData = null;


    /**
     * Used by main: no setParam call, so the name labels keep their placeholder text, and nothing
     * is shown until main calls show.
     */
    public SubmitTimesheetDataFrame() {
        initComponents();
        this.setSize(550, 600);
        setInPlace();
    }


    /**
     * This constructor shows the window itself, so creating the frame is enough to display it.
     */
    public SubmitTimesheetDataFrame(GardeToEmployeeMediator aGardeToEmployeeMediator) {
        this.aGardeToEmployeeMediator = aGardeToEmployeeMediator;
        aData = this.aGardeToEmployeeMediator.getData();

        initComponents();
        this.setResizable(false);
        // Must follow initComponents, because setParam writes into labels that initComponents
        // creates.
        this.setParam();

        // Size is set before setInPlace, which centres using the current size.
        this.setSize(550, 600);
        setInPlace();
        this.show();
    }


    /**
     * The name labels filled here are read back by Continue, so the timesheet's names come from
     * Data through these labels.
     */
    private void setParam() {
        labelFirstName.setText(aData.getFirstName());
        labelLastName.setText(aData.getLastName());
        aTimeSheetData = aData.getTimeSheetData();
    }


    /**
     * Only Enter or Space act; other keys released on the button are ignored.
     */
    final void buttonCancelKeyReleased(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.manage();
    }


    final void buttonCancelMouseReleased(MouseEvent event) {
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.manage();
    }


    final void buttonContinueKeyReleased(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ENTER && event.getKeyCode() != KeyEvent.VK_SPACE) return;
        // A new object is made on every Continue and attached to Data before its fields are set;
        // Data holds this same reference, so the values set next are visible through it.
        aTimeSheetData = new TimeSheetData();
        aData.setTimeSheetData(aTimeSheetData);
        aTimeSheetData.setFirstName(labelFirstName.getText());
        // The email is not shown in this window; it is read straight from Data.
        aTimeSheetData.setEmail(aData.getEmail());
        aTimeSheetData.setLastName(labelLastName.getText());
        aTimeSheetData.setDate(textFieldDate.getText());
        // Hours are stored as typed text; nothing here parses them, so "7.5" is kept as the string
        // "7.5".
        aTimeSheetData.setHoursNum(textFieldHours.getText());
        aTimeSheetData.setComment(textAreaComment.getText());

        // The frame is disposed before submitTimesheet, so the mediator takes over with this
        // window gone.
        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.submitTimesheet(aData);
    }


    /**
     * Same steps as the key handler, without the key check.
     */
    final void buttonContinueMouseReleased(MouseEvent event) {
        aTimeSheetData = new TimeSheetData();
        aData.setTimeSheetData(aTimeSheetData);
        aTimeSheetData.setFirstName(labelFirstName.getText());
        aTimeSheetData.setEmail(aData.getEmail());
        aTimeSheetData.setLastName(labelLastName.getText());
        aTimeSheetData.setDate(textFieldDate.getText());
        aTimeSheetData.setHoursNum(textFieldHours.getText());
        aTimeSheetData.setComment(textAreaComment.getText());

        this.setVisible(false);
        this.dispose();
        aGardeToEmployeeMediator.submitTimesheet(aData);

    }



    /**
     * Ends the whole JVM with status 0, unlike Cancel, which returns to manage.
     */
    final void exitForm(WindowEvent event) {
        System.exit(0);
    }


    // Continue is enabled only while both date and hours are filled in.
    final void textFieldDateKeyReleased(KeyEvent event) {
        if ((textFieldDate.getText().length() < 1) ||
            (textFieldHours.getText().length() < 1))
            buttonContinue.setEnabled(false);
        else
            buttonContinue.setEnabled(true);
    }


    /**
     * Same check as the date handler, needed because either field may be edited last. Example:
     * date "12" with hours empty keeps Continue disabled; typing "8" into hours enables it;
     * clearing the date disables it again.
     */
    final void textFieldHoursKeyReleased(KeyEvent event) {
        if ((textFieldDate.getText().length() < 1) ||
            (textFieldHours.getText().length() < 1))
            buttonContinue.setEnabled(false);
        else
            buttonContinue.setEnabled(true);
    }


    private void initComponents() {
        this.setTitle("Submit Timesheet Window");
        this.addWindowListener(new
                               WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                exitForm(event);
            }
        });
        this.setLayout(new AbsoluteLayout());
        label1 = new Label();
        label1.setText("First Name");
        this.add(label1, new AbsoluteConstraints(70, 70, 130, 20));
        textFieldHours = new TextField();
        textFieldHours.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldHoursKeyReleased(event);
            }
        });
        this.add(textFieldHours, new AbsoluteConstraints(220, 140, 270, 30));
        label2 = new Label();
        label2.setText("Last Name");
        this.add(label2, new AbsoluteConstraints(70, 110, 120, 20));
        textFieldDate = new TextField();
        textFieldDate.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                textFieldDateKeyReleased(event);
            }
        });
        this.add(textFieldDate, new AbsoluteConstraints(220, 190, 270, 30));
        buttonContinue = new Button();
        buttonContinue.setLabel("Continue");
        // Starts disabled, and only the two field key handlers enable it.
        buttonContinue.setEnabled(false);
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
        this.add(buttonContinue, new AbsoluteConstraints(60, 410, 430, 40));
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
        this.add(buttonCancel, new AbsoluteConstraints(60, 470, 430, 40));
        labelFirstName = new Label();
        // Placeholder text, replaced by setParam when a mediator is supplied.
        labelFirstName.setText("labelFirstName");
        this.add(labelFirstName, new AbsoluteConstraints(220, 70, 270, 20));
        labelLastName = new Label();
        labelLastName.setText("labelLastName");
        this.add(labelLastName, new AbsoluteConstraints(220, 100, 270, 20));
        label3 = new Label();
        label3.setText("Hours");
        this.add(label3, new AbsoluteConstraints(70, 150, 130, 20));
        label4 = new Label();
        label4.setText("Date");
        this.add(label4, new AbsoluteConstraints(70, 190, 110, 20));
        label5 = new Label();
        label5.setText("Comment");
        this.add(label5, new AbsoluteConstraints(70, 230, 110, 20));
        textAreaComment = new TextArea();
        // The comment may be left empty; its text is copied as is into the timesheet.
        this.add(textAreaComment, new AbsoluteConstraints(70, 260, 420, 80));
    }


    /**
     * Shows the frame without a mediator or Data.
     */
    public static void main(String args[]) {
        new SubmitTimesheetDataFrame().show();
    }


    // Centres the frame on the screen.
    public void setInPlace() {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: 1920x1080 and a 550x600 frame give (685, 240); a screen narrower than the frame
        // gives a negative x, e.g. (500-550)/2 = -25.
        this.setLocation((dim.width - this.getSize().width) / 2,
                         (dim.height - this.getSize().height) / 2);
    }

}
