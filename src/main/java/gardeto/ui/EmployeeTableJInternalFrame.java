/*
 * Shows the employee records in an editable table inside a closable, resizable internal frame,
 * with buttons to save, add, delete or email a record. Records are fetched from the database's
 * employee table with elementAt, using the model index of the selected row. Clicking the table
 * enables the delete and email buttons, and deleting or sending clears the selection and disables
 * them again. Most actions also write the employee table out through Util.saveEmployeeTable, and
 * closing the frame writes back any open cell edit before a final save.
 */
package gardeto.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import gardeto.Util;
import gardeto.server.eng.EmailData;
import gardeto.server.eng.EmployeeData;
import gardeto.server.eng.EmployeeTable;
import gardeto.server.eng.GardeToDatabase;

public class EmployeeTableJInternalFrame extends JInternalFrame
{	
	/**
	 * Created in secondInit, which only the MainJFrame constructor calls.
	 */
	JTable jTable = null;
	/**
	 * The button handlers fetch the selected record from this table with elementAt, using a model
	 * row index.
	 */
	EmployeeTable aEmployeeTable = null;
	EmployeeTableModel aEmployeeTableModel = null;

    protected GardeToDatabase aGardeToDatabase = null;
    protected MainJFrame aMainJFrame = null;
    	
	/** No argument constructor 
    */
    public EmployeeTableJInternalFrame()
    {
		super("Employee Table ", true, // resizable
				       true, // closable
				       true, // maximizable
				       true);// iconifiable
				       
        initComponents();
    }
    
    /** Constructor bound to the main frame and its database 
    */
    public EmployeeTableJInternalFrame(MainJFrame pMainJFrame)
    {
    	super("Employee Table ", true, // resizable
				       true, // closable
				       true, // maximizable
				       true);// iconifiable
						
		// The database and its employee table are fetched before secondInit, which builds the
		// model from the same database.
		aMainJFrame = pMainJFrame;
		aGardeToDatabase = aMainJFrame.getGardeToDatabase();
		aEmployeeTable = aGardeToDatabase.getEmployeeTable();

        addInternalFrameListener(new InternalFrameAdapter()
        	{
				public void internalFrameClosing(InternalFrameEvent evt)
				{
                	jInternalFrameClosing(evt);
				}
            });
        // initComponents must run first because secondInit puts the table into the jScrollPane1
        // created there.
        initComponents();            
        secondInit();
	}    
	
    /**
     * Lets other code refresh the table; it does nothing until secondInit has built the model.
     */
    public void employeeDataChanged()
    {
   	 	if(aEmployeeTableModel != null)
   		{
    		aEmployeeTableModel.employeeDataChanged();
		}
    }
	
	private void initComponents()//GEN-BEGIN:initComponents
    {
        //set frame properties
        setLocation(30, 30);
        setSize(600, 400);
        
    	getContentPane().setLayout(new BorderLayout());
        
        jPanel1 = new JPanel();
        // GridLayout keeps the one row it is given and ignores the column count, so the four
        // buttons added below sit side by side in four columns.
        jPanel1.setLayout(new GridLayout(1, 2));
        
        jButtonSaveRecord = new JButton();
        jButtonSaveRecord.setText("Save records");
        jButtonSaveRecord.addMouseListener(new MouseAdapter()
        	{
				public void mouseReleased(MouseEvent evt)
				{
                	jButtonSaveRecordMouseReleased(evt);
				}
            });
            
        jPanel1.add(jButtonSaveRecord);

        jButtonAddRecord = new JButton();
        jButtonAddRecord.setText("Add a record");
        jButtonAddRecord.addMouseListener(new MouseAdapter()
        	{
				public void mouseReleased(MouseEvent evt)
				{
                	jButtonAddRecordMouseReleased(evt);
				}
            });        
        jPanel1.add(jButtonAddRecord);
        
        jButtonSendEmail = new JButton();
        jButtonSendEmail.setText("Send email");
        // Stays disabled until a click on the table enables it.
        jButtonSendEmail.setEnabled(false);
        jButtonSendEmail.addMouseListener(new MouseAdapter()
        	{
				public void mouseReleased(MouseEvent evt)
				{
                	jButtonSendEmailMouseReleased(evt);
				}
            });
        jPanel1.add(jButtonSendEmail);
        
        jButtonDeleteRecord = new JButton();
        jButtonDeleteRecord.setText("Delete selected record");
        jButtonDeleteRecord.setEnabled(false);

        jButtonDeleteRecord.addMouseListener(new MouseAdapter()
        	{
				public void mouseReleased(MouseEvent evt)
				{
                	jButtonDeleteRecordMouseReleased(evt);
				}
            });

        jPanel1.add(jButtonDeleteRecord);

        getContentPane().add(jPanel1, BorderLayout.NORTH);        
        
        
        jScrollPane1 = new JScrollPane();
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);	
    }//GEN-END:initComponents

	/**
	 * Caps the table at five rows: with five rows, 5 > 4 returns before anything is added. The new
	 * record gets a password from the main frame, and the model appends, saves and shows it.
	 */
	final void jButtonAddRecordMouseReleased(MouseEvent evt)
	{
		if(aEmployeeTableModel.getRowCount() > 4) return;
		EmployeeData lEmployeeData = new EmployeeData();
		lEmployeeData.setPassWord(aMainJFrame.getNewPassWord());
		aEmployeeTableModel.addRecord(lEmployeeData);	
	}

    final void jButtonDeleteRecordMouseReleased(MouseEvent evt)
    {        
        // A disabled button still reports mouse releases; with no row selected there is nothing
        // to delete.
        if(jTable.getSelectedRow() < 0) return;
        // The view row is turned into a model row, so a sorted table deletes the employee shown.
        aEmployeeTableModel.removeRecord( (EmployeeData) aEmployeeTable.elementAt(jTable.convertRowIndexToModel(jTable.getSelectedRow())));
        // Clearing the selection and disabling both buttons stops a later click from acting on a
        // row that no longer holds the deleted record.
        jTable.clearSelection();
        jButtonDeleteRecord.setEnabled(false);
        jButtonSendEmail.setEnabled(false);
    }

    final void jButtonSaveRecordMouseReleased(MouseEvent evt)
    {
    	Util.saveEmployeeTable(aEmployeeTable);
    }
    
    final void jButtonSendEmailMouseReleased(MouseEvent evt)
    {
    	// Saves the table, then fills a single-employee email with the selected record's names,
    	// address and password and opens it in a non-modal dialog whose parent is a new Frame.
    	if(jTable.getSelectedRow() < 0) return;
    	Util.saveEmployeeTable(aEmployeeTable);
		EmailData lEmailData =  new EmailData(aMainJFrame, EmailData.SINGLE_EMPLOYEE);
		EmployeeData lEmployeeData = (EmployeeData) aEmployeeTable.elementAt(jTable.convertRowIndexToModel(jTable.getSelectedRow()));
		lEmailData.setFirstName(lEmployeeData.getFirstName());
		lEmailData.setLastName(lEmployeeData.getLastName());
		lEmailData.setRecipient(lEmployeeData.getEmail());
		lEmailData.setPassWord(lEmployeeData.getPassWord());
		SendEmailGUI lSendEmailGUI = new SendEmailGUI(new Frame(), false, lEmailData);
		lSendEmailGUI.show();
		// As after a delete, the selection is cleared and both row buttons are disabled again.
		jTable.clearSelection();
        jButtonDeleteRecord.setEnabled(false);
        jButtonSendEmail.setEnabled(false);
    }    
	
	public void jInternalFrameClosing(InternalFrameEvent evt)
	{
		//commit the value of a cell that is still being edited
		int row = jTable.getEditingRow();
		// getEditingRow returns -1 when no cell is being edited; otherwise the text typed in the
		// editor's field is written back so it is not lost when the frame closes (the editor's
		// own value is set only once editing stops).
		if(row > -1)
		{
			int col = jTable.getEditingColumn();
			aEmployeeTableModel.setValueAt(
				((JTextField) jTable.getEditorComponent()).getText(),
				jTable.convertRowIndexToModel(row),
				col);
		}
		// Saving after the write-back stores the edit that was still open when the frame closed.
		Util.saveEmployeeTable(aEmployeeTable);
    	// Closing the frame tells the main frame to enable its employee table button again.
    	aMainJFrame.setKeyEnabled(MainJFrame.EMPLOYEE);
	}
    
    /**
     * Any release on the table enables both buttons, even one that selects no row, so the delete
     * and email handlers check the selection again. Each click also saves the table.
     */
    final void jTableEmployeeMouseReleased(MouseEvent evt)
    {        
		jButtonDeleteRecord.setEnabled(true);
		jButtonSendEmail.setEnabled(true);
		Util.saveEmployeeTable(aEmployeeTable);
    }     
    
    private void secondInit()
    {
    	// The JTable shows the TableSorter that wraps the model, not the model itself;
    	// addMouseListenerToHeaderInTable connects the header clicks to the sorter.
    	aEmployeeTableModel = new EmployeeTableModel(aGardeToDatabase);
        TableSorter sorter = new TableSorter(aEmployeeTableModel);
        jTable = new JTable(sorter);        
        sorter.addMouseListenerToHeaderInTable(jTable);   
        // Single selection means getSelectedRow names the one record a button acts on.
        jTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable.addMouseListener(new MouseAdapter()
        	{
				public void mouseReleased(MouseEvent evt)
				{
                	jTableEmployeeMouseReleased(evt);
				}
            });        
        
        jScrollPane1.setViewportView(jTable);    
       
    }
    
// Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel jPanel1;
    private JButton jButtonSaveRecord;
    private JButton jButtonAddRecord;
    private JButton jButtonSendEmail;
    private JButton jButtonDeleteRecord;
    private JScrollPane jScrollPane1;
// End of variables declaration//GEN-END:variables
}
