/*
 * Checks that the look and feel installs a delegate for each listed component type, defines every
 * UIManager key its delegates read, and gives a panel inside a tabbed pane a different background
 * from a standalone panel. A delegate class is expected to be named com.i2.plaf.frog.i2 followed
 * by the component's UI class ID. Each component is also painted once at a size of at least 20 by
 * 20, so a failure in any delegate's paint code fails the first test.
 */
package com.i2.plaf.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Test;

public class LookAndFeelTest extends FrogTestSupport {

  @Test
  public void everyComponentGetsItsDelegateAndPaints() throws Exception {
    edt(() -> {
      JMenu menu = new JMenu("Menu");
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      JPopupMenu popup = new JPopupMenu();
      popup.addSeparator();
      // The popup's first child is the separator added above, so popup separators are checked
      // alongside the plain JSeparator.
      JComponent[] components = { new JButton("b"), new JCheckBox("c"), new JRadioButton("r"),
        new i2TriStateCheckBox("t"), new JLabel("l"), new JList<>(new String[] { "a" }), bar, menu,
        new JMenuItem("i"), new JCheckBoxMenuItem("c"), new JRadioButtonMenuItem("r"), popup,
        (JComponent) popup.getComponent(0), new JSeparator(), new JPanel(), new JTextField("f"),
        new JPasswordField("p"), new JProgressBar(), new JScrollBar(), new JSplitPane(),
        new JTabbedPane(), new JOptionPane("o"), new JComboBox<>(new String[] { "a" }) };
      for (JComponent c : components) {
        // For example, a JButton reports the ID ButtonUI, so its delegate must be
        // com.i2.plaf.frog.i2ButtonUI.
        String expected = "com.i2.plaf.frog.i2" + c.getUIClassID();
        // getUI is found by reflection on the runtime class, so one loop reads the delegate of
        // every concrete type.
        assertEquals(expected, c.getClass().getMethod("getUI").invoke(c).getClass().getName());
        // Preferred sizes below 20 in either direction, such as an empty panel's, are raised to 20
        // so painting has an area to work on.
        c.setSize(new Dimension(Math.max(20, c.getPreferredSize().width), Math.max(20, c.getPreferredSize().height)));
        paint(c);
      }
    });
  }

  @Test
  public void everyKeyTheDelegatesReadHasAValue() throws Exception {
    String[] keys = { "i2.Button.background", "i2.Button.border.color", "i2.Button.outer.highlight",
      "i2.Button.inner.highlight", "i2.Button.outer.shadow", "i2.Button.inner.shadow",
      "i2.Button.inactive.background", "i2.Button.inactive.border.color",
      "i2.Button.inactive.outer.highlight", "i2.Button.inactive.inner.highlight",
      "i2.Button.inactive.outer.shadow", "i2.Button.inactive.inner.shadow",
      "i2.Button.emphasized.background", "i2.Button.emphasized.border.color",
      "i2.Button.emphasized.outer.highlight", "i2.Button.emphasized.inner.highlight",
      "i2.Button.emphasized.outer.shadow", "i2.Button.emphasized.inner.shadow",
      "i2.Component.border.color", "i2.Component.shadow.color", "i2.Component.dark.shadow.color",
      "i2.TabbedPane.secondary.background", "i2.TabbedPane.selected.background",
      "MenuBar.startColor", "MenuBar.endColor", "MenuBar.darkHighlight", "MenuBar.lightHighlight",
      "Menu.buttonBackground", "Menu.buttonBorderColor", "Menu.buttonLightHighlight",
      "Menu.buttonDarkHighlight", "Menu.buttonSelectedBackground", "Menu.subMenuMargin",
      "Menu.subMenuFont", "Menu.subMenuSelectionBackground", "Button.rolloverText",
      "Button.disabledBackground", "Button.emphasizedBackground", "Button.emphasizedFont",
      "Button.dashedRectGapX", "Button.dashedRectGapY", "Button.dashedRectGapWidth",
      "Button.dashedRectGapHeight", "Panel.backgroundInTabs", "Panel.border",
      "ContentSplitPane.background", "MiniSplitPane.background", "SplitPaneDivider.background",
      "SplitPane.foreground", "Vertical.ScrollBar.border", "Horizontal.ScrollBar.border",
      "TabbedPane.selectForeground", "TabbedPane.selectedForeground", "TabbedPane.lightestShadow",
      "i2GroupBox.font", "CheckBox.select", "TriStateCheckBox.font", "TriStateCheckBox.background",
      "TriStateCheckBox.foreground", "TriStateCheckBox.border", "TriStateCheckBox.margin",
      "TriStateCheckBox.textIconGap", "TriStateCheckBox.textShiftOffset", "TriStateCheckBox.focus",
      "TriStateCheckBox.select", "TriStateCheckBox.disabledText", "TriStateCheckBox.focusInputMap",
      "TriStateCheckBox.icon", "CheckBox.icon", "RadioButton.icon", "CheckBoxMenuItem.checkIcon",
      "RadioButtonMenuItem.checkIcon", "TriStateCheckBox.nullIcon", "TriStateCheckBox.disabledNullIcon",
      "TriStateCheckBox.pressedNoIcon", "TriStateCheckBox.pressedNullIcon", "Button.blueDivider",
      "Button.grayDivider", "Button.rolloverToolBarBackgroundIcon", "Button.pressedToolBarBackgroundIcon" };
    for (String key : keys) {
      // The key is passed as the assertion message, so a failure names the missing key.
      assertNotNull(key, UIManager.get(key));
    }
    for (String prefix : new String[] { "CheckBox.", "RadioButton.", "TriStateCheckBox." }) {
      for (String state : new String[] { "selected", "unselected", "pressed", "disabledSelected", "disabledUnselected" }) {
        // Fifteen icons, three prefixes times five states, for example CheckBox.selectedIcon, must
        // each be 13 pixels wide.
        assertEquals(prefix + state, 13, UIManager.getIcon(prefix + state + "Icon").getIconWidth());
      }
    }
    // Button.border must be an i2ButtonBorder, not merely present.
    assertTrue(UIManager.getBorder("Button.border") instanceof i2ButtonBorder);
  }

  @Test
  public void aPanelInATabbedPaneTakesTheTabBackground() throws Exception {
    edt(() -> {
      JTabbedPane tabs = new JTabbedPane();
      JPanel inTab = new JPanel();
      tabs.addTab("tab", inTab);
      // updateUI runs after addTab because the tab background is expected only once the panel sits
      // in a tabbed pane; a panel with no such parent keeps Panel.background, as the next
      // assertion checks.
      inTab.updateUI();
      assertEquals(UIManager.getColor("Panel.backgroundInTabs"), inTab.getBackground());
      assertEquals(UIManager.getColor("Panel.background"), new JPanel().getBackground());
    });
  }
}
