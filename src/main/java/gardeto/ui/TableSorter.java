package gardeto.ui;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Passes the cells, edits and change events of a table model through, and lets a JTable sort its
 * rows by a clicked column header. Rows are compared by their text; a view row is turned into a
 * row of the wrapped model by JTable.convertRowIndexToModel.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
	protected TableModel model = null;

public TableSorter ( TableModel tableModel )
{
	model = tableModel ;
	// Registers itself so that every change in the wrapped model is passed on to this model's
	// listeners.
	model.addTableModelListener ( this ) ;
}
/**
 * The header's own mouse handler toggles the sort order of the clicked column through the row
 * sorter set here.
 */
public void addMouseListenerToHeaderInTable ( JTable table )
{
	// getColumnClass is not overridden, so every column reports Object and the sorter compares
	// cells by their toString text.
	table.setRowSorter ( new TableRowSorter<TableModel> ( this ) ) ;
}
public int getColumnCount ( )
{
	return model.getColumnCount() ;
}
public String getColumnName ( int columnIndex )
{
	return model.getColumnName ( columnIndex ) ;
}
public int getRowCount ( )
{
	return model.getRowCount() ;
}
public Object getValueAt ( int rowIndex , int columnIndex )
{
	return model.getValueAt ( rowIndex , columnIndex ) ;
}
public boolean isCellEditable ( int rowIndex , int columnIndex )
{
	return model.isCellEditable ( rowIndex , columnIndex ) ;
}
public void setValueAt ( Object newValue , int rowIndex , int columnIndex )
{
	model.setValueAt ( newValue , rowIndex , columnIndex ) ;
}
public void tableChanged ( TableModelEvent e )
{
	// Row and column indexes are passed on unchanged, because this model keeps the wrapped model's
	// row order; only the view is sorted.
	fireTableChanged ( new TableModelEvent ( this , e.getFirstRow() , e.getLastRow() ,
	  e.getColumn() , e.getType() ) ) ;
}
}
