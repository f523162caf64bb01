/*
 * Presents time-sheet records as a read-only, sixteen-column Swing table. The constructor takes
 * the records Vector from the database's TimeSheetTable, and the row methods read that Vector
 * directly, so row i is its element i. getValueAt and setValueAt map each column index to one
 * TimeSheetData accessor, using the scratch field aTimeSheetData. addRecord and removeRecord
 * change the Vector, save the whole TimeSheetTable through Util, and then tell listeners that all
 * data changed.
 */
package gardeto.ui;

import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import gardeto.TimeSheetData;
import gardeto.Util;
import gardeto.server.eng.GardeToDatabase;
import gardeto.server.eng.TimeSheetTable;

public class TimeSheetTableModel extends AbstractTableModel{
   
    /**
     * Row source of TimeSheetData elements, set once in the constructor from the TimeSheetTable.
     */
    Vector aVector = null;
    /**
     * The header order must match the case numbers in both switches below, and its length of 16 is
     * the column count, so a new column needs a case in getValueAt and setValueAt too.
     */
    final String[] columnNames = {"Fist name", "Last name", "Email address",
                                  "Client Name", "Project Name", "Project Number",
                                  "Number Of Hours", "Date", "Comment", "Submission Date",
                                 "Submission ID", "Signing Manager Email",
                                 "Signing Manager First Name", "Signing Manager LastName",
                                 "Aproved", "Editable"};
    /**
     * Scratch reference overwritten by every getValueAt and setValueAt call; it carries nothing
     * between calls.
     */
    TimeSheetData aTimeSheetData;
    TimeSheetTable aTimeSheetTable;
    
    
     protected GardeToDatabase aGardeToDatabase = null;
     
    public TimeSheetTableModel(GardeToDatabase tempDatabase) {
        super();
        this.aGardeToDatabase = tempDatabase;
        aTimeSheetTable = aGardeToDatabase.getTimeSheetTable();
        aVector = aTimeSheetTable.getTimeSheetTableVector();
       
    }
    public int getColumnCount() {
        return columnNames.length;
    }
    public int getRowCount() {
        
       
        return aVector.size();
    }
    public String getColumnName(int col) {
        return columnNames[col];
    }
    
    public Object getValueAt(int row, int column) {
     
        // A row outside the Vector's range makes elementAt throw ArrayIndexOutOfBoundsException.
        aTimeSheetData = (TimeSheetData)aVector.elementAt(row);
        switch (column) {
      case 0:
        return aTimeSheetData.getFirstName();
      case 1:
        return aTimeSheetData.getLastName();
      case 2:
        return aTimeSheetData.getEmail();
      case 3:
        return aTimeSheetData.getClientName();
      case 4:
        return aTimeSheetData.getProjectName();
      case 5:
        return aTimeSheetData.getProjectNumber();
      case 6:
        return aTimeSheetData.getHoursNum();
      case 7:
        return aTimeSheetData.getDate();
      case 8:
        return aTimeSheetData.getComment();
      case 9:
         // The stored GregorianCalendar is returned as its java.util.Date through getTime().
         return aTimeSheetData.getSubmissionDate().getTime();
      case 10:
        return aTimeSheetData.getSubmissionID();
      case  11:
       return aTimeSheetData.getSigningManagerEmail();
      case  12:
       return aTimeSheetData.getSigningManagerFirstName();
      case  13:
       return aTimeSheetData.getSigningManagerLastName();
      case  14:
         return new Boolean (aTimeSheetData.getAproved());
      case  15:
        return new Boolean (aTimeSheetData.getEditable());
        }
        // Any column outside 0 to 15 yields null.
        return null;

    }
    
    /*
     * No cell of the table can be edited.
     */
    public boolean isCellEditable(int row, int col) {
            return false;
    }
    /**
     * Each value must have the type its case casts to, or a ClassCastException follows; column 9
     * takes a GregorianCalendar, not the Date that getValueAt returns. Only the record in memory
     * changes here, and nothing is saved.
     */
    public void setValueAt(Object value, int row, int col) {
        
            aTimeSheetData = (TimeSheetData)aVector.elementAt(row);
        switch (col) {
      case 0:
         aTimeSheetData.setFirstName((String) value);
        break;
      case 1:
        aTimeSheetData.setLastName((String) value);
        break;
      case 2:
       aTimeSheetData.setEmail((String) value);
        break;
      case 3:
        aTimeSheetData.setClientName((String) value);
        break;
      case 4:
       aTimeSheetData.setProjectName((String) value);
        break;
      case 5:
       aTimeSheetData.setProjectNumber((String) value);
        break;
      case 6:
        aTimeSheetData.setHoursNum((String) value);
        break;
      case 7:
       aTimeSheetData.setDate((String) value);
        break;
      case 8:
        aTimeSheetData.setComment((String) value);
        break;
      case 9:
      aTimeSheetData.setSubmissionDate((GregorianCalendar) value);
        break;
        
      case 10:
       aTimeSheetData.setSubmissionID((String) value);
        break;
      case  11:
        aTimeSheetData.setSigningManagerEmail((String) value);
        break;
      case  12:
       aTimeSheetData.setSigningManagerFirstName((String) value);
        break;
      case  13:
       aTimeSheetData.setSigningManagerLastName((String) value);
        break;
      case  14:
         aTimeSheetData.setAproved((Boolean) value);
        break;
      case  15:
        aTimeSheetData.setEditable((Boolean) value);
       break;
        }
        
        fireTableCellUpdated(row, col);
    }
    
    public void addRecord(TimeSheetData newTimeSheetRecord){
        
        aVector.addElement(newTimeSheetRecord);
        // The table is saved after every addition, before listeners are told.
        Util.saveTimeSheetTable(aTimeSheetTable);
        fireTableDataChanged();
       
    }
    public void removeRecord(TimeSheetData removeTimeSheetRecord){
        // removeElement drops the first element equal to the argument; if none matches, the Vector
        // is unchanged but the table is still saved and listeners are notified.
        aVector.removeElement(removeTimeSheetRecord);
        Util.saveTimeSheetTable(aTimeSheetTable);
        fireTableDataChanged();
    }
    /**
     * For callers that change a TimeSheetData in place: it notifies listeners and saves nothing.
     */
    public void timeSheetDataChanged(){
        fireTableDataChanged();
    }
}
