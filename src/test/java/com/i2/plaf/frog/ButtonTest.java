/*
 * Checks how buttons paint and behave under the installed look and feel. The tests drive real
 * components on the event thread and compare pixels of their painted images with colours read from
 * UIManager. They also check which icon the divider takes and the output of two standalone
 * borders.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.Test;

public class ButtonTest extends FrogTestSupport {

  @Test
  public void aLeftPressPrintsTheButtonTextAndName() throws Exception {
    JButton button = edt(() -> new JButton("OK"));
    edt(() -> button.setName("okButton"));
    // The expected text must match exactly, including the double space. A right press, and a
    // button with neither text nor name, print nothing.
    assertEquals("JButton pressed:  'OK' 'okButton'" + System.lineSeparator(), printed(() -> press(button, 5, 5)));
    assertEquals("", printed(() -> mouse(button, MouseEvent.MOUSE_PRESSED, 5, 5, MouseEvent.BUTTON3, 1)));
    assertEquals("", printed(() -> press(new JButton(), 5, 5)));
  }

  @Test
  public void anEmphasizedButtonPaintsTheEmphasizedBackground() throws Exception {
    JButton plain = edt(() -> new JButton("Plain"));
    JButton emphasized = edt(() -> new JButton("Emphasized"));
    edt(() -> {
      emphasized.putClientProperty("i2.emphasized.button", Boolean.TRUE);
      // Each button is sized to its preferred size so that paint produces a non-empty image.
      plain.setSize(plain.getPreferredSize());
      emphasized.setSize(emphasized.getPreferredSize());
    });
    // The samples are taken at column 4 and half the height, past the border columns that the
    // pressed-border test checks at x 0 and 1.
    int y = edt(() -> plain.getHeight() / 2);
    assertEquals(rgb("Button.background"), rgb(paint(plain), 4, y));
    assertEquals(rgb("Button.emphasizedBackground"), rgb(paint(emphasized), 4, y));
    // Disabled wins over emphasized: the same button then paints the disabled background.
    edt(() -> emphasized.setEnabled(false));
    assertEquals(rgb("Button.disabledBackground"), rgb(paint(emphasized), 4, y));
  }

  @Test
  public void thePressedBorderSwapsTheBevel() throws Exception {
    JButton button = edt(() -> new JButton("Press"));
    edt(() -> button.setSize(button.getPreferredSize()));
    BufferedImage raised = paint(button);
    edt(() -> {
      // Both flags are set, as they are during a real mouse press.
      button.getModel().setArmed(true);
      button.getModel().setPressed(true);
    });
    BufferedImage pressed = paint(button);
    assertEquals(rgb("i2.Button.border.color"), rgb(raised, 0, 0));
    // Column 1 holds the outer bevel line: the highlight colour while raised and the shadow colour
    // while pressed.
    assertEquals(rgb("i2.Button.outer.highlight"), rgb(raised, 1, 5));
    assertEquals(rgb("i2.Button.outer.shadow"), rgb(pressed, 1, 5));
  }

  @Test
  public void theDividerTakesTheBlueOrGreyIcon() throws Exception {
    edt(() -> {
      assertSame(UIManager.getIcon("Button.blueDivider"), new i2ButtonDivider().getIcon());
      assertSame(UIManager.getIcon("Button.blueDivider"), new i2ButtonDivider(false).getIcon());
      assertSame(UIManager.getIcon("Button.grayDivider"), new i2ButtonDivider(true).getIcon());
      // Guards against both keys resolving to one shared icon, which would make the checks above
      // pass without proving anything.
      assertNotEquals(UIManager.getIcon("Button.blueDivider"), UIManager.getIcon("Button.grayDivider"));
    });
  }

  @Test
  public void theOuterBorderFillsThePassedInsets() throws Exception {
    JLabel label = edt(() -> new JLabel("i2OuterBorder"));
    edt(() -> label.setBorder(new i2OuterBorder()));
    // The border fills the zeroed Insets that is passed in; 4 on every side is expected.
    assertEquals(new Insets(4, 4, 4, 4), edt(() -> label.getInsets(new Insets(0, 0, 0, 0))));
  }

  @Test
  public void theNavigatorBorderPaintsOnlyItsTopAndBottomLines() throws Exception {
    JLabel label = edt(() -> new JLabel());
    edt(() -> {
      label.setBorder(new i2NavigatorSelectionBorder(Color.red));
      label.setSize(40, 20);
    });
    BufferedImage image = paint(label);
    // Rows 0 and 19 are the top and bottom lines of the 40 by 20 label. The middle of the left and
    // right columns must not take the border colour.
    assertEquals(0xFF0000, rgb(image, 20, 0));
    assertEquals(0xFF0000, rgb(image, 20, 19));
    assertNotEquals(0xFF0000, rgb(image, 0, 10));
    assertNotEquals(0xFF0000, rgb(image, 39, 10));
  }
}
