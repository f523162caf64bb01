/*
 * Main menu of the employee client: four buttons send the user to submitting a timesheet, editing
 * one, changing the password, or leaving. Each routing handler hides and disposes this frame, then
 * asks GardeToEmployeeMediator for the matching window through showSubmitTimesheetDataFrame,
 * showTimeSheetRequestFrame or showChangePassWordFrame. Every button has a key handler that acts
 * on Enter or Space and a mouse handler that acts on release. Closing the window from the title
 * bar ends the process with System.exit, while the Exit button only hides and disposes the frame.
 */
package gardeto.employeeapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;

/**
 * User main window
 */
public class EmployeeMainFrame extends Frame 
{
	private Button buttonEditTimeShett;
	private Button buttonSubmitTimeSheet;
	private Button buttonChangePassWord;
    private Button buttonExit;

	/**
	 * Target of every navigation call; package-private and set only by the one-argument
	 * constructor.
	 */
	GardeToEmployeeMediator aGardeToEmployeeMediator=null;
    /** Creates new form */
    public EmployeeMainFrame() 
	{
        initComponents ();
	    setResizable(false);
	    // The size is set after initComponents but before setInPlace, which reads getSize to
	    // centre the frame; calling setInPlace first would centre a frame that has no size yet.
	    setSize(550,400);
	    setInPlace();
    }

	public EmployeeMainFrame(GardeToEmployeeMediator aGardeToEmployeeMediator)
	{
		this.aGardeToEmployeeMediator=aGardeToEmployeeMediator;
        initComponents ();
	    setResizable(false);
	    setSize(550,400);
	    setInPlace();
	}

    private void initComponents() 
	{
        setTitle("Online Solutions");
        addWindowListener(new WindowAdapter() 
		{
            public void windowClosing(WindowEvent e) 
			{
                exitForm(e);
            }
        });

		setLayout(new AbsoluteLayout());
		
		buttonEditTimeShett = new Button();
		buttonEditTimeShett.setLabel("Edit a timesheet");
	  
		buttonEditTimeShett.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyReleased(KeyEvent evt) 
			{
				buttonEditTimeShettKeyReleased(evt);
			}
		});

        buttonEditTimeShett.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			public void mouseReleased(MouseEvent evt) 
			{
				buttonEditTimeShettMouseReleased(evt);
			}
		});

		add(buttonEditTimeShett,
			new AbsoluteConstraints(60,130,430,40));


        buttonSubmitTimeSheet = new Button();
        buttonSubmitTimeSheet.setLabel("Submit a timesheet");
	 	
		buttonSubmitTimeSheet.addKeyListener(new java.awt.event.KeyAdapter() 
		{
            public void keyReleased(KeyEvent evt) 
			{
                buttonSubmitTimeSheetKeyReleased(evt);
            }
        });
		
		buttonSubmitTimeSheet.addMouseListener(new java.awt.event.MouseAdapter() 
		{
            public void mouseReleased(MouseEvent evt) 
			{
                buttonSubmitTimeSheetMouseReleased(evt);
            }
        });


        add(buttonSubmitTimeSheet,
            new AbsoluteConstraints(60,60,430,40));

		buttonChangePassWord = new Button();
		buttonChangePassWord.setLabel("Change my password");

		buttonChangePassWord.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyReleased(KeyEvent evt) 
			{
				buttonChangePassWordKeyReleased(evt);
			}
		});

		buttonChangePassWord.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			public void mouseReleased(MouseEvent evt) 
			{
				buttonChangePassWordMouseReleased(evt);
			}
		});

		add(buttonChangePassWord,
			new AbsoluteConstraints(60,200,430,40));
 
		buttonExit = new Button();
        buttonExit.setLabel("Exit");

		buttonExit.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyReleased(KeyEvent evt) 
			{
				buttonExitKeyReleased(evt);
			}
		});

        buttonExit.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseReleased(MouseEvent evt) 
			{
				buttonExitMouseReleased(evt);
			}
		});


        add(buttonExit,
			new AbsoluteConstraints(60,270,430,40));
    }
	
	//-------------------------Event handlers

    final void buttonChangePassWordKeyReleased(KeyEvent evt) 
	{
        if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
        // Every navigation handler closes this frame before asking the mediator for the next one,
        // so only one window is visible at a time. The key versions act on Enter or Space only;
        // past that, the key and mouse versions of each button repeat the same steps and must
        // stay identical.
        setVisible(false);
        dispose();

		// The mediator is called last, once this frame is already hidden and disposed.
		aGardeToEmployeeMediator.showChangePassWordFrame();		
    }

	final void buttonChangePassWordMouseReleased(MouseEvent evt) 
	{
        setVisible(false);
        dispose();

		aGardeToEmployeeMediator.showChangePassWordFrame();		
    }

	/**
	 * Editing goes through showTimeSheetRequestFrame, with the same hide-then-dispose order as the
	 * other navigation handlers.
	 */
	final void buttonEditTimeShettKeyReleased(KeyEvent evt) 
	{
	    if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
	    setVisible(false);
        dispose();

		aGardeToEmployeeMediator.showTimeSheetRequestFrame();		
    }

	final void buttonEditTimeShettMouseReleased(MouseEvent evt) 
	{
	    setVisible(false);
        dispose();

		aGardeToEmployeeMediator.showTimeSheetRequestFrame();		
    }

    /**
     * Exit calls no mediator method, so once it runs this class shows no further window; unlike
     * exitForm, it does not end the process.
     */
    final void buttonExitKeyReleased(KeyEvent evt) 
	{
	    if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
	    setVisible(false);
        dispose();
    }

	final void buttonExitMouseReleased(MouseEvent evt) 
	{
	    setVisible(false);
        dispose();
    }

    final void buttonSubmitTimeSheetKeyReleased(KeyEvent evt) 
	{
	    if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
	    setVisible(false);
        dispose();

		aGardeToEmployeeMediator.showSubmitTimesheetDataFrame();		
    }

	final void buttonSubmitTimeSheetMouseReleased(MouseEvent evt) 
	{
	    setVisible(false);
        dispose();

		aGardeToEmployeeMediator.showSubmitTimesheetDataFrame();		
    }

    /** Exit the Application */
    final void exitForm(WindowEvent evt) 
	{
        // Closing the menu from the title bar stops the whole JVM with status 0, along with any
        // other open frames.
        System.exit (0);
    }

    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) 
	{
		// Runs the menu on its own through the no-argument constructor, with no mediator passed
		// in.
		new EmployeeMainFrame().show (); 		
    }

	/**
	 * Centres the frame using its current size: a 550 by 400 frame on a 1280 by 1024 screen is
	 * placed at (365, 312).
	 */
	public void setInPlace()
	{
		Dimension screenDimension=Toolkit.getDefaultToolkit().getScreenSize();
		setLocation ((screenDimension.width - getSize().width) / 2,(screenDimension.height - getSize().height) / 2);
	}
}
