package gardeto.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import gardeto.Util;
import gardeto.server.eng.ClientData;
import gardeto.server.eng.ClientTable;
import gardeto.server.eng.EmailData;
import gardeto.server.eng.GardeToDatabase;

/**
 * Objects of class ClientTableJInternalFrame represent GUI for displaying data from clients table on a JTable
 * in a scrollable JTable.
 * Such display allows changing of Client name, Project name and Project number of signing manager.
 *
 */
public class ClientTableJInternalFrame
	extends JInternalFrame
{
	private JPanel jPanel1;
	private JButton jButtonSaveRecord;
	private JButton jButtonAddRecord;
	private JButton jButtonSendEmail;
	private JButton jButtonDeleteRecord;
	private JScrollPane jScrollPane1;
	private JTable jTable;
	ClientTableModel aClientTableModel = null ;
	protected GardeToDatabase aGardeToDatabase = null;
	ClientTable aClientTable = null;
 //An object of ClientTable contains vector of ClientData objects.  
	protected MainJFrame aMainJFrame = null ;
 //A main window for this online time sheet 
public ClientTableJInternalFrame () {
	// This constructor leaves aMainJFrame, the database, the model and jTable null and adds no
	// closing listener. The button handlers need the constructor that takes a MainJFrame.
	super ( "Client Table " , true , true , true , true ) ;
	initComponents () ;
}
public ClientTableJInternalFrame ( MainJFrame mainJFrame )
{
 //Constructs an object of ClientTableJInternalFrame. 
	super ( "Client Table " , true , true , true , true ) ;
 //Invokes to sets the title, resizable, closable, maximizable and iconifiable state
 //of this frame.
	aMainJFrame = mainJFrame ;
	// mainJFrame must not be null; the client table comes from the same database that secondInit
	// later builds the model from.
	aGardeToDatabase = aMainJFrame.getGardeToDatabase () ;
	aClientTable = aGardeToDatabase.getClientTable() ;
 //returns the clients table.
	addInternalFrameListener(new InternalFrameAdapter() {
		public void internalFrameClosing(InternalFrameEvent e) {
			jInternalFrameClosing(e) ;
		}
	}) ;
	// initComponents must come first because it creates jScrollPane1, whose viewport secondInit
	// fills with the table.
	initComponents () ;
	secondInit () ;
}
/** 
 * Call to notify clientTableModel that clientData is changed. 
 */
public void clientDataChanged () {
	// The model is null when the no-argument constructor was used.
	if  ( aClientTableModel != null )
	aClientTableModel.clientDataChanged() ;
}
private void initComponents()
{
	setLocation(new Point(10,10));
	setSize(new Dimension(700,400));
	getContentPane().setLayout(new BorderLayout ( 0 , 0 ));
	
	jPanel1 = new JPanel();
	// With the row count fixed at 1, GridLayout ignores the column count, so the four buttons
	// share one row in equal widths.
	jPanel1.setLayout(new GridLayout ( 1 , 2 , 0 , 0 ));
	
	jButtonSaveRecord = new JButton();
	jButtonSaveRecord.setText("Save records");
	jButtonSaveRecord.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonSaveRecordMouseReleased(e);
		}
	}) ;
	jPanel1.add(jButtonSaveRecord);
	
	jButtonAddRecord = new JButton();
	jButtonAddRecord.setText("Add a record");
	jButtonAddRecord.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonAddRecordMouseReleased(e);
		}
	}) ;
	jPanel1.add(jButtonAddRecord);
	
	jButtonSendEmail = new JButton();
	jButtonSendEmail.setText("Send email");
	// Send email and Delete stay disabled until a mouse release on the table enables them, since
	// both act on the selected row.
	jButtonSendEmail.setEnabled(false);
	jButtonSendEmail.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonSendEmailMouseReleased(e);
		}
	}) ;
	jPanel1.add(jButtonSendEmail);
	
	jButtonDeleteRecord = new JButton();
	jButtonDeleteRecord.setText("Delete selected record");
	jButtonDeleteRecord.setEnabled(false);
	jButtonDeleteRecord.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jButtonDeleteRecordMouseReleased(e);
		}
	}) ;
	jPanel1.add(jButtonDeleteRecord);
	
	getContentPane().add(jPanel1, BorderLayout.NORTH);
	
	jScrollPane1 = new JScrollPane();
	
	getContentPane().add(jScrollPane1, BorderLayout.CENTER);
	
}
/** 
 * Adds a new empty record of client information to the clients table and its model. 
 * @param componentActionEvent - Component action event
 */
final void jButtonAddRecordMouseReleased(MouseEvent componentActionEvent)
{
 //An access to getNewPassWord method ends up with prompt to enter signing manager password.
	ClientData aClientData = new ClientData () ;
	// getNewPassWord prompts for the signing manager password; the record reaches the table and is
	// saved only after it returns.
	aClientData.setSigningManagerPassWord ( aMainJFrame.getNewPassWord () ) ;
	aClientTableModel.addRecord ( aClientData ) ;
}
/** 
 * Deletes this selected client record from clients's TableModel. 
 * @param componentActionEvent - Component action event
 */
final void jButtonDeleteRecordMouseReleased(MouseEvent componentActionEvent)
{
       // A disabled button still reports mouse releases; with no row selected there is nothing
       // to delete.
       if ( jTable.getSelectedRow() < 0 )
              return;
       aClientTableModel.removeRecord ( ( ClientData )
         aClientTable.elementAt(jTable.convertRowIndexToModel(jTable.getSelectedRow())) );
       // The removed row's index no longer names that record, so the selection is cleared and both
       // row buttons wait for the next table click.
       jTable.clearSelection();
       jButtonDeleteRecord.setEnabled(false);
       jButtonSendEmail.setEnabled(false);
}
/** 
 * Saves the client table into a file. 
 * @param componentActionEvent - Component action event
 */
final void jButtonSaveRecordMouseReleased(MouseEvent componentActionEvent)
{
 //Saves client table into a file. 
	Util.saveClientTable ( aClientTable ) ;
}
/** 
 * Displays Dialog box for sending signing manager email. 
 * @param componentActionEvent - Component action event
 */
final void jButtonSendEmailMouseReleased(MouseEvent componentActionEvent)
{
	if ( jTable.getSelectedRow() < 0 )
		return;
 //Saves client table into a file. 
	Util.saveClientTable ( aClientTable ) ;
 //An instance of SendEmailGUI has the {@link ClientData ClientData} 
 //properties of selected client. 
	EmailData aEmailData = new EmailData ( aMainJFrame , EmailData.SINGLE_CLIENT ) ;
	// The selected view row is turned into a position in the client table vector.
	ClientData aCientData = ( ClientData )
	  aClientTable.elementAt(jTable.convertRowIndexToModel(jTable.getSelectedRow())) ;
	aEmailData.setFirstName ( aCientData.getSigningManagerFirstName() ) ;
	aEmailData.setLastName ( aCientData.getSigningManagerLastName() ) ;
	aEmailData.setRecipient ( aCientData.getSigningManagerEmail() ) ;
	aEmailData.setPassWord ( aCientData.getSigningManagerPassWord() ) ;
	( new SendEmailGUI ( new Frame () , false , aEmailData ) ).show() ;
	jTable.clearSelection();
	jButtonDeleteRecord.setEnabled(false);
	jButtonSendEmail.setEnabled(false);
}
/** 
 * Stores a pending cell edit, saves the client table and enables the main window
 * for entry again when client table internal frame is closing.
 * @param componentActionEvent - Component action event
 */
public void jInternalFrameClosing ( InternalFrameEvent componentActionEvent )
{
 //Commits the value of a cell that is still being edited.
	int row = jTable.getEditingRow() ;
	// Closing does not end an active cell edit, so without this commit the typed value would be
	// missing from the save below. getEditingRow returns -1 when no cell is being edited. The
	// table's editor hands over its value only once editing stops, so the typed text is read from
	// its text field.
	if  ( row > -1 ) {
	int column = jTable.getEditingColumn() ;
	Object value = ( ( JTextField ) jTable.getEditorComponent() ).getText() ;
	aClientTableModel.setValueAt ( value , jTable.convertRowIndexToModel ( row ) , column ) ;
	}
	Util.saveClientTable ( aClientTable ) ;
	aMainJFrame.setKeyEnabled ( MainJFrame.CLIENT ) ;
}
/** 
 * Displays Email send button enable when a record from table is selected. 
 * @param componentActionEvent - Component action event
 */
final void jTableMouseReleased(MouseEvent componentActionEvent)
{
	jButtonDeleteRecord.setEnabled(true);
	jButtonSendEmail.setEnabled(true);
	// Every mouse release on the table writes the whole client table to file, even when nothing
	// changed.
	Util.saveClientTable ( aClientTable ) ;
}
/**
 * A second stage of construction and initialization of a 
 * new instance of <code>ClientTableJInternalFrame</code>.
 * It performs initialization that requires an instance of <code>TableModel</code>.
 * @see TableSorter
 * @see GardeToDatabase
 * @see ClientTable
 */
private void secondInit ()
{
	aClientTableModel = new ClientTableModel ( aGardeToDatabase ) ;
	TableSorter sorter = new TableSorter(aClientTableModel);
	// The JTable sees the model only through the sorter, and header clicks on jTable are passed to
	// the sorter.
	jTable = new JTable(sorter);
	sorter.addMouseListenerToHeaderInTable(jTable);
        // Single selection keeps Delete and Send email acting on exactly one record.
        jTable.setSelectionMode  ( ListSelectionModel.SINGLE_SELECTION );
        jTable.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			jTableMouseReleased(e);
		}
	}) ;
	jScrollPane1.setViewportView ( jTable ) ;
}
}
