/*
 * Builds a two-column table on an i2TableColumnModel, column 0 with a popup menu and column 1
 * without, and checks the drop-down spot in the header cells, that a column keeps its menu when
 * columns are moved or removed, double-click editing through the combined cell editor-renderer,
 * and the rule for turning the drop-down on. showTable stores the column model, menu and table in
 * fields that clickDropDown and the tests read, so it must run first.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.Test;

public class TableTest extends FrogTestSupport {

  private i2TableColumnModel columns;
  private JPopupMenu menu;
  private JTable table;

  private void showTable() throws Exception {
    edt(() -> {
      columns = new i2TableColumnModel();
      menu = new JPopupMenu();
      menu.add(new JMenuItem("Sort"));
      i2DefaultTableCellEditorRenderer cells = new i2DefaultTableCellEditorRenderer();
      for (int i = 0; i < 2; i++) {
        // One editor-renderer instance serves as both renderer and editor for both 100-pixel
        // columns.
        TableColumn column = new TableColumn(i, 100, cells, cells);
        column.setHeaderValue("Column " + i);
        if (i == 0) {
          columns.addColumn(column, menu);
        } else {
          column.setHeaderRenderer(new PlainHeaderRenderer("Column 1"));
          columns.addColumn(column);
        }
      }
      // The JTable is given the column model, so header text comes from each TableColumn's header
      // value rather than the model's names a and b.
      table = new JTable(new DefaultTableModel(new Object[][] { { "frog", "small" } }, new Object[] { "a", "b" }), columns);
      table.setTableHeader(new i2TableHeader(columns));
      table.setPreferredScrollableViewportSize(new Dimension(200, 50));
    });
    show(edt(() -> new JScrollPane(table)));
  }

  /** Clicks the middle of the drop-down icon spot in the bottom-right corner of a header cell. */
  private void clickDropDown(int column) {
    int w = i2TableHeader.getDropDownIcon().getIconWidth();
    Rectangle r = table.getTableHeader().getHeaderRect(column);
    // The point is half an icon width in from the cell's right and bottom edges; for a cell ending
    // at x = 100 with an icon w wide, x = 100 - w/2.
    click(table.getTableHeader(), r.x + r.width - w / 2, r.y + r.height - w / 2, 1);
  }

  @Test
  public void aClickInTheDropDownSpotOfAColumnWithAMenuShowsIt() throws Exception {
    showTable();
    // x = 30 is in column 0 but far left of its drop-down spot, so the menu must stay hidden.
    edt(() -> click(table.getTableHeader(), 30, 5, 1));
    assertFalse("elsewhere in the header", edt(() -> menu.isVisible()));
    edt(() -> clickDropDown(1));
    assertFalse("a column without a menu", edt(() -> menu.isVisible()));
    edt(() -> clickDropDown(0));
    assertTrue(edt(() -> menu.isVisible()));
  }

  @Test
  public void aColumnKeepsItsMenuWhenColumnsAreMovedOrRemoved() throws Exception {
    showTable();
    TableColumn withMenu = edt(() -> columns.getColumn(0));
    edt(() -> {
      // After moveColumn(0, 1) the column with the menu sits at view index 1, so the drop-down
      // there must show the menu that moved with it.
      columns.moveColumn(0, 1);
      clickDropDown(1);
    });
    assertTrue(edt(() -> menu.isVisible()));
    // After the move, index 0 is the plain column; once it is removed the model must still map the
    // menu column to its menu and report its drop-down as on.
    edt(() -> columns.removeColumn(columns.getColumn(0)));
    assertSame(menu, edt(() -> columns.getPopupMenu(withMenu)));
    assertTrue(edt(() -> columns.showDropDownMenu(withMenu)));
  }

  @Test
  public void aDoubleClickEditsACellAndEnterStoresTheText() throws Exception {
    showTable();
    Rectangle cell = edt(() -> table.getCellRect(0, 0, false));
    // A single click must not start editing; the double click is sent as a click with count 1
    // followed by one with count 2 at the same point.
    edt(() -> click(table, cell.x + 5, cell.y + 5, 1));
    assertFalse("a single click", edt(() -> table.isEditing()));
    edt(() -> {
      click(table, cell.x + 5, cell.y + 5, 1);
      click(table, cell.x + 5, cell.y + 5, 2);
    });
    assertTrue(edt(() -> table.isEditing()));
    edt(() -> {
      // The editor component is an i2EditableTableCellComponent whose first child is the text
      // field.
      JTextField field = (JTextField) ((i2DefaultTableCellEditorRenderer.i2EditableTableCellComponent) table.getEditorComponent()).getComponent(0);
      field.setText("toad");
      // Enter pressed on the field must end editing and store "toad" in the model at row 0, column
      // 0.
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
    assertFalse(edt(() -> table.isEditing()));
    assertEquals("toad", edt(() -> table.getValueAt(0, 0)));
  }

  @Test
  public void theDropDownTurnsOnOnlyForAColumnWithAMenu() throws Exception {
    edt(() -> {
      i2TableColumnModel model = new i2TableColumnModel();
      TableColumn plain = new TableColumn(0);
      TableColumn withMenu = new TableColumn(1);
      model.addColumn(plain);
      model.addColumn(withMenu, new JPopupMenu(), false);
      // Turning the drop-down on has no effect on a column added without a menu, while a column
      // added with a menu and false starts off and then follows the setter both ways.
      model.setShowDropDownMenu(plain, true);
      model.setShowDropDownMenu(withMenu, true);
      assertFalse(model.showDropDownMenu(plain));
      assertTrue(model.showDropDownMenu(withMenu));
      model.setShowDropDownMenu(withMenu, false);
      assertFalse(model.showDropDownMenu(withMenu));
    });
  }
}
