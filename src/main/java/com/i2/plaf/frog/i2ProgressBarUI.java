/*
 * Paints a Swing progress bar for this look and feel. paint first shrinks the component bounds by
 * its insets and, if the border is painted, adds a one-pixel bevel rim. It then fills the done
 * part in one of two ways: a two-band gradient bar with shaded edges when cell spacing is zero, or
 * a run of solid cells in the foreground color. Last, it lets the inherited string painter draw
 * the label. The static colors are shared by every instance: the g1 and g2 pairs fill the two
 * bands, while the Min and Max sets shade the leading and trailing edges.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class i2ProgressBarUI extends BasicProgressBarUI {

    /**
     * Rim colors: shadow is used for the top and left lines and highlight for the bottom and
     * right, which gives a sunken look.
     */
    private static Color shadow = new Color( 201, 201, 201 );
    private static Color highlight = Color.white;

    private static Color g1Start = new Color( 150, 160, 215 );
    private static Color g1End = new Color( 185, 196, 252 );
    private static Color g2Start = Color.white;
    private static Color g2End = new Color( 125, 135, 189 );

    private static Color g1StartMin = new Color( 164, 175, 231 );
    private static Color g1EndMin = new Color( 208, 215, 255 );
    private static Color g2StartMin = Color.white;
    private static Color g2EndMin = new Color( 150, 160, 215 );

    private static Color g1StartMax = new Color( 208, 215, 255 );
    private static Color g1EndMax = new Color( 125, 135, 189 );
    private static Color g1CornersMax = new Color( 150, 160, 215 );

    /**
     * Read once, when the class loads, from the look and feel's control shadow; it colors the
     * one-pixel line that closes the end of a continuous bar.
     */
    private static Color borderColor = i2LookAndFeel.getControlShadow();



    /**
     *  Creates a new UI object for the given component.
     *  @param c the component that will use the UI object
     *  @return the UI object
     */
    public static ComponentUI createUI( JComponent c ) {
        // Each component gets its own instance, because BasicProgressBarUI keeps per-bar state
        // such as the progressBar field.
        return new i2ProgressBarUI();
    }//end createUI()


    /**
     *  Paints the progress bar.
     *  @param g a Graphics
     *  @param c a JComponent
     */
    public void paint( Graphics g, JComponent c ) {
        //draw a 3d rim
        int x = 0;
        int y = 0;
        int width = progressBar.getWidth();
        int height = progressBar.getHeight();

        Insets insets = progressBar.getInsets(); // area for border
        x += insets.left;
        y += insets.top;
        // Subtracting x works because x already holds insets.left; e.g. width 100 with left 2 and
        // right 3 gives x 2 and an inner width of 95.
        width -= (insets.right + x);
        height -= (insets.bottom + y);

        // Cell length and spacing come from the basic UI; a spacing of zero selects the gradient
        // path below.
        int cellLength = getCellLength();
        int cellSpacing = getCellSpacing();
        int cellSpan = cellLength + cellSpacing;

        // The number of pixels from the left edge to paint the progress bar.
        int pixelsDone = getAmountFull( insets, width, height );

        // The rim is drawn just inside the insets, on top of whatever the border itself painted.
        if ( progressBar.isBorderPainted() ) {

            // basic lnf draws the border ... we add to it if we like.
            if ( progressBar.getOrientation() == JProgressBar.HORIZONTAL ) {
                g.setColor( highlight );
                g.drawLine( x, y + height - 1, x + width - 1, y + height - 1 );
                g.drawLine( x + width - 1, y, x + width - 1, y + height - 1 );
                g.setColor( shadow );
                g.drawLine( x, y, x + width - 1, y );
                g.drawLine( x, y, x, y + height - 1 );

            } else {
                // Draws the same four lines as the horizontal branch, only in a different order,
                // so the rim looks the same in both orientations.
                g.setColor( highlight );
                g.drawLine( x, y + height - 1, x + width - 1, y + height - 1 );
                g.drawLine( x + width - 1, y, x + width - 1, y + height - 1 );
                g.setColor( shadow );
                g.drawLine( x, y, x, y + height - 1 );
                g.drawLine( x, y, x + width - 1, y );
            }
        }// end if paint border


        // GradientPaint needs Graphics2D.setPaint; setColor on the same object replaces that
        // paint, so each gradient is set right before its fill.
        Graphics2D g2d = (Graphics2D) g;
        GradientPaint gradientPaint = null;


        // Only the cell branches rely on this foreground color; the gradient branches overwrite it
        // with setPaint.
        g.setColor( progressBar.getForeground() );

        if ( progressBar.getOrientation() == JProgressBar.HORIZONTAL ) {
            int barRectWidth = pixelsDone;
            int barRectX = x;
            boolean leftToRight = i2Utils.isLeftToRight( c );

            // Right to left, the fill grows from the right edge; e.g. inner width 95 and 40 pixels
            // done move the start to x + 55.
            if ( !leftToRight ) {
                barRectX += width - barRectWidth;
            }



            // continuous bar: paint it with gradients
            if ( (cellSpacing == 0) && (barRectWidth > 0) ) {

                // y2 splits the height at one quarter: the top band shades g1Start to g1End and
                // the rest shades g2Start to g2End, both as cyclic gradients. E.g. y 2 and height
                // 20 give y2 7 and y3 22.
                int y2 = y + (height / 4);
                int y3 = y + height;
                int xmid = (barRectX + barRectWidth) / 2;
                gradientPaint = new GradientPaint( xmid, y, g1Start, xmid, y2, g1End, true );
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( barRectX, y, barRectWidth, y2 - y ) );
                gradientPaint = new GradientPaint( xmid, y2, g2Start, xmid, y3, g2End, true );
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( barRectX, y2, barRectWidth, y3 - y2 ) );
                // left edge
                gradientPaint = new GradientPaint( barRectX, y, g1StartMin, barRectX, y2, g1EndMin );
                g2d.setPaint( gradientPaint );
                // Replaces the first pixel column with the lighter Min gradients so that the
                // leading edge stands apart from the body.
                g2d.fill( new Rectangle( barRectX, y, 1, y2 - y ) );
                gradientPaint = new GradientPaint( barRectX, y2, g2StartMin, barRectX, y3, g2EndMin );
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( barRectX, y2, 1, y3 - y2 ) );
                // right edge
                gradientPaint = new GradientPaint( barRectX + barRectWidth - 1, y + 1, g1StartMax, barRectX + barRectWidth - 1, y3 - 1, g1EndMax );
                // The trailing column spans only y + 1 to y3 - 2; its top and bottom pixels are
                // set separately in g1CornersMax just below.
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( barRectX + barRectWidth - 1, y + 1, 1, y3 - y - 2 ) );
                //set brightest corner pixels
                g.setColor( g1CornersMax );
                g.drawLine( barRectX + barRectWidth - 1, y, barRectX + barRectWidth - 1, y );
                g.drawLine( barRectX + barRectWidth - 1, y3 - 1, barRectX + barRectWidth - 1, y3 - 1 );
                //frame the bar
                g.setColor( borderColor );
                // The closing line sits one pixel past the filled width, over the unfilled track.
                g.drawLine( barRectX + barRectWidth, y, barRectX + barRectWidth, y3 - 1 );

            } else {
                // Saves the caller's clip and limits drawing to the inner area, so that a cell
                // running past the end is cut off; the clip is restored afterwards.
                Rectangle clipRect = g.getClipBounds();
                g.setClip( x, y, width, height );

                // A partly reached cell is still drawn whole. E.g. 25 pixels done with cell length
                // 8 and spacing 2 give a span of 10, 3 cells, and a mover of 5.
                int cells = (int) Math.ceil( (double) barRectWidth / cellSpan );
                int mover = cells * cellSpan - barRectWidth;

                if ( !leftToRight ) {
                    // Aligns the cells to the right edge. E.g. x 2, inner width 95 and 25 done
                    // give a start of 72, which shifts by 2 - 5 to 69; cells at 69, 79 and 89 end
                    // at 97, which is x + width.
                    barRectX += cellSpacing - mover;
                }

                while ( cells-- > 0 ) {
                    g.fillRect( barRectX, y, cellLength, height );
                    barRectX += cellSpan;
                }

                g.setClip( clipRect );
            }// end if else cellSpacing
        } else {
            // continuous bar: paint it with gradients
            if ( cellSpacing == 0 && pixelsDone > 0 ) {

                int barRectHeight = pixelsDone;
                // A vertical bar fills upward, so its top is pixelsDone above the inner bottom
                // edge.
                int barRectTop = (y + height) - pixelsDone;
                int x1 = (barRectTop + barRectHeight) / 2;
                // x2 splits the width at one quarter: the left band takes the g1 colors and the
                // rest takes the g2 colors, with the gradients running horizontally.
                int x2 = x + (width / 4);
                int x3 = x + width;
                gradientPaint = new GradientPaint( x, x1, g1Start, x2, x1, g1End, true );
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( x, barRectTop, x2 - x, barRectHeight ) );
                gradientPaint = new GradientPaint( x2, x1, g2Start, x3, x1, g2End, true );
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( x2, barRectTop, x3 - x2, barRectHeight ) );
                // bottom edge
                gradientPaint = new GradientPaint( x, barRectTop + barRectHeight - 1, g1StartMin, x2, barRectTop + barRectHeight - 1, g1EndMin );
                // The bottom row of the fill takes the lighter Min gradients, which mirrors the
                // leading-edge column of the horizontal bar.
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( x, barRectTop + barRectHeight - 1, x2 - x, 1 ) );
                gradientPaint = new GradientPaint( x2, barRectTop + barRectHeight - 1, g2StartMin, x3, barRectTop + barRectHeight - 1, g2EndMin );
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( x2, barRectTop + barRectHeight - 1, x3 - x2, 1 ) );
                // top edge, excluding corner pixels
                gradientPaint = new GradientPaint( x + 1, barRectTop, g1StartMax, x3 - 1, barRectTop, g1EndMax );
                // The top row leaves out its two end pixels, which are set to g1CornersMax just
                // below.
                g2d.setPaint( gradientPaint );
                g2d.fill( new Rectangle( x + 1, barRectTop, x3 - x - 2, 1 ) );
                //set brightest corner pixels
                g.setColor( g1CornersMax );
                g.drawLine( x, barRectTop, x, barRectTop );
                g.drawLine( x3 - 1, barRectTop, x3 - 1, barRectTop );
                //frame the bar
                g.setColor( borderColor );
                // The closing line lies one row above the top of the fill.
                g.drawLine( x, barRectTop - 1, x3 - 1, barRectTop - 1 );
            } else {
                int barRectHeight = pixelsDone;
                int barRectTop = (y + height) - pixelsDone;
                Rectangle clipRect = g.getClipBounds();
                g.setClip( x, y, width, height );

                int cells = (int) Math.ceil( (double) barRectHeight / cellSpan );
                int mover = cells * cellSpan - barRectHeight;
                // Moves the first cell up so the last one ends at the bottom. E.g. y 0, height 60
                // and 25 done give a top of 35, 3 cells and a mover of 5; the first cell starts at
                // 32, and cells at 32, 42 and 52 end at 60.
                barRectTop += cellSpacing - mover;

                while ( cells-- > 0 ) {
                    g.fillRect( x, barRectTop, width, cellLength );
                    barRectTop += cellSpan;
                }

                g.setClip( clipRect );
            }
        }



        // The inherited paintString centers the text and uses pixelsDone to split it between the
        // filled and unfilled colors.
        if ( progressBar.isStringPainted() ) {
            paintString( g, x, y, width, height, pixelsDone, insets );
        }

    }// end paint()



}// end i2ProgressBarUI
