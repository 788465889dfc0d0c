/*
 * Acts as both renderer and editor for table cells: values are drawn as a label inside a panel
 * styled like a table header, and edited in a text field inside a second panel of the same kind.
 * Rendering and editing use separate panel instances, so painting other cells does not rebuild the
 * panel being edited. Editing starts only on a double click and ends through fireEditingStopped
 * when the field fires an action (Enter), loses focus, or an item event arrives. The committed
 * value is always the field's current text.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class i2DefaultTableCellEditorRenderer extends AbstractTableCellEditor implements ActionListener, ItemListener, TableCellRenderer {

    /**
     * Holds a label and a text field but shows only one at a time, chosen by setupPanel.
     */
    public static class i2EditableTableCellComponent extends JPanel {
        public JLabel label;
        public JTextField textField;
        public GridBagConstraints gbc;

        private final i2DefaultTableCellEditorRenderer owner;
        public i2EditableTableCellComponent(i2DefaultTableCellEditorRenderer owner) {
            super(new GridBagLayout());
            this.owner = owner;
            // One grid cell with weight 1.0 on both axes and BOTH fill, so whichever child is
            // added stretches over the whole cell.
            gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
            label = new JLabel("");
            textField = new JTextField();
            setOpaque(true);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setBackground(UIManager.getColor("TableHeader.background"));
        }

        public void setupPanel(String string, boolean b) {
            // Clearing first ensures the panel never holds both children; b true selects the
            // editor form, false the renderer form.
            removeAll();
            if (b)
                setupEditor(string);
            else
                setupRenderer(string);
        }

          public void setupEditor(String string) {
              textField.setText(string);
              add(textField, gbc);
        }
      public void setupRenderer(String string) {
          label.setText(string);
          add(label, gbc);
        }
    }

    public i2EditableTableCellComponent cellRenderer = new i2EditableTableCellComponent(this);
    public i2EditableTableCellComponent cellEditor = new i2EditableTableCellComponent(this);

    public i2DefaultTableCellEditorRenderer() {
        super();
        // Pressing Enter in the field ends editing through actionPerformed.
        cellEditor.textField.addActionListener(this);
    }

    public Component getTableCellRendererComponent(JTable table, Object o, boolean selected, boolean focused, int row, int column) {
        // A null value renders as an empty label rather than the text "null".
        cellRenderer.setupPanel(o == null ? "" : o.toString(), false);
        return cellRenderer;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // A null cell value gets no editor component at all.
        if (value == null)
            return null;
        cellEditor.setupPanel(value == null ? "" : value.toString(), true);
        // A focus listener is added on every edit start; on focus loss it removes itself and stops
        // editing.
        cellEditor.textField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                cellEditor.textField.removeFocusListener(this);
                stopEditing();
            }
        });
        return cellEditor;
    }

    public void actionPerformed(ActionEvent e) {
        stopEditing();
    }
    public int getClickCountToStart() {
        // Used by isCellEditable: a mouse event needs a click count of at least 2 to start
        // editing.
        return 2;
    }

    public Object getCellEditorValue() {
        // Always a String, whatever type the cell held before editing.
        return cellEditor.textField.getText();
    }

    public boolean isCellEditable(EventObject anEvent) {
        try {
            // A double click gives 2 >= 2 and starts editing; a single click gives false. A
            // non-mouse event fails the cast, and a null event fails on getClickCount; the catch
            // turns both into false.
            return ((MouseEvent) anEvent).getClickCount() >= getClickCountToStart();
        }
        catch (Exception e) {
        }
        return false;
    }


    /**
     * Common exit used by Enter and by focus loss; fires the inherited editing-stopped
     * notification.
     */
    public void stopEditing() {
        super.fireEditingStopped();
    }

    public void itemStateChanged(ItemEvent e) {
        // Any item event, selected or deselected, ends editing the same way as stopEditing.
        super.fireEditingStopped();
    }


}
