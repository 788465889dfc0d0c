/*
 * Gives a combo box an arrow button that is linked back to this delegate, and a popup that can
 * grow wider than the box. The arrow button reads its mode through getMode. getMode follows an
 * i2ComboBox's mode and falls back to blue for any other combo box.
 */
package com.i2.plaf.frog;

import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Combo box delegate whose arrow button follows the mode of an i2ComboBox.
 */
public class i2ComboBoxUI extends BasicComboBoxUI {

  public static ComponentUI createUI(JComponent c) {
    return new i2ComboBoxUI();
  }

  protected JButton createArrowButton() {
    i2ArrowButton button = new i2ArrowButton(SwingConstants.SOUTH);
    // Links the button to this delegate so that the button can call getMode.
    button.setComboBoxUI(this);
    return button;
  }

  protected ComboPopup createPopup() {
    return new BasicComboPopup(comboBox) {
      protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
        if (comboBox instanceof i2ComboBox && ((i2ComboBox) comboBox).getExpand()) {
          Insets insets = getInsets();
          int width = ((i2ComboBox) comboBox).getListWidth() + insets.left + insets.right;
          // When there are more items than visible rows, the list scrolls, so room for the
          // vertical scroll bar is added. Example: a list width of 200 with insets of 1 on each
          // side gives 202, plus the bar's width when the list scrolls.
          if (comboBox.getItemCount() > comboBox.getMaximumRowCount()) {
            width += scroller.getVerticalScrollBar().getPreferredSize().width;
          }
          // The popup is never narrower than the width Basic computed from the box.
          pw = Math.max(pw, width);
        }
        return super.computePopupBounds(px, py, pw, ph);
      }
    };
  }

  public int getMode() {
    if (comboBox instanceof i2ComboBox) {
      return ((i2ComboBox) comboBox).getMode();
    }
    return i2ComboBox.BLUE_MODE;
  }
}
