package com.i2.plaf.frog;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The i2 pluggable look and feel panel ComponentUI delegate.
 *
 */
public class i2PanelUI extends BasicPanelUI {
  /**
   * One delegate shared by all panels, created lazily on first use; not guarded for concurrent
   * first calls.
   */
  private static i2PanelUI panelUI;

  /**
   * Return an instance of i2PanelUI as panels do not require state
   * information it is allocated lazily.
   * @return The shared i2 panel UI.
   */
  public static ComponentUI createUI(JComponent c) {
    if (panelUI == null) {
      panelUI = new i2PanelUI();
    }
    return panelUI;
  }

  /**
   * Install the specified GUI for the specified JComponent.
   * @param c The JComponent.
   */
  public void installUI(JComponent c) {
    JPanel p = (JPanel) c;
    super.installUI(p);
    // Called after super.installUI, so these colours and border override any the basic UI
    // installed.
    installDefaults(p);
  }

  /**
   * Unistall the delegate from the JComponent.
   * @param c The JComponent.
   */
  public void uninstallUI(JComponent c) {
    JPanel p = (JPanel) c;
    // Uninstalls basic defaults, then does so again through uninstallDefaults, which only
    // delegates to super.
    super.uninstallUI(c);
    uninstallDefaults(p);
  }

  /**
   * Install the default properties for the specified JComponent.
   * @param p The JComponent.
   */
  protected void installDefaults(JPanel p) {
    // Check if we are in a tabbed pane and change color
    String backgroundPropertyName = "Panel.background";
    Container parent = p;

    // Walks up the container chain including the panel itself; only a JTabbedPane ancestor at
    // install time counts, so a panel added to a tab later keeps the plain background.
    while (parent != null && !(parent instanceof JTabbedPane)) {
      parent = parent.getParent();
    }

    if (parent != null) {
      backgroundPropertyName = "Panel.backgroundInTabs";
    }
    LookAndFeel.installColorsAndFont(p, backgroundPropertyName,
        "Panel.foreground", "Panel.font");
    LookAndFeel.installBorder(p, "Panel.border");
  }

  /**
   * Uninstall the default properties for the specified JComponent.
   * @param p The JComponent.
   */
  protected void uninstallDefaults(JPanel p) {
    super.uninstallDefaults(p);
  }
}
