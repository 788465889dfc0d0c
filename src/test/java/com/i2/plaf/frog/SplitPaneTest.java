/*
 * Checks that the one-touch buttons on a split pane's divider are i2OneTouchButton and move the
 * divider each way, and that the mini and content split pane delegates set their own backgrounds
 * from UIManager and install their own divider types.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.junit.Test;

public class SplitPaneTest extends FrogTestSupport {

  @Test
  public void theOneTouchButtonsMoveTheDivider() throws Exception {
    JSplitPane split = edt(() -> {
      JSplitPane s = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JLabel("left"), new JLabel("right"));
      s.setOneTouchExpandable(true);
      s.setPreferredSize(new Dimension(300, 100));
      return s;
    });
    show(split);
    // The divider's first child moves the divider towards the left, lowering its location; the
    // second moves it right.
    Component[] buttons = edt(() -> ((BasicSplitPaneUI) split.getUI()).getDivider().getComponents());
    assertTrue(buttons[0] instanceof i2OneTouchButton);
    int start = edt(() -> split.getDividerLocation());
    edt(() -> click(buttons[0], 3, 3, 1));
    assertTrue(edt(() -> split.getDividerLocation()) < start);
    // Two clicks on the second button are needed: the first is expected only to undo the earlier
    // move, and the second takes the divider past start.
    edt(() -> click(buttons[1], 3, 3, 1));
    edt(() -> click(buttons[1], 3, 3, 1));
    assertTrue(edt(() -> split.getDividerLocation()) > start);
  }

  @Test
  public void theMiniAndContentSplitPanesTakeTheirOwnBackgrounds() throws Exception {
    edt(() -> {
      JSplitPane mini = new JSplitPane();
      // setUI installs the delegate directly, so the background checked next is set by that
      // delegate and not by the one chosen through the UI class ID.
      mini.setUI(new i2MiniSplitPaneUI());
      assertEquals(UIManager.getColor("MiniSplitPane.background"), mini.getBackground());
      assertTrue(((BasicSplitPaneUI) mini.getUI()).getDivider() instanceof i2MiniSplitPaneDivider);
      JSplitPane content = new JSplitPane();
      content.setUI(new i2ContentSplitPaneUI());
      assertEquals(UIManager.getColor("ContentSplitPane.background"), content.getBackground());
      assertTrue(((BasicSplitPaneUI) content.getUI()).getDivider() instanceof i2ContentSplitPaneDivider);
    });
  }
}
