/*
 * Starts from Metal and lays its own settings on top. The class defaults send each listed
 * component type to a delegate class in this package. The component defaults add a palette of
 * colours, fonts, borders and icons, under both Metal keys and i2 keys that the delegates look up.
 * The tri-state check box borrows most of its settings from the check box keys, through values
 * that are resolved on each lookup. getDefaults runs these steps through Metal and then puts the
 * menu bar delegate back after Metal's own overrides.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Frog look and feel: Metal, with the i2 delegates and the i2 colours, fonts, borders and
 * icons on top.
 */
public class i2LookAndFeel extends MetalLookAndFeel {

  /**
   * The palette gives red, green and blue from 0 to 255. The ColorUIResource type lets UIManager
   * replace these colours when the look and feel changes, while colours that a program sets itself
   * are kept.
   */
  private static final ColorUIResource white = new ColorUIResource(Color.white);
  private static final ColorUIResource lightGrey = new ColorUIResource(244, 244, 244);
  private static final ColorUIResource background = new ColorUIResource(230, 230, 230);
  private static final ColorUIResource shadow = new ColorUIResource(212, 212, 212);
  private static final ColorUIResource mediumShadow = new ColorUIResource(189, 189, 189);
  private static final ColorUIResource darkShadow = new ColorUIResource(153, 153, 153);
  private static final ColorUIResource blue = new ColorUIResource(71, 102, 211);
  private static final ColorUIResource lightestBlue = new ColorUIResource(0xF7, 0xF8, 0xFD);
  private static final ColorUIResource lightBlue = new ColorUIResource(0xE4, 0xE6, 0xF5);
  private static final ColorUIResource paleBlue = new ColorUIResource(0xDB, 0xDF, 0xF6);
  private static final ColorUIResource selectedBlue = new ColorUIResource(0xD1, 0xD6, 0xF0);
  private static final ColorUIResource secondaryBlue = new ColorUIResource(0xBE, 0xC5, 0xE7);
  private static final ColorUIResource shadowBlue = new ColorUIResource(0xBA, 0xC2, 0xDA);
  private static final ColorUIResource darkBlue = new ColorUIResource(0xA9, 0xB0, 0xCD);

  /**
   * getMidMenuBarGradientColor reuses the two gradient ends, so changing either one also moves
   * that midpoint.
   */
  private static final ColorUIResource menuBarStartColor = white;
  private static final ColorUIResource menuBarEndColor = secondaryBlue;

  /**
   * Each key doubles as a file name: it is loaded from icons/<key>.gif beside this class.
   */
  private static final String[] missingIcons = {
    "CheckBox.selectedIcon", "CheckBox.unselectedIcon", "CheckBox.pressedIcon",
    "CheckBox.disabledSelectedIcon", "CheckBox.disabledUnselectedIcon",
    "RadioButton.selectedIcon", "RadioButton.unselectedIcon", "RadioButton.pressedIcon",
    "RadioButton.disabledSelectedIcon", "RadioButton.disabledUnselectedIcon",
    "TriStateCheckBox.selectedIcon", "TriStateCheckBox.unselectedIcon",
    "TriStateCheckBox.pressedIcon", "TriStateCheckBox.disabledSelectedIcon",
    "TriStateCheckBox.disabledUnselectedIcon", "TriStateCheckBox.nullIcon",
    "TriStateCheckBox.disabledNullIcon", "TriStateCheckBox.pressedNoIcon",
    "TriStateCheckBox.pressedNullIcon",
    "Button.blueDivider", "Button.grayDivider",
    "Button.rolloverToolBarBackgroundIcon", "Button.pressedToolBarBackgroundIcon" };

  public String getName() {
    return "Frog";
  }

  public String getID() {
    return "Frog";
  }

  public String getDescription() {
    return "The Frog look and feel, built on Metal";
  }

  public boolean isNativeLookAndFeel() {
    return false;
  }

  /**
   * Always true, so UIManager.setLookAndFeel accepts this look and feel on any platform instead of
   * throwing UnsupportedLookAndFeelException.
   */
  public boolean isSupportedLookAndFeel() {
    return true;
  }

  /**
   * The colour halfway between the menu bar gradient's start and end colours.
   */
  public static Color getMidMenuBarGradientColor() {
    // Each channel is averaged with integer division, which truncates: white 255,255,255 and the
    // end colour 190,197,231 give 222,226,243.
    return new Color((menuBarStartColor.getRed() + menuBarEndColor.getRed()) / 2,
        (menuBarStartColor.getGreen() + menuBarEndColor.getGreen()) / 2,
        (menuBarStartColor.getBlue() + menuBarEndColor.getBlue()) / 2);
  }

  public UIDefaults getDefaults() {
    // Metal's getDefaults calls the init methods below, so the table already holds the i2 entries
    // at this point.
    UIDefaults table = super.getDefaults();
    // Metal's Ocean theme puts its own menu bar delegate in after the class defaults.
    table.put("MenuBarUI", "com.i2.plaf.frog.i2MenuBarUI");
    return table;
  }

  protected void initClassDefaults(UIDefaults table) {
    super.initClassDefaults(table);
    // Each id maps to a class name made by adding this package and i2 in front, so ButtonUI
    // becomes com.i2.plaf.frog.i2ButtonUI. That class must exist with a static createUI, or
    // creating a component of that type fails. TriStateCheckBoxUI matches the id that
    // i2TriStateCheckBox reports.
    String[] ids = { "ButtonUI", "CheckBoxUI", "RadioButtonUI", "TriStateCheckBoxUI", "LabelUI",
      "ListUI", "MenuBarUI", "MenuUI", "MenuItemUI", "CheckBoxMenuItemUI", "RadioButtonMenuItemUI",
      "PopupMenuUI", "PopupMenuSeparatorUI", "SeparatorUI", "PanelUI", "TextFieldUI",
      "PasswordFieldUI", "ProgressBarUI", "ScrollBarUI", "SplitPaneUI", "TabbedPaneUI",
      "OptionPaneUI", "ComboBoxUI" };
    for (int i = 0; i < ids.length; i++) {
      table.put(ids[i], "com.i2.plaf.frog.i2" + ids[i]);
    }
  }

  protected void initComponentDefaults(UIDefaults table) {
    // Metal's values go in first, so the entries below override them, and the table.get calls
    // below can read Metal's settings.
    super.initComponentDefaults(table);

    // The tri-state box looks like a check box wherever Basic reads its keys.
    String[] checkBoxKeys = { "font", "background", "foreground", "border", "margin",
      "textIconGap", "textShiftOffset", "rollover", "focus", "disabledText", "focusInputMap" };
    for (String key : checkBoxKeys) {
      // An ActiveValue is evaluated on every lookup, so a later change to a CheckBox key also
      // shows for the tri-state box. Each lambda captures its own key because the enhanced for
      // declares a new variable on each pass.
      table.put("TriStateCheckBox." + key, (UIDefaults.ActiveValue) t -> t.get("CheckBox." + key));
    }
    for (int i = 0; i < missingIcons.length; i++) {
      // makeIcon delays loading until the key is first read, so no image is read while the
      // defaults are built.
      table.put(missingIcons[i], makeIcon(i2LookAndFeel.class, "icons/" + missingIcons[i] + ".gif"));
    }
    Font boldFont = new FontUIResource(Font.DIALOG, Font.BOLD, 12);

    // Keys and values alternate, so the array must keep an even length. The table.get calls copy
    // Metal's values as they stand now, so the i2 keys keep those values even if the Metal key
    // changes later.
    Object[] defaults = {
      "i2.Button.background", table.get("Button.background"),
      "i2.Button.border.color", darkShadow,
      "i2.Button.outer.highlight", white,
      "i2.Button.inner.highlight", lightGrey,
      "i2.Button.outer.shadow", mediumShadow,
      "i2.Button.inner.shadow", shadow,
      "i2.Button.inactive.background", lightGrey,
      "i2.Button.inactive.border.color", mediumShadow,
      "i2.Button.inactive.outer.highlight", white,
      "i2.Button.inactive.inner.highlight", white,
      "i2.Button.inactive.outer.shadow", shadow,
      "i2.Button.inactive.inner.shadow", background,
      "i2.Button.emphasized.background", secondaryBlue,
      "i2.Button.emphasized.border.color", blue,
      "i2.Button.emphasized.outer.highlight", lightBlue,
      "i2.Button.emphasized.inner.highlight", paleBlue,
      "i2.Button.emphasized.outer.shadow", darkBlue,
      "i2.Button.emphasized.inner.shadow", shadowBlue,
      "i2.Component.border.color", darkShadow,
      "i2.Component.shadow.color", shadow,
      "i2.Component.dark.shadow.color", darkShadow,
      "i2.TabbedPane.secondary.background", secondaryBlue,
      "i2.TabbedPane.selected.background", selectedBlue,

      "Button.border", new UIDefaults.LazyValue() {
        // The lazy value builds the border on its first lookup; the table then stores that one
        // instance, which is handed to every button that looks it up.
        public Object createValue(UIDefaults table) {
          return new i2ButtonBorder();
        }
      },
      "Button.rolloverText", blue,
      "Button.disabledBackground", lightGrey,
      "Button.emphasizedBackground", secondaryBlue,
      "Button.emphasizedFont", boldFont,
      "Button.dashedRectGapX", new Integer(3),
      "Button.dashedRectGapY", new Integer(3),
      "Button.dashedRectGapWidth", new Integer(6),
      "Button.dashedRectGapHeight", new Integer(6),

      "CheckBox.icon", i2IconFactory.getCheckBoxIcon(),
      "CheckBox.select", secondaryBlue,
      "RadioButton.icon", i2IconFactory.getRadioButtonIcon(),
      "CheckBoxMenuItem.checkIcon", i2IconFactory.getCheckBoxMenuItemIcon(),
      "RadioButtonMenuItem.checkIcon", i2IconFactory.getRadioButtonMenuItemIcon(),
      "TriStateCheckBox.icon", i2IconFactory.getCheckBoxIcon(),
      "TriStateCheckBox.select", secondaryBlue,

      "MenuBar.startColor", menuBarStartColor,
      "MenuBar.endColor", menuBarEndColor,
      "MenuBar.darkHighlight", darkBlue,
      "MenuBar.lightHighlight", white,
      "Menu.buttonBackground", lightBlue,
      "Menu.buttonBorderColor", darkBlue,
      "Menu.buttonLightHighlight", white,
      "Menu.buttonDarkHighlight", shadowBlue,
      "Menu.buttonSelectedBackground", secondaryBlue,
      "Menu.subMenuMargin", new InsetsUIResource(2, 2, 2, 2),
      "Menu.subMenuFont", boldFont,
      "Menu.subMenuSelectionBackground", secondaryBlue,

      "Panel.backgroundInTabs", selectedBlue,
      "Panel.border", new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0),
      "ContentSplitPane.background", lightestBlue,
      "MiniSplitPane.background", lightBlue,
      "SplitPaneDivider.background", lightBlue,
      "SplitPane.foreground", table.get("Label.foreground"),
      "Vertical.ScrollBar.border", new BorderUIResource.MatteBorderUIResource(0, 1, 0, 0, darkShadow),
      "Horizontal.ScrollBar.border", new BorderUIResource.MatteBorderUIResource(1, 0, 0, 0, darkShadow),
      "TabbedPane.selectForeground", table.get("TabbedPane.foreground"),
      "TabbedPane.selectedForeground", table.get("TabbedPane.foreground"),
      "TabbedPane.lightestShadow", shadow,
      "i2GroupBox.font", boldFont,
    };
    table.putDefaults(defaults);
  }
}
