package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class PlainHeaderRenderer extends DefaultTableCellRenderer {
    PlainHeaderLabel dateHeaderLabel = null;
    PlainHeaderPanel dateHeaderPanel = null;

    public PlainHeaderRenderer(String aColumnName) {
	dateHeaderLabel = new PlainHeaderLabel(aColumnName);
	dateHeaderPanel = new PlainHeaderPanel();
	dateHeaderPanel.add(dateHeaderLabel);
    }

    public Component getTableCellRendererComponent(JTable table,
						   Object value,
						   boolean isSelected,
						   boolean hasFocus,
						   int row,
						   int column) {

	// One label and panel are reused for every header cell. The value must be a String or null,
	// else ClassCastException. The constructor's column name is overwritten here.
	dateHeaderLabel.setText((String)value);
	dateHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);

	dateHeaderLabel.setBackground(Color.white);
	dateHeaderLabel.setForeground(UIManager.getColor("TabbedPane.selectedForeground"));

	return dateHeaderPanel;
    }
}
