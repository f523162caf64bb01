/*
 * Shows a one-line message with a single Ok button, then hands control back to
 * GardeToEmployeeMediator. The text comes either from the static
 * GardeToEmployeeMediator.getMessage() or from the string given to the constructor. The label's
 * initial text stays only when the no-argument constructor is used. Pressing Ok with the mouse,
 * Enter or Space, or closing the window, always hides and disposes the frame and then calls
 * manage().
 */
package gardeto.employeeapplet;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import gardeto.AbsoluteConstraints;
import gardeto.AbsoluteLayout;

/**
 * Class for displaying messages
 */
public class MessageFrame extends Frame 
{
	private Label labelMessage;
	private Button buttonContinue;

    GardeToEmployeeMediator aGardeToEmployeeMediator=null;
    /** Creates new form MessageFrame */
    public MessageFrame()
	{
        initComponents ();
	    setResizable(false);
		setInPlace();
	}

	public MessageFrame(GardeToEmployeeMediator aGardeToEmployeeMediator)
	{
		this.aGardeToEmployeeMediator = aGardeToEmployeeMediator;
        initComponents ();
		// getMessage is called on the class, not on the instance passed in, so the text does not
		// depend on which mediator was given.
		labelMessage.setText(GardeToEmployeeMediator.getMessage());
	    setResizable(false);	    
		setInPlace();
	}

	public MessageFrame(GardeToEmployeeMediator aGardeToEmployeeMediator,String message)
	{
		this.aGardeToEmployeeMediator = aGardeToEmployeeMediator;
        initComponents ();
		labelMessage.setText(message);		
	    setResizable(false);	    
		setInPlace();
	}

    private void initComponents() 
	{
        // The size is set first, so setInPlace, which each constructor calls after initComponents,
        // centres a 550 by 300 window.
        setSize(550,300);

        addWindowListener(new WindowAdapter() 
		{
            public void windowClosing(WindowEvent e) 
			{
                exitForm(e);
            }
        });
		
		setLayout(new AbsoluteLayout());
                
        labelMessage = new Label();
		labelMessage.setText("Timesheet submission id");
		// Centre alignment within the label's fixed width keeps short messages in the middle of
		// the window.
		labelMessage.setAlignment(Label.CENTER);
		add(labelMessage,
			new AbsoluteConstraints(70,60,410,20));

		buttonContinue = new Button();
		buttonContinue.setLabel("Ok");

		buttonContinue.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyReleased(KeyEvent evt) 
			{
				buttonContinueKeyReleased(evt);
			}
		});

        buttonContinue.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			public void mouseReleased(MouseEvent evt) 
			{
				buttonContinueMouseReleased(evt);
			}
		});

		add(buttonContinue,
           new AbsoluteConstraints(60,130,430,40));	
    }

	final void buttonContinueKeyReleased(KeyEvent evt) 
	{
	    // Enter or Space only, as in the other frames; the key and mouse handlers must keep the
	    // same order of hide, dispose, then manage.
	    if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_SPACE) return;
	    setVisible(false);
        dispose();

		aGardeToEmployeeMediator.manage();
    }

	final void buttonContinueMouseReleased(MouseEvent evt) 
	{
	    setVisible(false);
        dispose();

		aGardeToEmployeeMediator.manage();
    }

    /** Close the window and return to the mediator */
    final void exitForm(WindowEvent evt) 
	{
        // Closing from the title bar returns to the mediator just as Ok does, instead of leaving
        // the program.
        setVisible(false);
        dispose();

		aGardeToEmployeeMediator.manage();
    }

    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) 
	{
		new MessageFrame().show (); 
    }

	public void setInPlace()
	{
		Dimension screenDimension=Toolkit.getDefaultToolkit().getScreenSize();
		setLocation ((screenDimension.width - getSize().width) / 2,(screenDimension.height - getSize().height) / 2);
	}
}
