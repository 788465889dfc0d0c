/*
 * Shows a column's popup menu when a click lands on the drop-down icon area in the bottom-right
 * corner of that column's header cell. The menus are held by an i2TableColumnModel; with any other
 * column model, clicks open nothing and updateUI refreshes no menus.
 */
package com.i2.plaf.frog;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class i2TableHeader
   extends JTableHeader {

  protected JPopupMenu dropDown;
  protected JLabel menuLabel;
  static ImageIcon dropDownIcon = null;

  static {
    dropDownIcon = new ImageIcon (i2TableHeader.class.getResource ("icons/TableHeaderDropDown.gif"));
  }

  public static ImageIcon getDropDownIcon () {
    return dropDownIcon;
  }



/**
 *  Constructor for the i2TableHeader object
 */
  public i2TableHeader () {
    super ();
    addMouseListener (new i2TableHeaderMouseListener (this));
  }

/**
 *  Constructor for the i2TableHeader object
 *
 *@param  cm  The column model of the header
 */
  public i2TableHeader (TableColumnModel cm) {
    super (cm);
    addMouseListener (new i2TableHeaderMouseListener (this));
  }

/**
 *  Updates the UI, including the popup menus of the columns
 */
  public void updateUI () {

    super.updateUI();

    // Only an i2TableColumnModel holds per-column popup menus, so other models are skipped.
    if (getColumnModel() instanceof i2TableColumnModel) {
      i2TableColumnModel columnModel = (i2TableColumnModel) this.getColumnModel();
      for (Enumeration e = columnModel.getColumns(); e.hasMoreElements(); ) {
        TableColumn column = (TableColumn) e.nextElement();
        JPopupMenu jpm = columnModel.getPopupMenu (column);
        if (jpm != null) {
          // The menus are held by the model, not added to the header, so the header's own UI
          // update does not reach them.
          SwingUtilities.updateComponentTreeUI (jpm);
        }
      }
    }
  }

  public static class i2TableHeaderMouseListener
     extends MouseInputAdapter {

    private final i2TableHeader header;

  /**
   *  Constructor for the i2TableHeaderMouseListener object
   *
   *@param  owner  The header this listener is attached to
   */
    public i2TableHeaderMouseListener (i2TableHeader owner) {
      super();
      header = owner;
    }

  /**
   *  Shows the column's popup menu when its drop down icon is clicked
   *
   *@param  e  The mouse event
   */
    public void mouseClicked (MouseEvent e) {
      Point p = e.getPoint();
      TableColumnModel columnModel = header.getColumnModel();
      // Returns -1 when the click lies past the last column, which ends the handling.
      int index = columnModel.getColumnIndexAtX (p.x);
      if (index != -1) {
        TableColumn col = columnModel.getColumn (index);
        if (columnModel instanceof i2TableColumnModel) {
          Rectangle rect = header.getHeaderRect (index);
          // The hit area is the icon's size, flush with the cell's bottom-right corner; a cell at
          // x 100, width 80, height 20 with a 10 by 8 icon gives (170,12) of 10 by 8.
          Rectangle menuRect = new Rectangle (
             rect.x + rect.width - i2TableHeader.dropDownIcon.getIconWidth(),
             rect.y + rect.height - i2TableHeader.dropDownIcon.getIconHeight(),
             i2TableHeader.dropDownIcon.getIconWidth(),
             i2TableHeader.dropDownIcon.getIconHeight());
          if (menuRect.contains (p)) {
            JPopupMenu popupMenu = ( (i2TableColumnModel) columnModel).getPopupMenu (col);
            if (popupMenu != null) {
              // Aligns the popup's right edge with the icon's right edge and its top with the
              // icon's bottom; a popup not yet sized has width 0, so its left edge starts there.
              popupMenu.show (header,
                              menuRect.x + menuRect.width - popupMenu.getWidth(),
                              menuRect.y + menuRect.height);
            }

          }

        }
      }
    }
  }
}
