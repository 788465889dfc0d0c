/*
 * Label that shows its title in a bold form of the font it starts with.
 */
package com.i2.plaf.frog;

import java.awt.Font;

import javax.swing.JLabel;

class PlainHeaderLabel extends JLabel {
    public PlainHeaderLabel(String title)
    {
	super(title);

	Font f = getFont();

	setFont(f.deriveFont(Font.BOLD));
    }
}
