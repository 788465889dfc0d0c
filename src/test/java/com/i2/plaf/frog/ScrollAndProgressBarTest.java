/*
 * Checks the scroll bar's arrow buttons and the progress bar's painted fill. The arrows are taken
 * as the scroll bar's first two child components, cast to i2ArrowButton and clicked; progress bars
 * are painted to images and single pixels compared, so the tests depend on their fixed sizes and
 * pixel positions.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;

import org.junit.Test;

public class ScrollAndProgressBarTest extends FrogTestSupport {

  @Test
  public void theArrowButtonsScroll() throws Exception {
    JScrollBar bar = edt(() -> {
      // Value 50 with extent 10 in the range 0 to 100 leaves room to move either way.
      JScrollBar b = new JScrollBar(JScrollBar.VERTICAL, 50, 10, 0, 100);
      b.setPreferredSize(new Dimension(17, 200));
      return b;
    });
    show(bar);
    i2ArrowButton[] arrows = edt(() -> new i2ArrowButton[] { (i2ArrowButton) bar.getComponent(0), (i2ArrowButton) bar.getComponent(1) });
    edt(() -> click(arrows[0], 3, 3, 1));
    // The first child must raise the value above 50, and the second child must then lower it
    // again.
    assertTrue(edt(() -> bar.getValue()) > 50);
    int value = edt(() -> bar.getValue());
    edt(() -> click(arrows[1], 3, 3, 1));
    assertTrue(edt(() -> bar.getValue()) < value);
  }

  private BufferedImage halfFull(ComponentOrientation orientation) throws Exception {
    JProgressBar bar = edt(() -> {
      JProgressBar b = new JProgressBar(0, 100);
      b.setValue(50);
      b.setComponentOrientation(orientation);
      b.setSize(200, 20);
      return b;
    });
    return paint(bar);
  }

  @Test
  public void theGradientStaysInsideTheBarInBothOrientations() throws Exception {
    for (int orientation : new int[] { JProgressBar.HORIZONTAL, JProgressBar.VERTICAL }) {
      BufferedImage image = paint(edt(() -> {
        JProgressBar b = new JProgressBar(orientation, 0, 100);
        b.setValue(100);
        b.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // Horizontal bars are 100 by 20 and vertical ones 20 by 100; the 4-pixel empty border puts
        // every pixel checked below inside the border, outside the fill.
        b.setSize(orientation == JProgressBar.HORIZONTAL ? 100 : 20, orientation == JProgressBar.HORIZONTAL ? 20 : 100);
        return b;
      }));
      // Pixel (1, 1) gives the background, and pixels two in from the right and bottom edges at
      // mid-length must match it, so a full bar's gradient never reaches into the border.
      int background = rgb(image, 1, 1);
      assertEquals(background, rgb(image, image.getWidth() - 2, image.getHeight() / 2));
      assertEquals(background, rgb(image, image.getWidth() / 2, image.getHeight() - 2));
    }
  }

  @Test
  public void aProgressBarFillsItsShareFromTheRightWhenRightToLeft() throws Exception {
    BufferedImage leftToRight = halfFull(ComponentOrientation.LEFT_TO_RIGHT);
    BufferedImage rightToLeft = halfFull(ComponentOrientation.RIGHT_TO_LEFT);
    // At value 50 of 100 on a 200-wide bar, x = 50 is filled and x = 150 empty left to right;
    // right to left swaps them, so each pixel must match its mirror in the other orientation.
    int empty = rgb(leftToRight, 150, 10);
    assertNotEquals(empty, rgb(leftToRight, 50, 10));
    assertEquals(empty, rgb(rightToLeft, 50, 10));
    assertEquals(rgb(leftToRight, 50, 10), rgb(rightToLeft, 150, 10));
  }
}
