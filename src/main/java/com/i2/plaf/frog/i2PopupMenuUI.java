/*
 * Popup menu UI delegate based on BasicPopupMenuUI; createUI returns a new instance for each menu,
 * and installDefaults and paint only call the superclass.
 */
package com.i2.plaf.frog;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class i2PopupMenuUI extends BasicPopupMenuUI {
  public static ComponentUI createUI(JComponent c) {
    return new i2PopupMenuUI();
  }

  public void installDefaults() {
    super.installDefaults();
  }

  public void paint(Graphics g, JComponent c) {
    super.paint(g, c);
  }
}
