/*
 * Asks the employee for a timesheet submission id in a fixed-size window centered on the screen,
 * then hands control back to a GardeToEmployeeMediator. Continue, by mouse release or by Enter or
 * Space on the button, stores a non-empty id in the mediator's shared Data and calls
 * retrieveTimesheet. Cancel or closing the window calls manage instead. In each case the frame
 * hides and disposes itself before calling the mediator, so one instance serves one request.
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

import gardeto.Data;

public class TimeSheetRequestFrame extends Frame {


	private TextField textFieldSubmissionID;
	private Label label2;
	private Button buttonContinue;
	private Button buttonCancel;

    public TimeSheetRequestFrame() {
		initComponents ();
        setResizable (false);
        setSize (550,300);
                // Runs after setSize because centering reads the current size; a Frame has zero
                // size until one is set.
                setInPlace();
}
    public TimeSheetRequestFrame(GardeToEmployeeMediator paramGardeToEmployeeMediator) {
        aGardeToEmployeeMediator = paramGardeToEmployeeMediator;
        // Keeps the mediator's Data object so the Continue handlers can write the submission id
        // into it.
        data= aGardeToEmployeeMediator.getData();
		initComponents ();
        setSize (550,300);
        setResizable (false);
                        setInPlace();
}

	final void textFieldSubmissionIDKeyReleased(KeyEvent evt) {
	}

    final void buttonCancelKeyReleased(KeyEvent evt) {
    	// Only Enter or Space on the focused Cancel button closes the frame; every other released
    	// key is ignored.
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
		// An empty field keeps the frame open with nothing stored; any non-empty text, even
		// blanks, is accepted unchanged.
		if (textFieldSubmissionID.getText().length()<1) return;
		data.setSubmissionID(textFieldSubmissionID.getText());
		
   	    // The id is written to Data before the frame goes away and before retrieveTimesheet runs,
   	    // so the mediator is called with the new id already set.
   	    setVisible(false);
   	    dispose();
		aGardeToEmployeeMediator.retrieveTimesheet();
	}

	final void buttonContinueMouseReleased(MouseEvent evt) {
		// Repeats the key path without the key filter, so any released mouse button on Continue
		// submits.
		if (textFieldSubmissionID.getText().length()<1) return;
		data.setSubmissionID(textFieldSubmissionID.getText());
		
   	    setVisible(false);
   	    dispose();
		aGardeToEmployeeMediator.retrieveTimesheet();
	}


	/**
	 * The window's close button behaves like Cancel and returns control to the mediator's manage.
	 */
	final void exitForm(WindowEvent evt) {
    	setVisible(false);
    	dispose();
        aGardeToEmployeeMediator.manage();
		}  

    private void initComponents(){
        setTitle("Timesheet Request Window");
		addWindowListener (new WindowAdapter () {
			public void windowClosing (WindowEvent evt) {
				exitForm (evt);
			}
		});
        setLayout(new gardeto.AbsoluteLayout());

        textFieldSubmissionID = new TextField();
        textFieldSubmissionID.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                textFieldSubmissionIDKeyReleased(evt);
            }
        });
        
        
        add(textFieldSubmissionID, new gardeto.AbsoluteConstraints(220, 60, 270, 30));

        label2 = new Label();
        label2.setText("Timesheet submission id");
        add(label2, new gardeto.AbsoluteConstraints(70, 60, 150, 20));

        buttonContinue = new Button();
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
        add(buttonContinue, new gardeto.AbsoluteConstraints(60, 130, 430, 40));

        buttonCancel = new Button();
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
        add(buttonCancel, new gardeto.AbsoluteConstraints(60, 200, 430, 40));
    }

    protected Data data;
    /**
     * Stays null when the no-argument constructor is used, as is data.
     */
    GardeToEmployeeMediator aGardeToEmployeeMediator =  null;

    

    
    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) {
        // Builds the frame with the no-argument constructor, which sets neither mediator nor data.
        new TimeSheetRequestFrame().show();
    }
    
    public void setInPlace (){
                Toolkit tk = Toolkit.getDefaultToolkit();
 		Dimension screenSize = tk.getScreenSize ();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		// Centers the window: on a 1920 by 1080 screen a 550 by 300 frame lands at (685, 390); a
		// window larger than the screen gets a negative coordinate.
		setLocation (
			(screenWidth-this.getSize().width)/2,
			(screenHeight-this.getSize().height)/2); 


    }
    
}
