package com.i2.plaf.frog;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

/**
 * Base of the table cell editors: the listener list and the fire methods come from
 * AbstractCellEditor.
 */
public abstract class AbstractTableCellEditor extends AbstractCellEditor implements TableCellEditor {
}
