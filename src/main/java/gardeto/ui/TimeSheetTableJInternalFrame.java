/*
 * Builds a 700 by 400 internal frame at (50, 50) holding a JTable over a TimeSheetTableModel of
 * the main frame's database. The model is wrapped in a TableSorter so that clicking a header sorts
 * the rows. Closing the frame saves the timesheet table and re-enables the main frame's TIMESHEET
 * key.
 */
package gardeto.ui;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import gardeto.Util;

/**
 * Internal frame that shows the submitted timesheets in a sortable, read-only table.
 */
public class TimeSheetTableJInternalFrame extends JInternalFrame
{
	protected TimeSheetTableModel aTimeSheetTableModel = null;
	protected MainJFrame aMainJFrame = null;

public TimeSheetTableJInternalFrame ( MainJFrame mainJFrame )
{
	// The four flags make the frame resizable, closable, maximizable and iconifiable.
	super ( "Timesheet Table " , true , true , true , true ) ;
	aMainJFrame = mainJFrame ;
	addInternalFrameListener(new InternalFrameAdapter() {
		public void internalFrameClosing(InternalFrameEvent e) {
			jInternalFrameClosing(e) ;
		}
	}) ;
	setLocation ( 50 , 50 ) ;
	setSize ( 700 , 400 ) ;
	aTimeSheetTableModel = new TimeSheetTableModel ( aMainJFrame.getGardeToDatabase () ) ;
	TableSorter sorter = new TableSorter ( aTimeSheetTableModel ) ;
	JTable jTable = new JTable ( sorter ) ;
	// Must come after the JTable is built, since it installs the row sorter on that table.
	sorter.addMouseListenerToHeaderInTable ( jTable ) ;
	getContentPane().add ( new JScrollPane ( jTable ) ) ;
}
public void jInternalFrameClosing ( InternalFrameEvent componentActionEvent )
{
	Util.saveTimeSheetTable ( aMainJFrame.getGardeToDatabase().getTimeSheetTable() ) ;
	aMainJFrame.setKeyEnabled ( MainJFrame.TIMESHEET ) ;
}
/**
 * Refreshes the table after timesheets were submitted.
 */
public void timeSheetDataChanged ()
{
	aTimeSheetTableModel.timeSheetDataChanged() ;
}
}
