/*
 * Lets the employee edit the date, hours and comment of the timesheet held in the mediator's
 * shared Data, with first and last name shown as labels. The mediator constructor first checks the
 * TimeSheetData: when it is missing or not editable, it posts a message through the mediator's
 * message frame and returns without building or showing the window. Otherwise it builds the
 * components, fills them from Data with setParam, centers and shows itself. Continue copies the
 * fields back into the TimeSheetData and calls updateTimesheet; Cancel calls manage, while closing
 * the window ends the program.
 */
package gardeto.employeeapplet;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.Data;
import gardeto.TimeSheetData;

public class UpdateTimesheetDataFrame extends Frame {


    public UpdateTimesheetDataFrame() {
		initComponents ();
        // This constructor shows nothing and leaves mediator, data and timesheet unset; main uses
        // it.
        setSize (550,600);
                setInPlace();
}
    public UpdateTimesheetDataFrame(GardeToEmployeeMediator paramGardeToEmployeeMediator) {
        aGardeToEmployeeMediator = paramGardeToEmployeeMediator;
        aData= aGardeToEmployeeMediator.getData();
        aTimeSheetData = aData.getTimeSheetData();
        // The early return leaves the frame unbuilt and never shown; the user sees only the
        // mediator's message frame with the text set just before.
        if (aTimeSheetData == null) { 
        	 GardeToEmployeeMediator.setMessage("Could not find the timesheet");
        	 aGardeToEmployeeMediator.showMessageFrame();
        	 return;
        } 
        // A timesheet whose getEditable is false gets the same handling with a different message.
        if (! aTimeSheetData.getEditable()) { 
       	 GardeToEmployeeMediator.setMessage("You can not change this timesheet");
       	 aGardeToEmployeeMediator.showMessageFrame();
       	 return;
       } 
        
		// setParam must follow initComponents, since it writes into the labels and fields that
		// initComponents creates.
		initComponents ();
        setParam();
        setSize (550,600);
        setResizable (false);
                        setInPlace();
                        // Unlike TimeSheetRequestFrame, this frame shows itself, so the caller
                        // does not call show.
                        show();
}

	final void textAreaCommentKeyReleased(KeyEvent evt) {
	}

	/**
	 * Continue is enabled only while both date and hours are non-empty. The check runs on each key
	 * release in either field, not when setParam fills them.
	 */
	final void textFieldDateKeyReleased(KeyEvent evt) {
		if ((textFieldDate.getText().length() < 1) ||
             (textFieldHours.getText().length() < 1)
		   ) {
        	buttonContinue.setEnabled(false);
        }
        else
        {	
	       	buttonContinue.setEnabled(true);
        }		
	}

	/**
	 * Same rule as textFieldDateKeyReleased, so the state follows whichever field had the last key
	 * release.
	 */
	final void textFieldHoursKeyReleased(KeyEvent evt) {
		if ((textFieldDate.getText().length() < 1) ||
	             (textFieldHours.getText().length() < 1)
			   ) {
	        	buttonContinue.setEnabled(false);
	        }
	        else
	        {	
		       	buttonContinue.setEnabled(true);
		}
	}

    final void buttonCancelKeyReleased(KeyEvent evt) {
    	// Only Enter or Space on the focused Cancel button returns to manage; other keys are
    	// ignored.
    	if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
    	setVisible(false);
    	dispose();
        aGardeToEmployeeMediator.manage();
    }
    
    final void buttonCancelMouseReleased(MouseEvent evt) {
    	setVisible(false);
    	dispose();
        aGardeToEmployeeMediator.manage();
    }
    

	final void buttonContinueKeyReleased(KeyEvent evt) {
		if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
		// Names come back from the labels, which setParam filled from Data, and the email comes
		// straight from Data, so only date, hours and comment carry user edits; each is stored as
		// the raw text.
		aTimeSheetData.setFirstName(labelFirstName.getText());
		aTimeSheetData.setEmail(aData.getEmail());
		aTimeSheetData.setLastName(labelLastName.getText());
		aTimeSheetData.setDate(textFieldDate.getText());
		aTimeSheetData.setHoursNum(textFieldHours.getText());
		aTimeSheetData.setComment(textAreaComment.getText());
   	    // Fields are copied before dispose, and updateTimesheet receives the whole Data rather
   	    // than the TimeSheetData alone.
   	    setVisible(false);
   	    dispose();
		aGardeToEmployeeMediator.updateTimesheet(aData);
	}

	final void buttonContinueMouseReleased(MouseEvent evt) {
		// Any released mouse button on Continue saves the same six values as the key path, with no
		// key filter.
		aTimeSheetData.setFirstName(labelFirstName.getText());
		aTimeSheetData.setEmail(aData.getEmail());
		aTimeSheetData.setLastName(labelLastName.getText());
		aTimeSheetData.setDate(textFieldDate.getText());
		aTimeSheetData.setHoursNum(textFieldHours.getText());
		aTimeSheetData.setComment(textAreaComment.getText());
		
   	    setVisible(false);
   	    dispose();
		aGardeToEmployeeMediator.updateTimesheet(aData);
	}


	final void exitForm(WindowEvent evt) {
    	// Closing this window ends the whole JVM with status 0, unlike Cancel, which returns to
    	// the mediator's manage.
    	System.exit(0);		
		}  

    private void initComponents(){
        setTitle("Update Timesheet Window");
		addWindowListener (new WindowAdapter () {
			public void windowClosing (WindowEvent evt) {
				exitForm (evt);
			}
		});
        setLayout(new gardeto.AbsoluteLayout());

        label1 = new java.awt.Label();
        label1.setText("First Name");
        add(label1, new gardeto.AbsoluteConstraints(70, 70, 130, 20));

        textFieldHours = new java.awt.TextField();
        textFieldHours.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textFieldHoursKeyReleased(evt);
            }
        });
        add(textFieldHours, new gardeto.AbsoluteConstraints(220, 140, 270, 30));

        label2 = new java.awt.Label();
        label2.setText("Last Name");
        add(label2, new gardeto.AbsoluteConstraints(70, 110, 120, 20));

        textFieldDate = new java.awt.TextField();
        textFieldDate.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textFieldDateKeyReleased(evt);
            }
        });
        add(textFieldDate, new gardeto.AbsoluteConstraints(220, 190, 270, 30));

        buttonContinue = new java.awt.Button();
        buttonContinue.setLabel("Continue");
        buttonContinue.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                buttonContinueKeyReleased(evt);
            }
        });
        buttonContinue.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonContinueMouseReleased(evt);
            }
        });
        add(buttonContinue, new gardeto.AbsoluteConstraints(60, 410, 430, 40));

        buttonCancel = new java.awt.Button();
        buttonCancel.setLabel("Cancel");
        buttonCancel.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                buttonCancelKeyReleased(evt);
            }
        });
        buttonCancel.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                buttonCancelMouseReleased(evt);
            }
        });
        add(buttonCancel, new gardeto.AbsoluteConstraints(60, 470, 430, 40));
        
		// Placeholder text that setParam replaces in the mediator constructor; main shows it as
		// is.
		labelFirstName = new Label();
		labelFirstName.setText("labelFirstName");
        add(labelFirstName, new gardeto.AbsoluteConstraints(220, 70, 270, 20));
		
		labelLastName = new Label();
		labelLastName.setText("labelLastName");
        add(labelLastName, new gardeto.AbsoluteConstraints(220, 100, 270, 20));

        label3 = new java.awt.Label();
        label3.setText("Hours");
        add(label3, new gardeto.AbsoluteConstraints(70, 150, 130, 20));

        label4 = new java.awt.Label();
        label4.setText("Date");
        add(label4, new gardeto.AbsoluteConstraints(70, 190, 110, 20));

        label5 = new java.awt.Label();
        label5.setText("Comment");
        add(label5, new gardeto.AbsoluteConstraints(70, 230, 110, 20));

        textAreaComment = new java.awt.TextArea();
        textAreaComment.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textAreaCommentKeyReleased(evt);
            }
        });
        add(textAreaComment, new gardeto.AbsoluteConstraints(70, 260, 420, 80));
    }

    /**
     * Set by the mediator constructor; null after the no-argument one.
     */
    protected Data aData =  null;
    GardeToEmployeeMediator aGardeToEmployeeMediator =  null;

    

    
    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) {
        new UpdateTimesheetDataFrame().show();
    }
    
    public void setInPlace (){
                Toolkit tk = Toolkit.getDefaultToolkit();
 		Dimension screenSize = tk.getScreenSize ();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		// Centering example: a 550 by 600 frame on a 1920 by 1080 screen goes to (685, 240).
		setLocation (
			(screenWidth-this.getSize().width)/2,
			(screenHeight-this.getSize().height)/2); 


    }
    private java.awt.Label label1;
    private java.awt.TextField textFieldHours;
    private java.awt.Label label2;
    private java.awt.TextField textFieldDate;
    private java.awt.Button buttonContinue;
    private java.awt.Button buttonCancel;
    private java.awt.Label labelFirstName;
    private java.awt.Label labelLastName;
    private java.awt.Label label3;
    private java.awt.Label label4;
    private java.awt.Label label5;
    private java.awt.TextArea textAreaComment;
    
    /**
     * Filled by the mediator constructor before its null and editable checks, and read again in
     * setParam.
     */
    TimeSheetData aTimeSheetData = null;

    private void setParam() {
        labelFirstName.setText(aData.getFirstName());
        labelLastName.setText(aData.getLastName());
        // Re-reads the TimeSheetData that the constructor already checked for null and
        // editability.
        aTimeSheetData = aData.getTimeSheetData();
     	textFieldDate.setText(aTimeSheetData.getDate());
     	textFieldHours.setText(aTimeSheetData.getHoursNum());
     	textAreaComment.setText(aTimeSheetData.getComment());
    }
 }
