/*
 * Swing UI delegate for split panes that keeps the parent split-pane behaviour but supplies its
 * own divider and takes its background from the ContentSplitPane.background default while using
 * the SplitPane foreground.
 */
package com.i2.plaf.frog;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

public class i2ContentSplitPaneUI extends i2SplitPaneUI {

  public static ComponentUI createUI(JComponent x) {
    return new i2ContentSplitPaneUI();
  }

  public BasicSplitPaneDivider createDefaultDivider() {
    return new i2ContentSplitPaneDivider(this);
  }

  protected void installDefaults() {
    super.installDefaults();
    LookAndFeel.installColors(splitPane, "ContentSplitPane.background",
      "SplitPane.foreground");
  }

  protected void uninstallDefaults() {
    super.uninstallDefaults();
  }
}
