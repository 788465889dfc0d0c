package com.i2.plaf.frog;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box delegate whose arrow button follows the mode of an i2ComboBox.
 */
public class i2ComboBoxUI extends BasicComboBoxUI {

  public static ComponentUI createUI(JComponent c) {
    return new i2ComboBoxUI();
  }

  protected JButton createArrowButton() {
    i2ArrowButton button = new i2ArrowButton(SwingConstants.SOUTH);
    button.setComboBoxUI(this);
    return button;
  }

  public int getMode() {
    if (comboBox instanceof i2ComboBox) {
      return ((i2ComboBox) comboBox).getMode();
    }
    return i2ComboBox.BLUE_MODE;
  }
}
