/*
 * Checks that hovering a list row whose text is clipped by its scroll pane shows the whole text in
 * a popup once the tooltip delay passes, that a row that fits shows nothing, and that a mouse
 * press removes the popup. The popup is read from the frame's popup layer, so the test expects a
 * tooltip to be a panel whose first child is a label holding the text.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.Test;

public class ListToolTipTest extends FrogTestSupport {

  private static final String LONG = "An item far too long for the width of this list";

  /**
   * Returns null when the popup layer is empty; otherwise it casts the first popup to a panel and
   * reads the text of that panel's first child as a label.
   */
  private String toolTipText(JFrame frame) throws Exception {
    return edt(() -> {
      Component[] popups = frame.getLayeredPane().getComponentsInLayer(JLayeredPane.POPUP_LAYER);
      return popups.length == 0 ? null : ((JLabel) ((JPanel) popups[0]).getComponent(0)).getText();
    });
  }

  private void hover(JList<String> list, int row) throws Exception {
    edt(() -> {
      Rectangle r = list.getCellBounds(row, row);
      // Two moves one pixel apart, 20 pixels into the row at its vertical middle, both stay inside
      // the same cell.
      mouse(list, MouseEvent.MOUSE_MOVED, r.x + 20, r.y + r.height / 2, MouseEvent.NOBUTTON, 0);
      mouse(list, MouseEvent.MOUSE_MOVED, r.x + 21, r.y + r.height / 2, MouseEvent.NOBUTTON, 0);
    });
    // The sleep runs off the event thread so the tooltip delay can pass before the popup layer is
    // read.
    Thread.sleep(1600);
  }

  @Test
  public void aClippedRowShowsItsWholeTextAfterTheDelayAndAPressHidesIt() throws Exception {
    JList<String> list = edt(() -> new JList<>(new String[] { "Short", LONG }));
    JPanel panel = edt(() -> {
      JScrollPane scroll = new JScrollPane(list);
      // The 120-pixel viewport is what clips LONG while "Short" fits; placing the scroll pane WEST
      // in a 600-wide panel keeps it at that preferred width.
      scroll.setPreferredSize(new Dimension(120, 80));
      JPanel p = new JPanel(new BorderLayout());
      p.add(scroll, BorderLayout.WEST);
      p.setPreferredSize(new Dimension(600, 100));
      return p;
    });
    JFrame frame = show(panel);
    hover(list, 0);
    assertEquals("a row that fits", null, toolTipText(frame));
    hover(list, 1);
    assertEquals(LONG, toolTipText(frame));
    edt(() -> press(list, 20, 5));
    assertEquals(null, toolTipText(frame));
  }
}
