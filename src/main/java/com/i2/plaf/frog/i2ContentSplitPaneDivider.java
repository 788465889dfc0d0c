package com.i2.plaf.frog;

import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The divider of the content split pane.
 */
class i2ContentSplitPaneDivider extends i2SplitPaneDivider {
  /**
   * Adds nothing to i2SplitPaneDivider. It is a distinct type for the content split pane.
   */
  public i2ContentSplitPaneDivider(BasicSplitPaneUI ui) {
    super(ui);
  }
}
