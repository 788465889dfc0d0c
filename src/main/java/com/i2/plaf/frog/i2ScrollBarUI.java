/*
 * Scroll bar UI that swaps in this look and feel's arrow buttons, installs a border chosen by
 * orientation, and paints its own track and thumb. The static colors are read from UIManager once,
 * when the class loads, so they reflect the defaults present at that time. paintThumb draws
 * relative to the thumb's corner by translating the graphics and undoing the translation at the
 * end. Its frame, body, bevel and grip lines are all placed from two rectangles whose shape
 * depends on the orientation.
 */
package com.i2.plaf.frog;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class i2ScrollBarUI extends BasicScrollBarUI {

    protected static Color buttonBorder = UIManager.getColor("i2.Component.border.color");
    protected static Color buttonBackground = UIManager.getColor("i2.TabbedPane.secondary.background");
    protected static Color buttonDarkHighlight = new Color(169, 176, 205);
    protected static Color buttonLightShadow = Color.white;
    /**
     * Takes buttonBackground's value at class load.
     */
    protected static Color trackHighlight = buttonBackground;
    protected static Color buttonMediumHighlight = UIManager.getColor("i2.TabbedPane.selected.background");
    protected static Color buttonMediumShadow = new Color(228, 230, 245);


    protected void installDefaults() {
        super.installDefaults();
        // Runs after super, so the orientation-specific border replaces the one the basic UI
        // installed.
        switch (scrollbar.getOrientation()) {
            case Adjustable.VERTICAL:
                LookAndFeel.installBorder( scrollbar, "Vertical.ScrollBar.border" );
                break;
            case Adjustable.HORIZONTAL:
                LookAndFeel.installBorder( scrollbar, "Horizontal.ScrollBar.border" );
                break;
        }//end switch
    }


    public static ComponentUI createUI(JComponent x) {
        return new i2ScrollBarUI();
    }


    protected JButton createDecreaseButton(int orientation) {
        // Both buttons are i2ArrowButton; only the orientation argument differs between them.
        return new i2ArrowButton(orientation);
    }


    protected JButton createIncreaseButton(int orientation) {
        return new i2ArrowButton(orientation);
    }


    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
        int x = trackBounds.x;
        int y = trackBounds.y;
        int w = trackBounds.width;
        int h = trackBounds.height;


        // trackColor and thumbDarkShadowColor are fields that the basic UI filled in its
        // installDefaults.
        g.setColor(trackColor);
        g.fillRect(x, y, w, h);
        g.setColor(thumbDarkShadowColor);

        switch (scrollbar.getOrientation()) {
            case Adjustable.HORIZONTAL:
                // Dark lines go at the two ends of the track, then highlight lines run along the
                // inner top and left.
                g.drawLine(x,y,x,h);
                g.drawLine(x+w-1,y,x+w-1,h);

                g.setColor(trackHighlight);
                g.drawLine(x+1,y,x+w-2,y);
                g.drawLine(x+1,y,x+1, y+h-1);
                break;

            case Adjustable.VERTICAL:
                g.drawLine(x,y,w,y);
                g.drawLine(x,y+h-1,w,y+h-1);

                g.setColor(trackHighlight);
                g.drawLine(x,y+1,w,y+1);
                g.drawLine(x,y+1,x,y+h-2);
                break;
        }//end switch
    }//end paintTrack


    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
        // An empty thumb or a disabled bar draws nothing, so the track shows through.
        if ( thumbBounds.isEmpty() || !scrollbar.isEnabled() ) return;

        int w = thumbBounds.width;
        int h = thumbBounds.height;


        // Coordinates below are relative to the thumb's corner; no path returns before the
        // matching translate back.
        g.translate(thumbBounds.x, thumbBounds.y);


        // bounds of the thumb frame
        int rectsX = 0;
        int rectsY = 0;
        int rectsW = 0;
        int rectsH = 0;

        // bounds of the thumb body inside the frame
        int x = 0;
        int y = 0;
        int bodyW = 0;
        int bodyH = 0;

        switch (scrollbar.getOrientation()) {
            case Adjustable.HORIZONTAL:
                // E.g. a 40 by 15 thumb gets a frame from (0,-1) spanning 39 by 16, one row past
                // the thumb above and below, and a body 38 pixels wide starting at x 1.
                rectsX = 0;
                rectsY = -1;
                rectsW = w - 1;
                rectsH = h + 1;
                x = 1;
                y = 0;
                bodyW = w - 2;
                bodyH = h;
                break;
            case Adjustable.VERTICAL:
                rectsX = -1;
                rectsY = 0;
                rectsW = w + 1;
                rectsH = h - 1;
                x = 0;
                y = 1;
                bodyW = w;
                bodyH = h - 2;
                break;
        }//end switch

        // frame
        g.setColor( buttonBorder );
        g.drawRect( rectsX, rectsY, rectsW, rectsH );
        // body
        g.setColor( buttonBackground );
        // The body fill is inset one pixel on every side, inside the bevel lines.
        g.fillRect( x + 1, y + 1, bodyW - 2, bodyH - 2 );
        // shadow on the body
        g.setColor( buttonDarkHighlight );
        g.drawLine( x + bodyW - 1, y, x + bodyW - 1, y + bodyH - 1 );
        g.drawLine( x + 1, y + bodyH - 1, x + bodyW - 1, y + bodyH - 1 );
        // highlight on the body
        g.setColor( buttonLightShadow );
        g.drawLine( x, y, bodyW - 2, y );
        g.drawLine( x, y, x, bodyH );

        // grip lines
        switch (scrollbar.getOrientation()) {
            case Adjustable.HORIZONTAL:
                // Grips start 6 pixels in and repeat every 4 while i stays below rectsW - 7 from
                // the frame's start. E.g. rectsW 39 gives i 6 to 30, which is 7 grips; a frame 13
                // or fewer pixels wide gets none.
                for ( int i = rectsX + 6; i < rectsX + rectsW - 7; i += 4 ) {
                    g.setColor( buttonDarkHighlight );
                    g.drawLine( i + 2, rectsY + 5, i + 2, rectsY + rectsH - 4 );
                    g.drawLine( i + 2, rectsY + rectsH - 4, i + 1, rectsY + rectsH - 4 );
                    g.setColor( buttonLightShadow );
                    g.drawLine( i + 1, rectsY + 4, i + 1, rectsY + rectsH - 5 );
                    g.drawLine( i + 1, rectsY + 4, i + 2, rectsY + 4 );
                }
                break;
            case Adjustable.VERTICAL:
                // The same spacing as the horizontal case, stepped along y with the frame's width
                // giving each grip its length.
                for ( int i = rectsY + 6; i < rectsY + rectsH - 7; i += 4 ) {
                    g.setColor( buttonDarkHighlight );
                    g.drawLine( rectsX + 5, i + 2, rectsX + rectsW - 4, i + 2 );
                    g.drawLine( rectsX + rectsW - 4, i + 2, rectsX + rectsW - 4, i + 1 );
                    g.setColor( buttonLightShadow );
                    g.drawLine( rectsX + 4, i + 1, rectsX + rectsW - 5, i + 1 );
                    g.drawLine( rectsX + 4, i + 1, rectsX + 4, i + 2 );
                }
                break;
        }//end switch


        g.translate(-thumbBounds.x, -thumbBounds.y);
        return;
    }//end paintThumb


}//end i2ScrollBarUI
