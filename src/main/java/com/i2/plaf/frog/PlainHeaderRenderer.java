/*
 * Table header renderer that wraps one bold label in a white panel and returns that same panel
 * from every call, after updating the label's text, centering and colors.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class PlainHeaderRenderer extends DefaultTableCellRenderer {
    PlainHeaderLabel headerLabel = null;
    PlainHeaderPanel headerPanel = null;

    public PlainHeaderRenderer(String aColumnName) {
	headerLabel = new PlainHeaderLabel(aColumnName);
	headerPanel = new PlainHeaderPanel();
	headerPanel.add(headerLabel);
    }

    public Component getTableCellRendererComponent(JTable table,
						   Object value,
						   boolean isSelected,
						   boolean hasFocus,
						   int row,
						   int column) {

	// The value is cast to String, so a non-null value of another type throws ClassCastException;
	// the constructor's column name is replaced here on each call.
	headerLabel.setText((String)value);
	headerLabel.setHorizontalAlignment(SwingConstants.CENTER);

	headerLabel.setBackground(Color.white);
	headerLabel.setForeground(UIManager.getColor("TabbedPane.selectedForeground"));

	return headerPanel;
    }
}
