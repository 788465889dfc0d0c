/*
 * A JCheckBox that swaps in a model able to hold a third, null value, and asks UIManager for the
 * TriStateCheckBoxUI delegate. The extra icon fields hold images for the null and pressed states
 * of each box.
 */
package com.i2.plaf.frog;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * A check box whose value is TRUE, FALSE or null, held in an i2TriStateCheckBoxModel and painted
 * by i2TriStateCheckBoxUI.
 */
public class i2TriStateCheckBox extends JCheckBox {
  private Icon nullIcon;
  private Icon disabledNullIcon;
  private Icon pressedNoIcon;
  private Icon pressedNullIcon;
  private Icon rolloverNullIcon;

  public i2TriStateCheckBox() {
    this(null);
  }

  public i2TriStateCheckBox(String text) {
    super(text);
    // Replaces the two-state model that the JCheckBox constructor installs, so any state set on
    // that earlier model is lost.
    setModel(new i2TriStateCheckBoxModel());
  }

  public String getUIClassID() {
    // Matches the TriStateCheckBoxUI key that i2LookAndFeel maps to its delegate class.
    return "TriStateCheckBoxUI";
  }

  public Icon getNullIcon() {
    return nullIcon;
  }

  /**
   * The setters only store the icon and fire no property change, so they do not repaint a box that
   * is already showing.
   */
  public void setNullIcon(Icon icon) {
    nullIcon = icon;
  }

  public Icon getDisabledNullIcon() {
    return disabledNullIcon;
  }

  public void setDisabledNullIcon(Icon icon) {
    disabledNullIcon = icon;
  }

  public Icon getPressedNoIcon() {
    return pressedNoIcon;
  }

  public void setPressedNoIcon(Icon icon) {
    pressedNoIcon = icon;
  }

  public Icon getPressedNullIcon() {
    return pressedNullIcon;
  }

  public void setPressedNullIcon(Icon icon) {
    pressedNullIcon = icon;
  }

  public Icon getRolloverNullIcon() {
    return rolloverNullIcon;
  }
}
