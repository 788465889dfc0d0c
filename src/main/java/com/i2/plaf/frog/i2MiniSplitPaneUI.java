/*
 * Split pane UI that keeps i2SplitPaneUI's behavior but supplies an i2MiniSplitPaneDivider and,
 * after the inherited defaults, sets the pane's background from "MiniSplitPane.background".
 */
package com.i2.plaf.frog;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

//
// just get us the minisplitpanedivider
//
public class i2MiniSplitPaneUI extends i2SplitPaneUI
{
    public static ComponentUI createUI(JComponent x) {
        return new i2MiniSplitPaneUI();
    }
    
    public BasicSplitPaneDivider createDefaultDivider() {
        return new i2MiniSplitPaneDivider(this);
    }
    
    protected void installDefaults() {
        super.installDefaults();
        // Runs after super so this color replaces whatever the inherited defaults set.
        splitPane.setBackground(UIManager.getColor("MiniSplitPane.background"));
    }
    
    protected void uninstallDefaults() {
        super.uninstallDefaults();
    }
} /* i2MiniSplitPaneUI.java */
