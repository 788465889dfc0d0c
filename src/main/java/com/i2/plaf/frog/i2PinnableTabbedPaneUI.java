/*
 * Adds a push-pin toggle to tabs that the pane reports as pinnable. Each such tab is widened, its
 * text area is shifted left and narrowed, and a pin icon is drawn to the right, showing up or down
 * according to the pane's pinned state. The icons and their combined size are loaded into static
 * fields shared by all instances. Layout fills pushPinRects, which assureRectsCreated keeps sized
 * to the tab count. A mouse listener installed ahead of the superclass listeners flips the pinned
 * state when a press on the selected tab lands inside that tab's pin rectangle.
 */
package com.i2.plaf.frog;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class i2PinnableTabbedPaneUI extends i2TabbedPaneUI {
    protected MouseListener pinMouseListener;
    static ImageIcon pushPinUp = null;
    static ImageIcon pushPinDown = null;
    /**
     * Both sizes use -1 to mean not yet computed; the constructor fills them once for all
     * instances.
     */
    static int pushPinWidth = -1;
    static int pushPinHeight = -1;
    /**
     * Starts empty and only grows or shrinks in assureRectsCreated; slots for non-pinnable tabs
     * keep a plain new Rectangle.
     */
    protected Rectangle[] pushPinRects = new Rectangle[0];

    public i2PinnableTabbedPaneUI() {
        if (pushPinUp == null) {
            pushPinUp =
                    new ImageIcon(getClass().getResource("resources/PushPinUp.gif"));
        }
        if (pushPinDown == null) {
            pushPinDown =
                    new ImageIcon(getClass().getResource("resources/PushPinDown.gif"));
        }
        // The reserved space is the larger of the two icon sizes, so either icon fits; icons 12
        // and 14 wide give 14.
        if (pushPinWidth == -1) {
            pushPinWidth =
                    pushPinUp.getIconWidth() > pushPinDown
                    .getIconWidth() ? pushPinUp.getIconWidth()
                    : pushPinDown.getIconWidth();
        }
        if (pushPinHeight == -1) {
            pushPinHeight =
                    pushPinUp.getIconHeight() > pushPinDown
                    .getIconHeight() ? pushPinUp.getIconHeight()
                    : pushPinDown.getIconHeight();
        }
    }

    public static ComponentUI createUI(JComponent c) {
        return new i2PinnableTabbedPaneUI();
    }

    protected int calculateTabWidth(int tabPlacement, int tabIndex,
            FontMetrics metrics) {
        int width = super.calculateTabWidth(tabPlacement, tabIndex, metrics);

        if (((i2PinnableTabbedPane) tabPane).getIsPinnable(tabIndex))
            width += pushPinWidth + 4;

        return width;
    }

    /*
     * Resizes the push pin rectangle array to match the tab count.
     */
    protected void assureRectsCreated(int tabCount) {
        // The superclass call comes first so its own rectangles match tabCount before the pin
        // array is resized to the same count.
        super.assureRectsCreated(tabCount);

        int cnt = pushPinRects.length;

        // Existing rectangles are kept and only the new slots get fresh Rectangles; growing from 2
        // to 4 copies indices 0 and 1 and creates 2 and 3, while shrinking copies and creates
        // nothing.
        if (tabCount != cnt) {
            Rectangle[] resizedArray = new Rectangle[tabCount];

            System.arraycopy(pushPinRects, 0, resizedArray, 0, Math.min(cnt,
                    tabCount));
            pushPinRects = resizedArray;
            for (int i = cnt; i < tabCount; i++) {
                pushPinRects[i] = new Rectangle();
            }
        }
    }

    protected void layoutLabel(int tabPlacement, FontMetrics metrics,
            int tabIndex, String title, Icon icon, Rectangle tabRect,
            Rectangle iconRect, Rectangle textRect, boolean isSelected) {
        super.layoutLabel(tabPlacement, metrics, 
                        tabIndex, title, icon, tabRect,
                        iconRect, textRect, isSelected);

        if (((i2PinnableTabbedPane) tabPane).getIsPinnable(tabIndex)) {
            // Moves the text 7 pixels left and trims 14 from its width; text at x=50, width 60
            // becomes x=43, width 46, ending at 89.
            textRect.setRect(textRect.getX() - 7, textRect.getY(),
                    textRect.getWidth() - 14, textRect.getHeight());

            // The pin sits 20 pixels past the new text end and 2 below its top, at x=109 in that
            // example. paintTab uses the same offsets, so the clickable area and the drawn icon
            // only line up while both agree.
            pushPinRects[tabIndex] =
                    new Rectangle(textRect.x + textRect.width + 20, 
                            textRect.y + 2, pushPinWidth, pushPinHeight);
        }
    }

    protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects,
            int tabIndex, Rectangle iconRect, Rectangle textRect) {
        super.paintTab(g, tabPlacement, rects, tabIndex, iconRect,
                    textRect);
        // Draws from textRect as the superclass paint left it, with the same +20 and +2 offsets
        // that layoutLabel uses for the hit rectangle.
        if (((i2PinnableTabbedPane) tabPane).getIsPinnable(tabIndex)) {
            if (((i2PinnableTabbedPane) tabPane)
                    .getIsPinned(tabIndex))
                pushPinDown.paintIcon(tabPane, g, textRect.x + textRect.width + 20, textRect.y + 2);
            else
                pushPinUp.paintIcon(tabPane, g, textRect.x + textRect.width + 20, textRect.y + 2);
        }
    }

    public MouseListener createPinMouseListener() {
        // The instance is kept so uninstallListeners can remove exactly the listener that was
        // added.
        pinMouseListener = new PinMouseListener(this);
        return pinMouseListener;
    }
    
    protected void installListeners() {
        // Added first, so it sees a press before the tab selection handler selects the tab.
        tabPane.addMouseListener(createPinMouseListener());
        super.installListeners();
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        tabPane.removeMouseListener(pinMouseListener);
    }
    
    /**
     * Returns the first tab whose bounds contain the point, or -1 when none do; the layout is
     * brought up to date first so rects matches the current tabs.
     */
    private int getTabAtLocation(int x, int y) {
        ensureCurrentLayout();

        int tabCount = tabPane.getTabCount();
        for (int currentTab = 0; currentTab < tabCount; currentTab++) {
            if (rects[currentTab].contains(x, y))
                return currentTab;
        }
        return -1;
    }

    private void ensureCurrentLayout() {
        if (!tabPane.isValid())
            tabPane.validate();

        // If validation left the pane invalid, layout info is computed directly, which requires
        // the layout manager to be an i2TabbedPaneUI.TabbedPaneLayout.
        if (!tabPane.isValid())
            ((i2TabbedPaneUI.TabbedPaneLayout) tabPane.getLayout())
                    .calculateLayoutInfo();
    }
    
    
    public static class PinMouseListener extends MouseAdapter {
    	private final i2PinnableTabbedPaneUI ui;
    	
    	public PinMouseListener(i2PinnableTabbedPaneUI ui) {
    		this.ui = ui;
    	}
    	
        public void mousePressed(MouseEvent e) {
            if (!ui.tabPane.isEnabled())
                return;
            int tabIndex = ui.getTabAtLocation(e.getX(), e.getY());
            if (tabIndex >= 0 && ui.tabPane.isEnabledAt(tabIndex)) {
                // Only the already-selected tab toggles; because this listener runs before
                // selection, the first press on an unselected tab just selects it.
                if (tabIndex == ui.tabPane.getSelectedIndex()) {
                    i2PinnableTabbedPane pinnableTabbedPane =
                            (i2PinnableTabbedPane) ui.tabPane;

                    if (pinnableTabbedPane.getIsPinnable(tabIndex)
                            && ui.pushPinRects[tabIndex]
                                    .contains(e.getX(), e.getY())) {

                        pinnableTabbedPane.setIsPinned(tabIndex,
                                !(pinnableTabbedPane.getIsPinned(tabIndex)));
                        // Revalidate then repaint so the layout and the up or down icon reflect
                        // the new state.
                        ui.tabPane.revalidate();
                        ui.tabPane.repaint();
                    }
                }
            }
        }
    }
}
