/*
 * Small split-pane divider button that paints itself pixel by pixel from integer tables instead of
 * the usual button look. The constructor records the split orientation and which arrow to show,
 * and sizes the button from the button table plus one pixel across the divider. paint first draws
 * the button table, mapping each entry through colors, then draws the leftArrow table mirrored or
 * transposed to suit the orientation and arrow. It uses the lighter arrow color when the divider
 * lies beyond its minimum or maximum location. Borders and focus are suppressed.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * The UI resource that represents the OneTouch buttons.
 */
public class i2OneTouchButton extends JButton {
    /**
     * paint compares arrowOrientation with ARROW_LEFT_OR_TOP; any other value draws the
     * right/bottom arrow.
     */
    public static int ARROW_LEFT_OR_TOP = 0;
    public static int ARROW_RIGHT_OR_BOTTOM = 1;
    /**
     * 12 rows by 12 columns; each entry is an index into colors.
     */
    private static int button[][] = { {11, 11, 3, 8, 0, 0, 0, 3, 8, 3, 11, 11},
                                      {11, 3, 8, 0, 0, 1, 1, 1, 5, 6, 4, 11},
                                      {3, 8, 0, 1, 1, 1, 1, 1, 1, 4, 7, 3},
                                      {6, 3, 1, 1, 1, 1, 1, 1, 1, 2, 6, 6},
                                      {8, 0, 1, 1, 1, 1, 1, 1, 1, 1, 5, 8},
                                      {8, 0, 1, 1, 1, 1, 1, 1, 1, 1, 4, 10},
                                      {8, 0, 1, 1, 1, 1, 1, 1, 1, 1, 4, 10},
                                      {8, 1, 1, 1, 1, 1, 1, 1, 1, 2, 5, 9},
                                      {5, 3, 1, 1, 1, 1, 1, 1, 2, 1, 7, 7},
                                      {3, 8, 1, 1, 1, 1, 1, 1, 1, 6, 9, 4},
                                      {11, 4, 7, 3, 1, 1, 1, 1, 7, 9, 5, 11},
                                      {11, 1, 3, 8, 0, 1, 3, 5, 8, 4, 11, 11}};
    /**
     * The last entry has alpha 0, so table cells that use it leave the background showing, which
     * needs setOpaque(false) below.
     */
    protected Color colors[] = {Color.white,
                                new Color (242, 242, 242),
                                new Color (239, 239, 239),
                                new Color (226, 226, 226),
                                new Color (212, 212, 212),
                                new Color (200, 200, 200),
                                new Color (184, 184, 184),
                                new Color (170, 170, 170),
                                new Color (153, 153, 153),
                                new Color (144, 144, 144),
                                new Color (130, 130, 130),
                                new Color (0, 0, 0, 0)};
    /**
     * Six rows by three columns. Zero cells are skipped and cells of 1 are drawn with
     * arrowColors[1 + offset].
     */
    private static int leftArrow[][] = { {0, 0, 1},
                                         {0, 1, 1},
                                         {1, 1, 1},
                                         {1, 1, 1},
                                         {0, 1, 1},
                                         {0, 0, 1} };

    /**
     * With a cell value of 1, offset 0 picks black and offset 1 picks the grey.
     */
    private static Color arrowColors[] = {Color.white, Color.black, new Color (128, 128, 128)};
    /**
     * Applied as (4,3) in a horizontal split and swapped to (3,4) in a vertical one.
     */
    private static Point arrowOffset = new Point(4, 3);
    private int widthFudge;
    private int heightFudge;
    private int orientation;
    private int arrowOrientation;
    private JSplitPane splitPane;

    /**
     * 12x12, taken from the table dimensions.
     */
    public Dimension getMinimumSize() {
	return new Dimension(button[0].length, button.length);
    }

    /**
     * The preferred size is based on the orientation of the splitpane.  It
     * adds one to the height for a vertical split and one to the width for
     * a horizontal split.
     */
    public Dimension getPreferredSize() {
	// A horizontal split gives 13x12 and a vertical split gives 12x13.
	return new Dimension(button[0].length + widthFudge,
			     button.length + heightFudge);
    }

    public i2OneTouchButton(JSplitPane splitPane, int arrowOrientation)
    {
	this.splitPane = splitPane;
	// Read only here, so a later change to the split pane's orientation does not reach this
	// button.
	orientation = splitPane.getOrientation();
	this.arrowOrientation = arrowOrientation;

	setOpaque(false);
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	setFocusPainted(false);
	setBorderPainted(false);
	setBorder(new EmptyBorder(new Insets(7, 7, 7, 7)));

	// Pad the preferred size by one pixel across the divider.
	widthFudge = (orientation == JSplitPane.VERTICAL_SPLIT ? 0 : 1);
	heightFudge = (orientation == JSplitPane.VERTICAL_SPLIT ? 1 : 0);
    }

    /**
     * In a horizontal split the origin moves right by 1, and cell button[y][x] is drawn at (x,y).
     * In a vertical split the origin moves down by 1, and the same cell is drawn at (y,x), which
     * transposes the table. The translation is undone afterwards so paintArrow starts from the
     * same origin.
     */
    private void paintButtonSkeleton(Graphics g) {
        int x, y;

        if (orientation == JSplitPane.VERTICAL_SPLIT){
            g.translate(0, 1);
            for (x = 0; x < button[0].length; x++)
                for (y = 0; y < button.length; y++) {
                    g.setColor(colors[button[y][x]]);
                    g.drawLine(y, x, y, x);
                }

            g.translate(0, -1);
        } else {
            g.translate(1, 0);
            for (x = 0; x < button[0].length; x++)
                for (y = 0; y < button.length; y++) {
                    g.setColor(colors[button[y][x]]);
                    g.drawLine(x, y, x, y);
                }
            g.translate(-1, 0);
        }
    }

    private void paintArrow(Graphics g) {
        int xBase, yBase;
        int xLoc, yLoc;
        int c;
        int dividerLocation = splitPane.getDividerLocation();

        // The grey arrow marks a direction that is already used up: the left/top arrow greys when
        // the divider is below its minimum location, and the right/bottom arrow greys when it is
        // above its maximum.
        boolean min = (dividerLocation < splitPane.getMinimumDividerLocation()), max = (dividerLocation > splitPane.getMaximumDividerLocation());

        xBase = leftArrow.length;
        yBase = leftArrow[0].length;
        if (orientation == JSplitPane.VERTICAL_SPLIT){
            g.translate(0, 1);
            g.translate(arrowOffset.y, arrowOffset.x);
            // In a vertical split the total shift is (3,5), and the table is transposed into a
            // 6-wide, 3-tall arrow. For the top arrow, cell [0][2] goes to (5,2) and then to pixel
            // (8,7); the bottom arrow uses (xLoc, 3 - yLoc) instead.
            if (arrowOrientation == ARROW_LEFT_OR_TOP){
                int offset = min ? 1 : 0;
                for (xLoc = 0; xLoc < leftArrow.length; xLoc++)
                    for (yLoc = 0; yLoc < leftArrow[0].length; yLoc++){
                        if ((c = leftArrow[xLoc][yLoc]) != 0){
                            g.setColor(arrowColors[c + offset]);
                            g.drawLine(xBase - xLoc - 1, yLoc, xBase - xLoc - 1, yLoc);
                        }
                    }
            } else {
                int offset = max ? 1 : 0;
                for (xLoc = 0; xLoc < leftArrow.length; xLoc++)
                    for (yLoc = 0; yLoc < leftArrow[0].length; yLoc++){
                        if ((c = leftArrow[xLoc][yLoc]) != 0){
                            g.setColor(arrowColors[c + offset]);
                            g.drawLine(xLoc, yBase - yLoc, xLoc, yBase - yLoc);
                        }
                    }
            }
            g.translate(-arrowOffset.y, -arrowOffset.x);
            g.translate(0, -1);
        } else {
            g.translate(1, 0);
            g.translate(arrowOffset.x, arrowOffset.y);
            // In a horizontal split the total shift is (5,3), and the table is drawn as stored.
            // For the left arrow, cell [0][2] goes to (2,0) and then to pixel (7,3). The right
            // arrow mirrors it with x = 3 - yLoc, so the same cell lands at x=1.
            if (arrowOrientation == ARROW_LEFT_OR_TOP){
                int offset = min ? 1 : 0;
                for (xLoc = 0; xLoc < leftArrow.length; xLoc++)
                    for (yLoc = 0; yLoc < leftArrow[0].length; yLoc++){
                        if ((c = leftArrow[xLoc][yLoc]) != 0){
                            g.setColor(arrowColors[c + offset]);
                            g.drawLine(yLoc, xLoc, yLoc, xLoc);
                        }
                    }
            } else {
                int offset = max ? 1 : 0;
                for (xLoc = 0; xLoc < leftArrow.length; xLoc++)
                    for (yLoc = 0; yLoc < leftArrow[0].length; yLoc++){
                        if ((c = leftArrow[xLoc][yLoc]) != 0){
                            g.setColor(arrowColors[c + offset]);
                            g.drawLine(yBase - yLoc, xLoc, yBase - yLoc, xLoc);
                        }
                    }
            }
            g.translate(-arrowOffset.x, -arrowOffset.y);
            g.translate(-1, 0);
        }
    }

    /**
     * This is ignored, buttons in a one touch expandable don't have
     * borders.
     */
    public void setBorder(Border border) {}

    /**
     * Messaged to paint.  Subclassed to paint the appropriate direction
     * arrow based on the location of the divider.
     */
    public void paint(Graphics g) {
	// Replaces JComponent painting entirely, so no border, background or text is drawn, only the
	// two tables. The skeleton is drawn first so the arrow covers it.
	if (splitPane != null){
	    paintButtonSkeleton(g);
	    paintArrow(g);
	}
    }

    /**
     * Buttons in a one touch expandable don't take focus, override
     * to return false.
     */
    public boolean isFocusTraversable() {
	// Together with setFocusPainted(false), this keeps the button out of focus traversal.
	return false;
    }
}
