/*
 * Tests the arrow button colours of combo boxes, the widened popup list, and how a popup menu
 * moves to stay on screen. The arrow tests lay out and paint components off screen, while the
 * popup tests show a real frame first, because a popup needs an invoker that is showing.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.Test;

public class ComboBoxAndPopupTest extends FrogTestSupport {

  /**
   * Lays out the combo so its arrow button gets bounds, finds the first i2ArrowButton child and
   * paints it. A combo without one yields null, and the paint call then fails.
   */
  private int arrowBackground(JComboBox<?> combo) throws Exception {
    JButton arrow = edt(() -> {
      combo.setSize(combo.getPreferredSize());
      combo.doLayout();
      for (int i = 0; i < combo.getComponentCount(); i++) {
        if (combo.getComponent(i) instanceof i2ArrowButton) {
          return (JButton) combo.getComponent(i);
        }
      }
      return null;
    });
    return rgb(paint(arrow), 3, 3);
  }

  @Test
  public void theComboBoxModePaintsTheYellowOrTheBlueArrowButton() throws Exception {
    i2ComboBox combo = edt(() -> new i2ComboBox(new Object[] { "one", "two" }, i2ComboBox.YELLOW_MODE));
    assertEquals(0xFFF7A6, arrowBackground(combo));
    edt(() -> combo.setMode(i2ComboBox.BLUE_MODE));
    // After setMode, the next paint of the same combo must use the blue colour.
    assertEquals(rgb("i2.TabbedPane.secondary.background"), arrowBackground(combo));
    // A plain JComboBox also gets the blue button, because the delegate falls back to blue when
    // the box is not an i2ComboBox.
    assertEquals(rgb("i2.TabbedPane.secondary.background"), arrowBackground(edt(() -> new JComboBox<>(new String[] { "a" }))));
  }

  private ComboPopup open(i2ComboBox combo, boolean expand) throws Exception {
    return edt(() -> {
      // Hides the popup first, so the expand flag is read when the popup bounds are computed on
      // the next show.
      combo.hidePopup();
      combo.setExpand(expand);
      combo.showPopup();
      // Basic delegates expose the popup as accessible child 0.
      return (ComboPopup) combo.getUI().getAccessibleChild(combo, 0);
    });
  }

  @Test
  public void anExpandingComboOpensItsListWideEnoughForItsLongestItem() throws Exception {
    String item = "An item far wider than the combo box";
    i2ComboBox combo = edt(() -> new i2ComboBox(new Object[] { "short", item }));
    edt(() -> combo.setPreferredSize(new Dimension(80, 24)));
    show(combo);
    ComboPopup popup = open(combo, true);
    // Measures the long item as the renderer draws it in the popup list. It must be wider than the
    // 80-pixel box for the check to mean anything.
    int itemWidth = edt(() -> combo.getRenderer().getListCellRendererComponent(popup.getList(), item, 1, false, false)
        .getPreferredSize().width);
    assertTrue(itemWidth > 80);
    // The list's parent is the scroll viewport, whose width the expanded popup sets.
    assertTrue(edt(() -> popup.getList().getParent().getWidth()) >= itemWidth);
    // Without expand, the popup keeps the box width of 80.
    assertEquals(80, (int) edt(() -> ((JComponent) open(combo, false)).getWidth()));
  }

  @Test
  public void anArrowButtonFallsBackToBlueForAnUnknownMode() throws Exception {
    edt(() -> {
      i2ArrowButton arrow = new i2ArrowButton(SwingConstants.SOUTH, i2ArrowButton.YELLOW_MODE);
      assertEquals(i2ArrowButton.YELLOW_MODE, arrow.getMode());
      arrow.setMode(7);
      // A mode value that matches neither constant reads back as BLUE_MODE.
      assertEquals(i2ArrowButton.BLUE_MODE, arrow.getMode());
    });
  }

  @Test
  public void aPopupMenuNearTheScreenEdgeMovesToStayOnScreen() throws Exception {
    JButton invoker = edt(() -> new JButton("invoker"));
    show(invoker);
    i2PopupMenu popup = edt(() -> {
      i2PopupMenu p = new i2PopupMenu();
      p.add(new JMenuItem("An item with some width"));
      return p;
    });
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    edt(() -> {
      Point origin = invoker.getLocationOnScreen();
      // Asks for the popup 5 pixels short of the screen's bottom-right corner, with that screen
      // point converted into invoker coordinates.
      popup.show(invoker, screen.width - origin.x - 5, screen.height - origin.y - 5);
    });
    Point shown = edt(() -> popup.getLocationOnScreen());
    Dimension size = edt(() -> popup.getSize());
    assertTrue(shown.x + size.width <= screen.width && shown.x > 0);
    assertTrue(shown.y + size.height <= screen.height && shown.y > 0);
    Point near = new Point(screen.width - 5, screen.height - 5);
    // The point is changed in place. Example: on a 1920 by 1080 screen, a 150 by 30 popup asked
    // for at 1915,1075 moves to 1770,1050.
    edt(() -> popup.adjustPopupPositionToFit(null, near));
    assertEquals(new Point(screen.width - size.width, screen.height - size.height), near);
  }
}
