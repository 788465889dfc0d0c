/*
 * Separator UI that draws a two-pixel etched line, first in the foreground color and then in the
 * background color, inset four pixels at both ends. It reports a preferred size 2 wide for
 * vertical separators or 4 tall for horizontal ones, leaving the other dimension at zero for the
 * layout to decide.
 */
package com.i2.plaf.frog;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

public class i2SeparatorUI extends BasicSeparatorUI {


    public static ComponentUI createUI( JComponent c ) {
        return new i2SeparatorUI();
    }


    protected void installDefaults( JSeparator s ) {
        super.installDefaults( s );
    }


    public void paint( Graphics g, JComponent c ) {
        Dimension s = c.getSize();

        if ( ((JSeparator) c).getOrientation() == JSeparator.VERTICAL ) {
            g.setColor( c.getForeground() );
            // E.g. a height of 20 gives lines from y 4 to y 16.
            g.drawLine( 0, 4, 0, s.height - 4 );
            g.setColor( c.getBackground() );
            g.drawLine( 1, 4, 1, s.height - 4 );
        } else { // HORIZONTAL
            // Moves the lines to rows 2 and 3 of the 4-pixel preferred height; the translate is
            // undone afterwards.
            g.translate( 0, 2 );
            g.setColor( c.getForeground() );
            g.drawLine( 4, 0, s.width - 4, 0 );
            g.setColor( c.getBackground() );
            g.drawLine( 4, 1, s.width - 4, 1 );
            g.translate( 0, -2 );
        }
    }//end paint


    public Dimension getPreferredSize( JComponent c ) {
        if ( ((JSeparator) c).getOrientation() == JSeparator.VERTICAL ) {
            return new Dimension( 2, 0 );
        } else { // HORIZONTAL
            return new Dimension( 0, 4 );
        }
    }


}
