/*
 * Opens each listed window class through its own static main and checks that a window of that
 * class shows, then disposes it; main runs on a daemon thread because it may block on a modal
 * window. The last test presses Ok on a ClosingJDialog with System.exit refused.
 */
package gardeto.ui;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each dialog's and frame's own main opens its window on its own. */
class StandaloneScreensTest
{
	@ParameterizedTest
	@ValueSource( strings = { "gardeto.ui.AboutJDialog", "gardeto.ui.ConfigJDialog",
		"gardeto.ui.ClosingJDialog", "gardeto.ui.LastMessageJDialog", "gardeto.ui.WaitJDialog",
		"gardeto.employeeapplet.ChangePassWordFrame", "gardeto.employeeapplet.EmployeeMainFrame",
		"gardeto.employeeapplet.MessageFrame", "gardeto.employeeapplet.SignOnFrame",
		"gardeto.employeeapplet.SubmitTimesheetDataFrame", "gardeto.employeeapplet.TimeSheetRequestFrame",
		"gardeto.employeeapplet.UpdateTimesheetDataFrame", "gardeto.employeeapplet.WaitDialog",
		"gardeto.managerapplet.ChangePassWordFrame", "gardeto.managerapplet.ManagerMainFrame",
		"gardeto.managerapplet.MessageFrame", "gardeto.managerapplet.TimesheetDataFrame",
		"gardeto.managerapplet.WaitDialog", "gardeto.managerapplet.WarningMessage" } )
	void mainOpensItsWindow( String name ) throws Exception
	{
		Class<? extends Window> type = Class.forName( name ).asSubclass( Window.class );
		// Disposes windows of the type left by earlier tests, since Fixture.window returns any
		// showing instance.
		for( Window window : Window.getWindows() )
			if( type.isInstance( window ) )
				window.dispose();

		// The cast to Object passes the empty array as main's single argument instead of spreading
		// it as varargs.
		Fixture.background( () -> type.getMethod( "main", String[].class ).invoke( null, (Object) new String[0] ) );

		Fixture.window( type ).dispose();
	}

	@Test
	void closingDialogOkExitsTheApplication() throws Exception
	{
		Fixture.background( () -> ClosingJDialog.main( new String[0] ) );
		AbstractButton ok = Fixture.button( Fixture.window( ClosingJDialog.class ), "Ok" );

		Fixture.refuseExit( () -> {
			// The refused exit throws SecurityException on the event thread, and invokeAndWait
			// wraps it in InvocationTargetException.
			InvocationTargetException exit = assertThrows( InvocationTargetException.class, () -> SwingUtilities.invokeAndWait(
				() -> ok.dispatchEvent( new MouseEvent( ok, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1 ) ) ) );
			assertTrue( exit.getCause() instanceof SecurityException );
		} );
	}
}
