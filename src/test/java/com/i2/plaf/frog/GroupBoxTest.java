/*
 * Tests the group box through its public setters and its package-visible collapse and menu
 * buttons. The tests check that the content and footer are placed in order, and that one collapse
 * click removes them and a second click restores them. They also check that the drop-down opens on
 * a press, that layout keeps the label component stable, and that collapsing is refused without
 * the collapsable mode.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

public class GroupBoxTest extends FrogTestSupport {

  @Test
  public void theGroupBoxCollapsesOpensItsMenuAndHoldsItsFooter() throws Exception {
    JLabel content = edt(() -> new JLabel("content"));
    JButton footer = edt(() -> new JButton("Footer"));
    JPopupMenu menu = edt(() -> new JPopupMenu());
    i2GroupBox box = edt(() -> {
      i2GroupBox b = new i2GroupBox();
      b.setLabel("Group");
      b.setMode(i2GroupBox.TOP_MODE | i2GroupBox.BOTTOM_MODE | i2GroupBox.COLLAPSABLE_MODE);
      menu.add(new JMenuItem("Action"));
      b.setDropDown(menu);
      b.setFooterComponents(new Component[] { footer });
      b.setContentPane(content);
      return b;
    });
    JFrame frame = show(box);
    // The group box builds its panels in its first layout, so the frame is packed again.
    edt(() -> frame.pack());
    // isShowing also needs the frame to be visible, which show provides.
    assertTrue(edt(() -> SwingUtilities.isDescendingFrom(content, box) && content.isShowing()));
    // The footer must lie below the content. The positions are compared in the box's coordinates
    // because the two components can have different parents.
    assertTrue(edt(() -> SwingUtilities.isDescendingFrom(footer, box) && footer.getY() > 0
        && SwingUtilities.convertPoint(footer, 0, 0, box).y > SwingUtilities.convertPoint(content, 0, 0, box).y));
    assertEquals("Group", edt(() -> box.getLabel()));

    // Each click is followed by validate, so the changed children are in place before they are
    // checked.
    edt(() -> click(box.collapseButton, 2, 2, 1));
    edt(() -> box.validate());
    assertFalse(edt(() -> SwingUtilities.isDescendingFrom(content, box)));
    assertFalse(edt(() -> SwingUtilities.isDescendingFrom(footer, box)));
    edt(() -> click(box.collapseButton, 2, 2, 1));
    edt(() -> box.validate());
    assertTrue(edt(() -> SwingUtilities.isDescendingFrom(content, box) && SwingUtilities.isDescendingFrom(footer, box)));

    // A press alone must open the menu; no release or click is sent.
    edt(() -> press(box.menuButton, 2, 2));
    assertTrue(edt(() -> menu.isVisible()));
  }

  @Test
  public void aLabelUnderAnotherLookAndFeelIsNotRebuiltOnEveryLayout() throws Exception {
    i2GroupBox box = edt(() -> {
      // The box is built under plain Metal. The finally block restores the i2 look and feel even
      // if construction fails, so later tests are not affected.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      try {
        i2GroupBox b = new i2GroupBox();
        b.setLabel("Group");
        return b;
      } finally {
        UIManager.setLookAndFeel("com.i2.plaf.frog.i2LookAndFeel");
      }
    });
    edt(() -> {
      box.doLayout();
      box.doLayout();
      // Two layouts first let any one-time rebuild happen; the header kept after them must survive
      // a third layout unchanged.
      Component header = box.getComponent(0);
      box.doLayout();
      assertSame(header, box.getComponent(0));
    });
  }

  @Test
  public void aGroupBoxWithoutCollapsableModeDoesNotCollapse() throws Exception {
    edt(() -> {
      i2GroupBox box = new i2GroupBox();
      box.setMode(i2GroupBox.TOP_MODE);
      box.setContentPane(new JLabel("content"));
      box.doLayout();
      // Without COLLAPSABLE_MODE the request is ignored, and getCollapsed stays false.
      box.setCollapsed(true);
      assertFalse(box.getCollapsed());
    });
  }
}
