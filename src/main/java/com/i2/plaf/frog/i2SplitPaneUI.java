/*
 * Gives each split pane using this UI an i2SplitPaneDivider in place of the basic divider.
 */
package com.i2.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class i2SplitPaneUI extends BasicSplitPaneUI  {
  public static ComponentUI createUI (JComponent c) {
    return new i2SplitPaneUI();
  }

  public BasicSplitPaneDivider createDefaultDivider () {
    return new i2SplitPaneDivider (this);
  }

  protected void installDefaults() {
    super.installDefaults();
    // Continuous layout resizes the panes while the divider is dragged, not only on release.
    setContinuousLayout (true);
  }

  protected void uninstallDefaults() {
    super.uninstallDefaults();
  }
}
