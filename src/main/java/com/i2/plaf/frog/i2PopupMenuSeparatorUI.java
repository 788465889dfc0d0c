/*
 * Gives each popup menu separator a new UI instance that inherits all behavior from i2SeparatorUI.
 */
package com.i2.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class i2PopupMenuSeparatorUI extends i2SeparatorUI {
  public static ComponentUI createUI(JComponent c) {
    return new i2PopupMenuSeparatorUI();
  }
}
