/*
 * White panel with a zero-size empty border, used as a header backdrop.
 */
package com.i2.plaf.frog;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class PlainHeaderPanel extends JPanel {
    public PlainHeaderPanel() {
	setBorder(new EmptyBorder(0,0,0,0));

	setBackground(Color.white);
    }
}
