package gardeto.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Splash window shown for a moment while GardeTo starts.
 */
public class SplashJWindow extends JWindow implements Runnable
{
public SplashJWindow ()
{
	JLabel jLabel = new JLabel ( "GardeTo 1.0" , SwingConstants.CENTER ) ;
	jLabel.setBorder ( BorderFactory.createLineBorder ( Color.black ) ) ;
	getContentPane().add ( jLabel ) ;
	setSize ( 300 , 150 ) ;
	setLocationRelativeTo ( null ) ;
}
/**
 * Shows the splash, waits, then closes it.
 */
public void run ()
{
	setVisible ( true ) ;
	try
	{
		// Holds the splash for 1.5 seconds. An interrupt ends the wait early, and the window still
		// closes.
		Thread.sleep ( 1500 ) ;
	}
	catch ( InterruptedException e )
	{}
	setVisible ( false ) ;
	dispose () ;
}
}
