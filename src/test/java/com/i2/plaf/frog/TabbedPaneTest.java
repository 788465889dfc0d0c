/*
 * Checks selecting tabs by mouse press, tab width for HTML titles, and the pinnable tabbed pane's
 * push pins and its choice of tab after a removal. Presses are aimed at points from getBoundsAt or
 * from the delegate's pushPinRects array, and the text returned by printed is compared with the
 * line a selection is expected to write.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class TabbedPaneTest extends FrogTestSupport {

  private static void pressTab(JTabbedPane tabs, int index) {
    Rectangle r = tabs.getBoundsAt(index);
    // Presses 3 pixels in from the tab's left edge at half its height, inside the tab.
    press(tabs, r.x + 3, r.y + r.height / 2);
  }

  @Test
  public void aPressOnAnotherTabSelectsItAndPrintsItsTitle() throws Exception {
    JTabbedPane tabs = edt(() -> new JTabbedPane());
    edt(() -> {
      tabs.addTab("One", new JLabel("1"));
      tabs.addTab("Two", new JLabel("2"));
      tabs.addTab("Off", new JLabel("3"));
      tabs.setEnabledAt(2, false);
    });
    show(tabs);
    assertEquals("Tab selected: 'Two'" + System.lineSeparator(), printed(() -> pressTab(tabs, 1)));
    assertEquals(1, (int) edt(() -> tabs.getSelectedIndex()));
    // Pressing the tab already selected prints nothing, and so does pressing disabled tab 2, which
    // also leaves the selection at 1.
    assertEquals("", printed(() -> pressTab(tabs, 1)));
    assertEquals("", printed(() -> pressTab(tabs, 2)));
    assertEquals(1, (int) edt(() -> tabs.getSelectedIndex()));
  }

  private static int tabWidth(String title) throws Exception {
    return edt(() -> {
      JTabbedPane tabs = new JTabbedPane();
      tabs.addTab(title, new JLabel());
      tabs.setSize(600, 100);
      return tabs.getBoundsAt(0).width;
    });
  }

  @Test
  public void anHtmlTitleIsMeasuredByItsViewNotItsMarkup() throws Exception {
    // The HTML title must measure within 8 pixels of the same text without markup, so the tags add
    // no width.
    assertEquals(tabWidth("Bouncing Babies!"), tabWidth("<html><font color=blue>Bouncing Babies!</font></html>"), 8);
  }

  private i2PinnableTabbedPane pinnable() throws Exception {
    i2PinnableTabbedPane tabs = edt(() -> new i2PinnableTabbedPane());
    edt(() -> {
      // The five-argument addTab with true makes a tab pinnable; "Plain", added the usual way, is
      // not.
      tabs.addTab("Pinnable", null, new JLabel("1"), "tip", true);
      tabs.addTab("Plain", new JLabel("2"));
      tabs.addTab("Third", null, new JLabel("3"), "tip", true);
      tabs.setPreferredSize(new Dimension(400, 100));
    });
    show(tabs);
    return tabs;
  }

  private static void pressPin(i2PinnableTabbedPane tabs, int index) {
    // pushPinRects is read from the delegate and indexed by tab, and the press lands at the
    // rectangle's centre.
    Rectangle pin = ((i2PinnableTabbedPaneUI) tabs.getUI()).pushPinRects[index];
    press(tabs, pin.x + pin.width / 2, pin.y + pin.height / 2);
  }

  @Test
  public void aPressOnThePinOfTheSelectedTabTogglesIt() throws Exception {
    i2PinnableTabbedPane tabs = pinnable();
    assertTrue(edt(() -> tabs.getIsPinnable(0) && !tabs.getIsPinnable(1) && !tabs.getIsPinned(0)));
    edt(() -> pressPin(tabs, 0));
    assertTrue(edt(() -> tabs.getIsPinned(0)));
    edt(() -> pressPin(tabs, 0));
    assertFalse(edt(() -> tabs.getIsPinned(0)));

    // A press on the pin of an unselected tab selects it and prints the selection line, but does
    // not pin it.
    assertEquals("Tab selected: 'Third'" + System.lineSeparator(), printed(() -> pressPin(tabs, 2)));
    assertEquals(2, (int) edt(() -> tabs.getSelectedIndex()));
    assertFalse("an unselected tab is only selected", edt(() -> tabs.getIsPinned(2)));
  }

  @Test
  public void removingTheSelectedTabGoesBackToThePreviousOne() throws Exception {
    i2PinnableTabbedPane tabs = pinnable();
    edt(() -> {
      // Selecting 0 then 2 and removing 2 must return to tab 0, the one selected before, rather
      // than tab 1 next to the removed one.
      tabs.setSelectedIndex(0);
      tabs.setSelectedIndex(2);
      tabs.removeTabAt(2);
    });
    assertEquals("Pinnable", edt(() -> tabs.getTitleAt(tabs.getSelectedIndex())));
    assertEquals(2, (int) edt(() -> tabs.getTabCount()));
  }

  @Test
  public void removingAnUnselectedTabKeepsTheSelection() throws Exception {
    i2PinnableTabbedPane tabs = pinnable();
    edt(() -> {
      tabs.setSelectedIndex(0);
      tabs.setSelectedIndex(1);
      // Removing tab 2 while tab 1 is selected leaves "Plain" selected.
      tabs.removeTabAt(2);
    });
    assertEquals("Plain", edt(() -> tabs.getTitleAt(tabs.getSelectedIndex())));
  }
}
