/*
 * Paints the divider as a bar inset from its edges, filled with a gradient from startColor to
 * endColor and outlined in borderColor, then lets the base class draw the child buttons. An inner
 * layout replaces the base one and places the one-touch buttons, reading the superclass's
 * protected fields through the package accessors. The static insets are used by both paint and the
 * layout, so changing one moves both the bar and the buttons.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

class i2SplitPaneDivider extends BasicSplitPaneDivider {
  protected static int                 offsetFromDividerTop = 5;
  /**
   * tabOrientationInset trims the bar along its long axis and oppOrientationInset across its short
   * axis; each is subtracted once per side.
   */
  protected static int                 tabOrientationInset = 8;
  protected static int                 oppOrientationInset = 4;
  protected static Color               controlColor = i2LookAndFeel.getMidMenuBarGradientColor();
  protected static Color               primaryControlColor = i2LookAndFeel.getPrimaryControl();
  protected static Color               borderColor = i2LookAndFeel.getControlShadow();

  /**
   * The gradient runs from startColor at the top or left of the bar to endColor at the bottom or
   * right.
   */
  protected Color                      startColor = i2LookAndFeel.getWhite();
  protected Color                      endColor = UIManager.getColor ("i2.Component.shadow.color");

  public i2SplitPaneDivider (BasicSplitPaneUI ui) {
     super (ui);
     setLayout (new i2DividerLayout());
     setBackground(UIManager.getColor("SplitPaneDivider.background"));
  }


  public void paint (Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    Insets     in = getInsets();
    Dimension  d = getSize();
    int        orientation = getOrientationFromSuper();
    int        x = 0, y = 0, w = d.width, h = d.height;
    int        outlineX = x;
    int        outlineY = y;
    int        outlineW = w;
    int        outlineH = h;

    Paint      gradient;
    
    if (in != null) {
      w -= (in.left + in.right);
      h -= (in.top + in.bottom);
      x += (in.left);
      y += (in.top);
    }
    
    // In a vertical split the bar is wide and short; with the default insets a 300 by 12 divider
    // gives an outline at (8,4) of 284 by 4 and a fill at (8,5) of 284 by 2, shaded top to bottom.
    if (orientation == JSplitPane.VERTICAL_SPLIT) {
      outlineX = x + tabOrientationInset;
      outlineW = w - (tabOrientationInset * 2);
      outlineY = y + oppOrientationInset;
      outlineH = h - (oppOrientationInset * 2);
      gradient = new GradientPaint (outlineX + outlineW / 2, outlineY, startColor, outlineX + outlineW / 2, outlineY + outlineH, endColor );
      x = outlineX;
      y = outlineY + 1;
      w = outlineW;
      h = outlineH - 2;
    } else {
      // In a horizontal split the bar is tall and narrow; a 12 by 300 divider gives an outline at
      // (4,8) of 4 by 284 and a fill at (5,8) of 2 by 284, shaded left to right.
      outlineX = x + oppOrientationInset;
      outlineW = w - (oppOrientationInset * 2);
      outlineY = y + tabOrientationInset;
      outlineH = h - (tabOrientationInset * 2);
      gradient = new GradientPaint (outlineX, outlineY + outlineH / 2, startColor, outlineX + outlineW, outlineY + outlineH / 2, endColor );
      x = outlineX + 1;
      y = outlineY;
      w = outlineW - 2;
      h = outlineH;
    }
    
    g2d.setPaint (gradient);
    g2d.fill (new Rectangle (x, y, w, h));
    
    // Each line stops one pixel short of the outline's corners, so the outline has notched corners
    // and frames the fill.
    if (orientation == JSplitPane.VERTICAL_SPLIT) {
      g.setColor (borderColor);
      g.drawLine (outlineX + 1, outlineY, outlineX + outlineW - 2, outlineY);
      g.drawLine (outlineX + 1, outlineY + (outlineH - 1), outlineX + outlineW - 2, outlineY + (outlineH - 1));
      g.drawLine (outlineX, outlineY + 1, outlineX, outlineY + outlineH - 2);
      g.drawLine (outlineX + outlineW - 1, outlineY + 1, outlineX + outlineW - 1, outlineY + outlineH - 2);
    } else {
      g.setColor (borderColor);
      g.drawLine (outlineX + 1, outlineY, outlineX + outlineW - 2, outlineY);
      g.drawLine (outlineX + 1, outlineY + (outlineH - 1), outlineX + outlineW - 2, outlineY + (outlineH - 1));
      g.drawLine (outlineX, outlineY + 1, outlineX, outlineY + outlineH - 2);
      g.drawLine (outlineX + outlineW - 1, outlineY + 1, outlineX + outlineW - 1, outlineY + outlineH - 2);
    }

    // Called last so the base class paints the one-touch buttons over the gradient.
    super.paint(g);
  }

  /**
   * The base divider calls these to build the one-touch buttons; the arrow constant sets which way
   * each button points.
   */
  protected JButton  createLeftOneTouchButton       ()  { return new i2OneTouchButton (getSplitPaneFromSuper(), i2OneTouchButton.ARROW_LEFT_OR_TOP); }
  protected JButton  createRightOneTouchButton      ()  { return new i2OneTouchButton (getSplitPaneFromSuper(), i2OneTouchButton.ARROW_RIGHT_OR_BOTTOM); }

  /**
   * These accessors give the inner layout the superclass's protected fields.
   */
  int         getOrientationFromSuper       ()  { return orientation; }
  JSplitPane  getSplitPaneFromSuper         ()  { return splitPane; }
  JButton     getLeftButtonFromSuper        ()  { return leftButton; }
  JButton     getRightButtonFromSuper       ()  { return rightButton; }

  public class i2DividerLayout implements LayoutManager {
    public void layoutContainer (Container c) {
      JButton      leftButton = getLeftButtonFromSuper ();
      JButton      rightButton = getRightButtonFromSuper ();
      JSplitPane   splitPane = getSplitPaneFromSuper ();
      int          orientation = getOrientationFromSuper ();
      Insets       insets = getInsets ();
      
      // Does nothing until both buttons exist, and only for the divider that owns this layout;
      // getInsets is the enclosing divider's.
      if (leftButton != null && rightButton != null && c == i2SplitPaneDivider.this) {
        if (splitPane.isOneTouchExpandable ()) {
          int      extraX = (insets != null) ? insets.left : 0;
          int      buttonWidth = leftButton.getPreferredSize ().width;
          int      buttonHeight = leftButton.getPreferredSize ().height;

          if (orientation == JSplitPane.VERTICAL_SPLIT) {
            // The buttons sit side by side at the top, centred on the split pane's width with 4
            // pixels between; width 400 and 6-pixel buttons put them at x 192 and 202.
            leftButton.setBounds (splitPane.getWidth () / 2 - buttonWidth - 2, 0, buttonWidth, buttonHeight);
            rightButton.setBounds (splitPane.getWidth () / 2 + 2, 0, buttonWidth, buttonHeight);
          } else { // horizontal split
            // The buttons stack down from tabOrientationInset plus offsetFromDividerTop, 13 by
            // default, 2 pixels apart; 6-pixel-high buttons land at y 13 and 21.
            leftButton.setBounds (extraX, tabOrientationInset + offsetFromDividerTop,
                                  buttonWidth, buttonHeight);
            rightButton.setBounds (extraX, tabOrientationInset + offsetFromDividerTop + buttonHeight + 2,
                                   buttonWidth, buttonHeight);
          }
        } else {
          // Without one-touch expansion the buttons are shrunk to one pixel and moved outside the
          // visible area rather than removed.
          leftButton.setBounds (-5, -5, 1, 1);
          rightButton.setBounds (-5, -5, 1, 1);
        }
      }
    }
    
    public Dimension minimumLayoutSize (Container c) { return new Dimension (0, 0); }
    
    public Dimension preferredLayoutSize (Container c) { return new Dimension (0, 0); }
    
    public void removeLayoutComponent (Component c) {}
    
    public void addLayoutComponent (String string, Component c) {}
  }
}
