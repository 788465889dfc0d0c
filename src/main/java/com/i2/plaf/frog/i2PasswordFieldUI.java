package com.i2.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Element;
import javax.swing.text.PasswordView;
import javax.swing.text.View;

/**
 * The i2 implementation of the PasswordField UI delegate.
 *
 */
public class i2PasswordFieldUI extends i2TextFieldUI {

  /**
   * Create a UI delegate for the JComponent <code>c</code>.
   */
  public static ComponentUI createUI(JComponent c) {
    return new i2PasswordFieldUI();
  }

  /**
   * Fetch the name that can be used to obtain generic property
   * values of the text field portion of the text component to
   * present a unified exposure.
   */
  protected String getPropertyPrefix() {
    // Prefix for PasswordField keys in the UI defaults instead of the text field keys.
    return "PasswordField";
  }

  /**
   * Creates a view (PasswordView) for an element.
   * @param elem The element
   * @return the view
   */
  public View create(Element elem) {
    // PasswordView draws echo characters in place of the text.
    return new PasswordView(elem);
  }
} // End of i2PasswordFieldUI
