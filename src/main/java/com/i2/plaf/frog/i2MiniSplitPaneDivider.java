package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Divider for the mini split pane: a flat fill with one shadow line on its left edge.
 */
class i2MiniSplitPaneDivider extends BasicSplitPaneDivider
{
    /**
     * Static, read once when the class loads, so later look-and-feel changes do not reach it.
     */
    protected static Color borderColor = i2LookAndFeel.getControlShadow();
    protected Color backgroundColor = UIManager.getColor("MiniSplitPane.background");

    public i2MiniSplitPaneDivider(BasicSplitPaneUI ui)
    {
        super(ui);	// set things up
    }

    /* Paints the divider.
     */
    public void paint(Graphics graphics)
    {
        Graphics2D g = (Graphics2D)graphics;
        Insets insets = getInsets();
        Dimension size = getSize();
        int x = 0, y = 0, width, height;

        // Subtract insets from size.
        width = size.width;
        height = size.height;
        if (insets != null) {
            width -= (insets.left + insets.right);
            height -= (insets.top + insets.bottom);
            x += insets.left;
            y += insets.top;
        }

        Rectangle div = new Rectangle(x, y, width, height);

        /* Use the background color */
        graphics.setColor(backgroundColor);

        /* Now we can just fill the rect with that color! */
        g.fill(div);

        graphics.setColor(borderColor);

        /* draw the "shadow" line */
        graphics.drawLine(x, y, x, (y + height - 1));

        // Called last so that any children, such as the one-touch buttons, are painted over it.
        super.paint(graphics);
    }
} /* i2MiniSplitPaneDivider.java */
