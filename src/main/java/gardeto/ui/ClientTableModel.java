package gardeto.ui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import gardeto.Util;
import gardeto.server.eng.ClientData;
import gardeto.server.eng.ClientTable;
import gardeto.server.eng.GardeToDatabase;

/**
 *
 * Objects of class ClientTableModel represent clients's table model.
 * 
 */
public class ClientTableModel
	extends AbstractTableModel
{
  Vector aVector = null ;
  /**
   * Column order here must match the case numbers in getValueAt and setValueAt.
   */
  final String[] columnNames = {"Client Name",
                  "Signing Manager First Name",
                  "Signing Manager Last Name",
                  "Signing Manager Email",
                  "Signing Manager Pass Word",
                  "Project Name",
                  "projectNumber" } ;
 //Here is the out line of column names.
 ClientData aClientData ;
 ClientTable aClientTable ;
 protected GardeToDatabase aGardeToDatabase = null;

public ClientTableModel ( GardeToDatabase gardeToDatabase )
{
	aGardeToDatabase = gardeToDatabase ;
 //Database information for this TableModel.
	aClientTable = aGardeToDatabase.getClientTable() ;
	// Rows are read straight from this vector, so a row index is a position in it.
	aVector = aClientTable.getClientTableVector () ;
 //client table that contains name and project information of clients.
 //A vector of project information of clients.  
 //clientData  contains all client information for a client.
}
/**
 * Adds a specified client data record  from clientData to this table model;
 * informs listeners in case of changes to the data model or its structure. 
 * @param clientData - client data
 */
public void addRecord ( ClientData clientData )
{
       // Added records go to the end of the vector, and each add writes the whole table to file.
       aVector.addElement ( clientData ) ;
       Util.saveClientTable ( aClientTable ) ;
 //clientData  contains all client information for a client.
       fireTableDataChanged() ;
 //Notifies all listeners that the table's data has been changed.
}
/**
 * A signal to notify from this GUI to clientTableModel that client information is changed.
 */
public void clientDataChanged ( )
{
 //Fires a table data changed signal to ClientTableModel.
	fireTableDataChanged() ;
}
/**
 * Returns the class of the first cell in the specified column of this table model. 
 * @param columnIndex column for which class will be reported
 * @return Class with the class of the column
 */
public Class getColumnClass ( int columnIndex )
{
	// The type comes from row 0; every column holds a String, which also stands for an empty
	// table or a null value in row 0.
	if  ( aVector.isEmpty() || getValueAt ( 0, columnIndex ) == null )
		return String.class ;
	return getValueAt (0, columnIndex).getClass() ;
 //overrides the default to return the type of the first cell
 //in the specified column.
}
/**
 * Returns the number of columns in the model. 
 * @return int with the number of columns
 */
public int getColumnCount ( )
{
	return columnNames.length;
}
/**
 * Returns the name of the column at specifies columnIndex
 * in this table model.
 * @param columnIndex specifies column for which class will be reported.
 * @return String with the name of the column at columnIndex 
 */
public String getColumnName ( int columnIndex )
{
	// columnIndex must be 0 to 6.
	return columnNames [columnIndex] ;
 //Returns column's name.  
}
/**
 * Returns the number of rows in the model.
 * @return int with the number of rows . 
 */
public int getRowCount ( )
{
	return aVector.size() ;
}
/**
 * Returns the value for the cell at rowIndex ( row index ) and
 * columnIndex.
 * @param rowIndex ( row index ) of specified cell.
 * @param columnIndex specifies column of specified cell.
 * @return Object with the value for the specified cell. 
 * @see ClientData
 */
public Object getValueAt ( int rowIndex , int columnIndex )
{
	// aClientData is a shared scratch field, overwritten on every read and write.
	aClientData = ( ClientData ) aVector.elementAt( rowIndex ) ;
 //returns data corresponding to rowIndex
	switch ( columnIndex )
	{
		case 0 : return aClientData.getClientName() ;
		case 1 : return aClientData.getSigningManagerFirstName() ;
		case 2 : return aClientData.getSigningManagerLastName() ;
		case 3 : return aClientData.getSigningManagerEmail() ;
		case 4 : return aClientData.getSigningManagerPassWord() ;
		case 5 : return aClientData.getProjectName() ;
		case 6 : return aClientData.getProjectNumber() ;
		default : return null;
	}
}
/**
 * Returns true; every cell is editable.
 * @param rowIndex row index in this table model.
 * @param columnIndex column index in this table model.
 * @return true.
 */
public boolean isCellEditable ( int rowIndex , int columnIndex )
{
	// Every column, the password included, can be edited in place.
	return true;
}
/**
 * Removes clientData record from vector and sets fireTableDataChanged.
 * @param clientData - client data
 * @see Vector #removeElement ( Object obj )
 */
public void removeRecord ( ClientData clientData )
{
       // removeElement drops only the first element equal to clientData; the table is then saved
       // and listeners refreshed.
       aVector.removeElement ( clientData ) ;
       Util.saveClientTable ( aClientTable ) ;
       fireTableDataChanged() ;
}
/**
 * Notifies all listeners that the table's data has been changed.
 * @see #setValueAt ( Object newValue , int rowIndex , int columnIndex )
 */
public void setfireTableDataChanged () {
	fireTableDataChanged() ;
 //Notifys all listeners that the table's data has been changed.
}
/** 
 * Sets the value for the cell at rowNumber and columnNumber.
 * @param newValue - new value.
 * @param rowIndex - row index.
 * @param columnIndex - column index.
 * @see ClientData
 */
public void setValueAt ( Object newValue , int rowIndex , int columnIndex )
{
       aClientData = ( ClientData ) aVector.elementAt( rowIndex ) ;
	switch ( columnIndex )
	{
		// Values are cast to String, so a non-String value throws ClassCastException. An index
		// outside 0 to 6 changes nothing but still saves and fires events.
		case 0 : aClientData.setClientName( ( String ) newValue ) ;
		break ;
		case 1 : aClientData.setSigningManagerFirstName ( ( String ) newValue ) ;
		break ;
		case 2 : aClientData.setSigningManagerLastName ( ( String ) newValue ) ;
		break ;
		case 3 : aClientData.setSigningManagerEmail ( ( String ) newValue ) ;
		break ;
		case 4 : aClientData.setSigningManagerPassWord ( ( String ) newValue ) ;
		break ;
		case 5 : aClientData.setProjectName ( ( String ) newValue ) ;
		break ;
		case 6 : aClientData.setProjectNumber ( ( String ) newValue ) ;
		break ;
	}
       fireTableCellUpdated ( rowIndex , columnIndex ) ;
 //Fires a table cell updated signal to ClientTableModel.
       Util.saveClientTable ( aClientTable ) ;
       fireTableDataChanged() ;
}
}
