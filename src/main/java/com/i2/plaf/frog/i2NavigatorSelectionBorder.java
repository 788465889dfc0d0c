/*
 * Border that draws one line in lineColor along the top and one along the bottom, with no side
 * lines, and reserves 2 pixels above, right and below and 5 on the left.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class i2NavigatorSelectionBorder extends AbstractBorder {

    protected Color lineColor;
    protected Insets insets = new Insets(2,5,2,2);

    public i2NavigatorSelectionBorder(Color lineColor) {
        super();
        this.lineColor = lineColor;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {

        Color oldColor = g.getColor();
        g.setColor(lineColor);
        g.drawLine(x,y,x+w-1,y);    //top
        g.drawLine(x,y+h-1,x+w-1,y+h-1);//bottom
        g.setColor(oldColor);
    }

    public Insets getBorderInsets(Component c) {
        // Returns the field itself, so a caller that changes this object changes this border's
        // insets.
        return insets;
    }

    public Insets getBorderInsets(Component c, Insets i) {
        // Writes the same values as the insets field into the caller's object, so both overloads
        // agree unless that field is changed.
        i.left=5;
        i.bottom=2;
        i.right=2;
        i.top=2;
        return i;
    }

    public Color getLineColor() {
        return lineColor;
    }
  
}
