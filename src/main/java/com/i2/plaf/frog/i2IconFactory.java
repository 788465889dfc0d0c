/*
 * Supplies shared icons for check boxes, radio buttons and their menu-item forms, each created on
 * first request and then reused. The button icons report 13×13 and paint by delegating to the
 * selected or unselected icon that UIManager holds under the CheckBox or RadioButton keys. The
 * menu-item icons report 12×12 and paint a fixed grey check or dot only when the item is selected,
 * leaving unselected items blank.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * Creates the Icon's used by the Frog components.
 */
public class i2IconFactory implements Serializable {
  private static Icon radioButtonIcon;
  private static Icon checkBoxIcon;
  private static Icon radioButtonMenuItemIcon;
  private static Icon checkBoxMenuItemIcon;


  public static final boolean DARK = false;
  public static final boolean LIGHT = true;

  public static Icon getRadioButtonIcon() {
    // Created on the first call; every later call returns the same instance.
    if (radioButtonIcon == null)
      radioButtonIcon = new RadioButtonIcon();
    return radioButtonIcon;
  }


  public static Icon getCheckBoxIcon() {
    if (checkBoxIcon == null)
      checkBoxIcon = new CheckBoxIcon();
    return checkBoxIcon;
  }

  public static Icon getRadioButtonMenuItemIcon() {
    if (radioButtonMenuItemIcon == null)
      radioButtonMenuItemIcon = new RadioButtonMenuItemIcon();
    return radioButtonMenuItemIcon;
  }


  public static Icon getCheckBoxMenuItemIcon() {
    if (checkBoxMenuItemIcon == null)
      checkBoxMenuItemIcon = new CheckBoxMenuItemIcon();
    return checkBoxMenuItemIcon;
  }


  private static class RadioButtonIcon implements Icon, UIResource, Serializable {
    /**
     * Width and height both report this size; painting is left entirely to the icon fetched from
     * UIManager.
     */
    protected int getControlSize() {
      return 13;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      // Only JRadioButton components work here; any other component fails the cast.
      JRadioButton b = (JRadioButton) c;
      ButtonModel model = b.getModel();

      Icon icon;
      if (model.isSelected()) {
        // The model's selected state picks which look-and-feel icon is painted at the same
        // position.
        icon = UIManager.getIcon("RadioButton.selectedIcon");
      } else {
        icon = UIManager.getIcon("RadioButton.unselectedIcon");
      }
      icon.paintIcon(c, g, x, y);
    }

    public int getIconWidth() {
      return getControlSize();
    }

    public int getIconHeight() {
      return getControlSize();
    }
  }


  private static class CheckBoxIcon implements Icon, UIResource, Serializable {
    protected int getControlSize() {
      return 13;
    }


    public void paintIcon(Component c, Graphics g, int x, int y) {
      // Only JCheckBox components work here; any other component fails the cast.
      JCheckBox cb = (JCheckBox) c;
      ButtonModel model = cb.getModel();

      Icon icon;
      if (model.isSelected()) {
        icon = UIManager.getIcon("CheckBox.selectedIcon");
      } else {
        icon = UIManager.getIcon("CheckBox.unselectedIcon");
      }
      icon.paintIcon(c, g, x, y);
    }

    public int getIconWidth() {
      return getControlSize();
    }

    public int getIconHeight() {
      return getControlSize();
    }
  }


  private static abstract class MenuItemIcon implements Icon, UIResource, Serializable {
    /**
     * Fixed grey used for every check and dot, whatever the enabled state or look-and-feel
     * colours.
     */
    protected static Color enabledHighlightColor = new Color(102, 102, 102);
    protected static Color enabledBorderColor = Color.black;


    protected abstract void drawCheck(Component c, Graphics g, int x, int y);

    protected int getControlSize() {
      return 12;
    }

    public int getIconWidth() {
      return getControlSize();
    }

    public int getIconHeight() {
      return getControlSize();
    }


    /**
     * The origin is moved to the icon's corner so drawCheck can draw at fixed coordinates inside
     * the 12-pixel box, then restored. The subclasses ignore the x and y they receive.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
      JMenuItem b = (JMenuItem) c;
      ButtonModel model = b.getModel();

      if (model.isSelected()) {
        g.translate(x, y);
        drawCheck(c, g, x, y);
        g.translate(-x, -y);
      }
    }
  }

  private static class RadioButtonMenuItemIcon extends MenuItemIcon {
    protected void drawCheck(Component c, Graphics g, int x, int y) {
      g.setColor(enabledHighlightColor);
      // Draws a rounded dot centred at (7, 6): a 7×3 core on rows 5–7, 5-wide rows at 4 and 8, and
      // 3-wide rows at 3 and 9.
      g.fillRect(4, 5, 7, 3);
      g.fillRect(6, 3, 3, 1);
      g.fillRect(5, 4, 5, 1);
      g.fillRect(6, 9, 3, 1);
      g.fillRect(5, 8, 5, 1);
    }
  }

  private static class CheckBoxMenuItemIcon extends MenuItemIcon {
    protected void drawCheck(Component c, Graphics g, int x, int y) {
      g.setColor(enabledHighlightColor);
      // Seven 4-pixel vertical strokes from x=4 to x=10 form a tick: their tops go 5, 6, 7, then
      // 6, 5, 4, 3, so the lowest point is at x=6.
      g.drawLine(4, 5, 4, 8);
      g.drawLine(5, 6, 5, 9);
      g.drawLine(6, 7, 6, 10);
      g.drawLine(7, 6, 7, 9);
      g.drawLine(8, 5, 8, 8);
      g.drawLine(9, 4, 9, 7);
      g.drawLine(10, 3, 10, 6);
    }
  }


}
