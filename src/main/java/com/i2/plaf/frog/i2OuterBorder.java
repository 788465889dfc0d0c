package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * i2OuterBorder paints a four pixel wide bevelled outline in white, greys
 * and blue around a component.
 */
public class i2OuterBorder extends AbstractBorder implements UIResource {

  /**
   * The insets of the border, four pixels on every side.
   */
  protected static Insets borderInsets = new Insets(4, 4, 4, 4);

  // Colors used to paint the border.
  private static Color lightGrey    = new Color(244, 244, 244);
  /**
   * Shared border colours; the border is stateless, so one set serves every component.
   */
  private static Color mediumShadow = new Color(189, 189, 189);
  private static Color background   = new Color(230, 230, 230);
  private static Color blue         = new Color(  71, 102, 211);
  private static Color darkShadow   = new Color(153, 153, 153);
  private static Color shadow       = new Color(212, 212, 212);

  /**
   * Paint the border for the specified component with the specified position
   * and size.
   * @param c the component for which this border is being painted
   * @param g the paint graphics
   * @param x the x position of the painted border
   * @param y the y position of the painted border
   * @param width the width of the painted border
   * @param height the height of the painted border
   */
  public void paintBorder(Component c, Graphics g, int x, int y, int width,
      int height) {
    /*
     * Paint the top left corner and the top edge.
     */
    g.setColor(blue);
    // Each corner is drawn pixel by pixel over 4 pixels, matching the 4 pixel insets; widths or
    // heights under about 8 make the edge ranges run backwards.
    g.drawLine(x + 0, y + 0, x + 1, y + 0);
    g.drawLine(x + 0, y + 1, x + 0, y + 1);
    g.drawLine(x + 0, y + 2, x + 0, y + 2);

    g.setColor(Color.white);
    // Edge lines stop at width - 5 so the right corner pixels drawn below are not overwritten.
    g.drawLine(x + 2, y + 0, x + width - 5, y + 0);
    g.drawLine(x + 1, y + 1, x + 2, y + 1);
    g.drawLine(x + 1, y + 2, x + 1, y + 2);
    g.drawLine(x + 0, y + 3, x + 0, y + 3);

    g.setColor(lightGrey);
    g.drawLine(x + 3, y + 1, x + width - 5, y + 1);
    g.drawLine(x + 1, y + 3, x + 1, y + 3);

    g.setColor(background);
    g.drawLine(x + 2, y + 2, x + width - 5, y + 2);
    g.drawLine(x + 2, y + 3, x + width - 5, y + 3);

  /*
   * Paint the top right corner and the right edge.
   */
    g.setColor(Color.white);
    g.drawLine(x + width - 4, y + 0, x + width - 4, y + 0);

    g.setColor(lightGrey);
    g.drawLine(x + width - 4, y + 1, x + width - 4, y + 2);
    g.drawLine(x + width - 3, y + 2, x + width - 3, y + 2);

    g.setColor(background);
    // The inner right edge runs from y + 3 down to height - 5, leaving the corner rows to the
    // corner code.
    g.drawLine(x + width - 4, y + 3, x + width - 4, y + height - 5);

    g.setColor(blue);
    g.drawLine(x + width - 3, y + 0, x + width - 3, y + 0);
    g.drawLine(x + width - 2, y + 0, x + width - 2, y + 0);
    g.drawLine(x + width - 1, y + 0, x + width - 1, y + 4);

    g.setColor(darkShadow);
    g.drawLine(x + width - 3, y + 1, x + width - 3, y + 1);
    g.drawLine(x + width - 2, y + 1, x + width - 2, y + 2);
    g.drawLine(x + width - 1, y + 5, x + width - 1, y + height - 5);

    g.setColor(mediumShadow);
    g.drawLine(x + width - 2, y + 3, x + width - 2, y + height - 5);

    /*
     * Paint the bottom right corner and the bottom edge.
     */
    g.setColor(blue);
    // Bottom edge rows are painted right to left, ending at x + 4 where the bottom left corner
    // begins.
    g.drawLine(x + width - 1, y + height - 1, x + width - 3, y + height - 1);
    g.drawLine(x + width - 1, y + height - 2, x + width - 1, y + height - 2);

    g.setColor(mediumShadow);
    g.drawLine(x + width - 4, y + height - 1, x + 4, y + height - 1);
    g.drawLine(x + width - 2, y + height - 2, x + width - 3, y + height - 2);
    g.drawLine(x + width - 2, y + height - 4, x + width - 2, y + height - 4);

    g.setColor(shadow);
    g.drawLine(x + width - 4, y + height - 2, x + 4, y + height - 2);
    g.drawLine(x + width - 3, y + height - 3, x + width - 4, y + height - 3);
    g.drawLine(x + width - 3, y + height - 4, x + width - 3, y + height - 4);

    g.setColor(darkShadow);
    g.drawLine(x + width - 1, y + height - 3, x + width - 2, y + height - 3);
    g.drawLine(x + width - 1, y + height - 4, x + width - 1, y + height - 4);

    g.setColor(background);
    g.drawLine(x + width - 5, y + height - 3, x + 4, y + height - 3);
    g.drawLine(x + width - 4, y + height - 4, x + 4, y + height - 4);

    /*
     * Paint the bottom left corner and the left edge.
     */
    g.setColor(blue);
    g.drawLine(x + 0, y + height - 1, x + 0, y + height - 3);
    g.drawLine(x + 1, y + height - 1, x + 1, y + height - 1);
    g.drawLine(x + 2, y + height - 1, x + 2, y + height - 1);

    g.setColor(Color.white);
    // The left edge runs bottom to top, stopping at y + 4 below the top left corner.
    g.drawLine(x + 0, y + height - 4, x + 0, y + 4);
    g.drawLine(x + 1, y + height - 2, x + 1, y + height - 3);
    g.drawLine(x + 2, y + height - 2, x + 2, y + height - 2);

    g.setColor(lightGrey);
    g.drawLine(x + 1, y + height - 4, x + 1, y + 4);

    g.setColor(mediumShadow);
    g.drawLine(x + 2, y + height - 3, x + 2, y + height - 3);
    g.drawLine(x + 3, y + height - 1, x + 3, y + height - 1);

    g.setColor(shadow);
    g.drawLine(x + 3, y + height - 2, x + 3, y + height - 2);

    g.setColor(background);
    g.drawLine(x + 2, y + height - 4, x + 2, y + 4);
    g.drawLine(x + 3, y + height - 3, x + 3, y + 4);
  }

  /**
   * Returns the borders insets value.
   * @param c The component for which this border insets value applies.
   * @return an Insets object containing the border insets value.
   */
  public Insets getBorderInsets(Component c) {
    // The shared Insets instance is returned; callers that modify it change the insets for every
    // border.
    return borderInsets;
  }

  public Insets getBorderInsets(Component c, Insets i) {
    i.set(borderInsets.top, borderInsets.left, borderInsets.bottom, borderInsets.right);
    return i;
  }
}
