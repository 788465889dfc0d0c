package com.i2.plaf.frog;

import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Column model that keeps a popup menu and a drop-down flag for each column. The entries are held
 * in lists parallel to tableColumns.
 */
public class i2TableColumnModel
   extends DefaultTableColumnModel {

  protected Vector tableHeaderMenus = new Vector();
  protected Vector isDropDownEnabled = new Vector();

//----------------------------------------------------
/**
 *  Constructor for the tableColumnModel object
 */
  public i2TableColumnModel() {
    super();
  }

  public void addColumn (TableColumn column) {
    super.addColumn (column);
    // Track any new addtions.
    int index = tableColumns.indexOf (column);
    // Inserted at the column's own index so the parallel lists stay aligned with tableColumns. A
    // column with no menu gets null and false.
    tableHeaderMenus.add (index, null);
    isDropDownEnabled.add (index, Boolean.FALSE);
  }

  public void addColumn (TableColumn column, JPopupMenu popupMenu, boolean showDropDownIcon) {
    super.addColumn (column);
    // Track any new addtions.
    int index = tableColumns.indexOf (column);
    tableHeaderMenus.add (index, popupMenu);
    // Holds a menu and drop-down state for a column that is being added.
    isDropDownEnabled.add (index, new Boolean (showDropDownIcon));
  }

  public void addColumn (TableColumn column, JPopupMenu popupMenu) {
    addColumn (column, popupMenu, true);
  }

  public void removeColumn (TableColumn column) {
    int index = tableColumns.indexOf (column);
    super.removeColumn (column);
    // The entries of a removed column go with it, so the later ones stay aligned.
    if (index != -1) {
      tableHeaderMenus.remove (index);
      isDropDownEnabled.remove (index);
    }
  }

  public void moveColumn (int columnIndex, int newIndex) {
    super.moveColumn (columnIndex, newIndex);
    // The entries move with their column, as a header drag reorders tableColumns.
    tableHeaderMenus.add (newIndex, tableHeaderMenus.remove (columnIndex));
    isDropDownEnabled.add (newIndex, isDropDownEnabled.remove (columnIndex));
  }

/**
 *  Sets the PopupMenu attribute of the i2TableColumnModel object
 *
 *@param  column        The column the menu belongs to
 *@param  popupMenu     The new PopupMenu value
 *@param  showDropDown  Whether the drop down is enabled
 */
  public void setPopupMenu (TableColumn column, JPopupMenu popupMenu, boolean showDropDown) {
    // The column must be in the model. If it is not, indexOf returns -1 and get throws.
    int index = tableColumns.indexOf (column);
    // Both branches store the same values.
    if (tableHeaderMenus.get (index) == null) {
      tableHeaderMenus.set (index, popupMenu);
      isDropDownEnabled.set (index, new Boolean (showDropDown));
    } else {
      tableHeaderMenus.set (index, popupMenu);
      isDropDownEnabled.set (index, new Boolean (showDropDown));
    }
  }

/**
 *  Sets the PopupMenu attribute of the i2TableColumnModel object
 *
 *@param  column      The column the menu belongs to
 *@param  popupMenu   The new PopupMenu value
 */
  public void setPopupMenu (TableColumn column, JPopupMenu popupMenu) {
    setPopupMenu (column, popupMenu, true);
  }

/**
 *  Gets the PopupMenu attribute of the i2TableColumnModel object
 *
 *@param  column  The column whose menu is wanted
 *@return         The PopupMenu value
 */
  public JPopupMenu getPopupMenu (TableColumn column) {
    int index = tableColumns.indexOf (column);
    Object popupMenu = tableHeaderMenus.get (index);
    return (JPopupMenu) popupMenu;
  }

/**
 *  Gets the ShowDropDownMenu attribute of the i2TableColumnModel object
 *
 *@param  column  The column to query
 *@return         The ShowDropDownMenu value
 */
  public boolean showDropDownMenu (TableColumn column) {
    // A null entry is treated as the drop-down being disabled.
    int index = tableColumns.indexOf (column);
    boolean showDropDown = false;
    if (isDropDownEnabled.get (index) == null) {
      showDropDown = false;
    } else {
      showDropDown = ((Boolean) isDropDownEnabled.get (index)).booleanValue();
    }
    return showDropDown;
  }

/**
 *  Sets the ShowDropDownMenu attribute of the i2TableColumnModel object
 *
 *@param  column          The column to change
 *@param  showDropDown    The new ShowDropDownMenu value
 */
  public void setShowDropDownMenu (TableColumn column, boolean showDropDown) {
    int index = tableColumns.indexOf (column);
    // The drop-down can only be enabled when the column has a menu. Disabling it is always
    // allowed.
    if ( (showDropDown && tableHeaderMenus.get (index) != null) || showDropDown == false) {
      if (isDropDownEnabled.get (index) == null) {
        // Reached when the entry is null. This inserts rather than replaces, which shifts the
        // later entries by one.
        isDropDownEnabled.add (index, new Boolean (showDropDown));
      } else {
        isDropDownEnabled.set (index, new Boolean (showDropDown));
      }
    }
  }

}
