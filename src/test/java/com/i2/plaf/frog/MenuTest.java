/*
 * Drives menus with synthetic mouse events to check that repeated presses open and close a
 * top-level menu, that entering a sibling submenu closes the one open before, which line each kind
 * of menu item prints when pressed, and where an armed item paints its highlight. Menu tests first
 * place the menu in a visible frame's menu bar and wait through settle before pressing. The
 * default MenuSelectionManager is shared, so the submenu test clears its selected path when done.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

public class MenuTest extends FrogTestSupport {

  /** Shows a frame whose menu bar holds the menu. */
  private static void showInMenuBar(JMenu menu) throws Exception {
    edt(() -> {
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      JFrame frame = new JFrame();
      frame.setJMenuBar(bar);
      frame.setSize(200, 100);
      frame.setVisible(true);
    });
    settle();
  }

  @Test
  public void aPressOpensAndASecondPressClosesATopLevelMenu() throws Exception {
    JMenu menu = edt(() -> new JMenu("File"));
    edt(() -> menu.add(new JMenuItem("Open")));
    showInMenuBar(menu);
    edt(() -> press(menu, 5, 5));
    assertTrue(edt(() -> menu.isPopupMenuVisible()));
    // A second press on the open menu must hide its popup and also leave the default selection
    // path empty.
    edt(() -> press(menu, 5, 5));
    assertFalse(edt(() -> menu.isPopupMenuVisible()));
    assertEquals(0, MenuSelectionManager.defaultManager().getSelectedPath().length);
  }

  @Test
  public void enteringASiblingSubmenuWithNoDelayClosesTheOneOpenBefore() throws Exception {
    JMenu file = edt(() -> new JMenu("File"));
    JMenu first = edt(() -> new JMenu("First"));
    JMenu second = edt(() -> new JMenu("Second"));
    edt(() -> {
      for (JMenu sub : new JMenu[] { first, second }) {
        // A delay of 0 lets a submenu open on entry without waiting for a timer, so its state can
        // be asserted straight after each MOUSE_ENTERED.
        sub.setDelay(0);
        sub.add(new JMenuItem("Item"));
        file.add(sub);
      }
    });
    showInMenuBar(file);
    edt(() -> press(file, 5, 5));
    edt(() -> mouse(first, MouseEvent.MOUSE_ENTERED, 5, 5, MouseEvent.NOBUTTON, 0));
    assertTrue(edt(() -> first.isPopupMenuVisible()));
    edt(() -> mouse(second, MouseEvent.MOUSE_ENTERED, 5, 5, MouseEvent.NOBUTTON, 0));
    assertFalse(edt(() -> first.isPopupMenuVisible()));
    MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
    // The path is menu bar, File, File's popup, Second, Second's popup, so index 4 must be
    // Second's popup and First has left the path.
    assertEquals(5, path.length);
    assertSame(second.getPopupMenu(), path[4]);
    // Clears the shared path so the open menu does not carry into later tests.
    edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
  }

  @Test
  public void pressesOnMenuItemsPrintTheirLines() throws Exception {
    String n = System.lineSeparator();
    // Each line is the item type, the text in quotes and an empty quoted field, ended by the
    // platform line separator.
    assertEquals("MenuItem selected:  'Open' ''" + n, printed(() -> press(new JMenuItem("Open"), 2, 2)));
    assertEquals("CheckBoxMenuItem selected:  'Wrap' ''" + n, printed(() -> press(new JCheckBoxMenuItem("Wrap"), 2, 2)));
    assertEquals("RadioButtonMenuItem selected:  'Plain' ''" + n,
        printed(() -> press(new JRadioButtonMenuItem("Plain"), 2, 2)));
    // A menu item with no text prints nothing at all.
    assertEquals("", printed(() -> press(new JMenuItem(), 2, 2)));
  }

  @Test
  public void armedItemsDrawTheirTopAndBottomLinesInsideTheItem() throws Exception {
    for (JMenuItem item : edt(() -> new JMenuItem[] { new JMenuItem("Open"), new JCheckBoxMenuItem("Wrap"),
      new JRadioButtonMenuItem("Plain") })) {
      edt(() -> {
        item.setOpaque(true);
        item.setBorderPainted(false);
        item.setSize(item.getPreferredSize());
        item.setArmed(true);
      });
      BufferedImage image = paint(item);
      // Alpha is masked off so the colour compares with the RGB value read back from the image.
      int background = item.getBackground().getRGB() & 0xFFFFFF;
      int middle = image.getHeight() / 2;
      // At x = width - 2 the top and bottom rows must still be the background while the middle row
      // has the selection colour, so the armed highlight lies inside the item's first and last
      // rows.
      assertEquals(item.getText(), background, rgb(image, image.getWidth() - 2, 0));
      assertEquals(item.getText(), background, rgb(image, image.getWidth() - 2, image.getHeight() - 1));
      assertEquals(item.getText(), rgb("MenuItem.selectionBackground"), rgb(image, image.getWidth() - 2, middle));
    }
  }
}
