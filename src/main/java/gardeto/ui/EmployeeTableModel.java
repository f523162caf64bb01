/*
 * Presents the employee records as a Swing table with five editable columns, one row per
 * EmployeeData in the vector returned by the employee table's getEmployeeTableVector. Adding,
 * removing or editing changes that vector, then saves the whole employee table through Util and
 * fires a table event so any view repaints.
 */
package gardeto.ui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import gardeto.Util;
import gardeto.server.eng.EmployeeData;
import gardeto.server.eng.EmployeeTable;
import gardeto.server.eng.GardeToDatabase;

public class EmployeeTableModel extends AbstractTableModel
{
	Vector aVector = null;
	final String[] columnNames = 
		{"Fist name", "Last name", "Email", "Pass word", "Signing Manager Email"};
    protected EmployeeTable aEmployeeTable;
    /**
     * Scratch reference that each getValueAt and setValueAt call overwrites; it holds nothing
     * between calls.
     */
    protected EmployeeData aEmployeeData = null;
    protected GardeToDatabase aGardeToDatabase = null;

    
	/**
	 * The record is appended, so its row index equals the row count before the call.
	 */
	public void  addRecord(EmployeeData pEmployeeData)
    {
    	aVector.addElement(pEmployeeData);
		Util.saveEmployeeTable(aEmployeeTable);
		fireTableDataChanged();
	}
    public void  employeeDataChanged() 
   	{
   		fireTableDataChanged();
   	}
   	
	/**
	 * The column class is taken from the value in the first row.
	 */
	public Class getColumnClass(int c)
    {
		return getValueAt(0, c).getClass();
    }
    
	public int getColumnCount()
    { 
		return columnNames.length; 
	}
	
	public String getColumnName(int col)
    {
		return columnNames[col];
    }
    
    public int getRowCount()
    {
        return aVector.size();
    }
    
	public Object getValueAt(int row, int col)
    {
        aEmployeeData = (EmployeeData) aVector.elementAt(row);
        // Column indexes follow the columnNames order, from 0 for the first name to 4 for the
        // signing manager email; any other index returns null.
        switch(col)
        {
        case 0:
            return aEmployeeData.getFirstName();
        case 1:
            return aEmployeeData.getLastName();
        case 2:
            return aEmployeeData.getEmail();
        case 3:
            return aEmployeeData.getPassWord();
        case 4:
            return aEmployeeData.getSigningManagerEmail();
        default:
            return null;
        }
	}
	
	/**
	 * Every cell is editable, so every column can reach setValueAt.
	 */
	public boolean isCellEditable(int row, int col)
	    {return true;}

    public void  removeRecord(EmployeeData pEmployeeData)
    {
    	aVector.removeElement(pEmployeeData);
		Util.saveEmployeeTable(aEmployeeTable);
		fireTableDataChanged();
    }
    
	public void setValueAt(Object value, int row, int col)
    {
        aEmployeeData = (EmployeeData) aVector.elementAt(row);
        // Values are cast to String, which is the type of the text the table's editor passes in.
        switch(col)
        {
        case 0:
            aEmployeeData.setFirstName((String) value);
            break;
        case 1:
            aEmployeeData.setLastName((String) value);
            break;
        case 2:
            aEmployeeData.setEmail((String) value);
            break;
        case 3:
            aEmployeeData.setPassWord( (String) value);
            break;
        case 4:
            aEmployeeData.setSigningManagerEmail( (String) value);
            break;
        default:
            break;
        }
		// Each single cell edit rewrites the whole employee table, then repaints only that cell.
		Util.saveEmployeeTable(aEmployeeTable);
        fireTableCellUpdated(row, col);
	}
	
    //constructor
    public EmployeeTableModel(GardeToDatabase pGardeToDatabase)
    {
    	aGardeToDatabase = pGardeToDatabase;
    	aEmployeeTable = aGardeToDatabase.getEmployeeTable();
    	aVector = aEmployeeTable.getEmployeeTableVector();
    }
}
