package com.i2.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * The i2 implementation of the TextField UI delegate.
 */
public class i2TextFieldUI extends BasicTextFieldUI {

  /**
   * Returns a new delegate per text field, since a Basic text delegate holds state for its own
   * component.
   */
  public static ComponentUI createUI(JComponent c) {
    return new i2TextFieldUI();
  }
}
