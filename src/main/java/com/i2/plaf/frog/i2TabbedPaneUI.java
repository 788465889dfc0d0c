/*
 * Paints a Swing tabbed pane with tabs whose corners are cut off, in a shape that depends on tab
 * placement. The selected tab gets a dedicated selection background and a bold title, and the
 * content border is drawn to join it. Four colors are read from UIManager into static fields that
 * every instance shares, and the painting methods read them on each repaint. A nested layout
 * manager keeps tab runs where they are instead of rotating or padding them. A nested mouse
 * handler finds the pressed tab from the current tab rectangles, then hands the press to the basic
 * handler.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.text.View;

public class i2TabbedPaneUI extends BasicTabbedPaneUI
{
    /**
     * Guards the static colors: the first installDefaults loads them, and uninstallDefaults clears
     * the flag so the next install reads them again from the current UIManager defaults.
     */
    protected static boolean defaultsInited = false;
    /**
     * Light color used for the selected tab's edges and for most content border lines.
     */
    protected static Color selectHighlight;

    protected static Color lightestShadow;
    protected static Color selectForegroundColor;
    protected static Color selectBackgroundColor;
    /**
     * Pixels left empty at the right of each top-placed tab. The border, the background and the
     * content top edge all subtract it, so changing it moves all three together.
     */
    protected static int interTabSpacing = 3;
    private static int _x = 0;
    private static int _y = 0;
    private static int _w = 10;
    private static int _h = 10;
    public i2TabbedPaneUI()
    {
        super();
    }
    /**
     * Each call returns a new instance, so per-pane state such as rects is separate, while the
     * static colors stay shared.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new i2TabbedPaneUI();
    }
    protected LayoutManager createLayoutManager()
    {
        // Installs the nested layout, which leaves runs unrotated and the selected tab unpadded.
        return new i2TabbedPaneUI.TabbedPaneLayout(this);
    }
    protected void installDefaults()
    {
        super.installDefaults();
        // Only the first install after load or after an uninstall reads these keys. Later installs
        // reuse the static values, even for a different tab pane.
        if(!defaultsInited)
        {
            selectHighlight = UIManager.getColor("TabbedPane.selectHighlight");

            lightestShadow = UIManager.getColor("TabbedPane.lightestShadow");

            selectForegroundColor = UIManager.getColor("TabbedPane.selectForeground");

            selectBackgroundColor = UIManager.getColor("i2.TabbedPane.selected.background");
            defaultsInited = true;
        }

        // Runs on every install so each pane receives the background, foreground and font
        // defaults, whatever the flag says.
        LookAndFeel.installColorsAndFont(tabPane, "TabbedPane.background", "TabbedPane.foreground", "TabbedPane.font");
    }
    protected void uninstallDefaults()
    {
        // Clearing the flag makes the next installDefaults read the four colors again.
        defaultsInited = false;
    }
    public void paint(Graphics g, JComponent c)
    {
        super.paint(g, c);
    }
    /**
     * The placement helpers translate to the tab's origin and derive their own extents from w and
     * h.
     */
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected)
    {
        int bottom = (y + h) - 1;
        int right = (x + w) - 1;
        // TOP and any other value use the top border.
        switch(tabPlacement)
        {
        case LEFT:
            paintLeftTabBorder(tabIndex, g, x, y, w, h, bottom, right, isSelected);
            break;

        case BOTTOM:
            paintBottomTabBorder(tabIndex, g, x, y, w, h, bottom, right, isSelected);
            break;

        case RIGHT:
            paintRightTabBorder(tabIndex, g, x, y, w, h, bottom, right, isSelected);
            break;

        default:
            paintTopTabBorder(tabIndex, g, x, y, w, h, bottom, right, isSelected);
            break;
        }
    }
    protected void paintTopTabBorder(int tabIndex, Graphics g, int x, int y, int w, int h, int bottom, int right, boolean isSelected)
    {
        // Drawing below uses tab-local coordinates. The translate back at the end must mirror this
        // call, or everything painted afterwards is shifted.
        g.translate(x, y);


        int bottomY = h - 1;

        // Example: w = 60 gives rightX = 60 - 1 - 3 = 56, so the light right edge sits at 56 and
        // the shade lines at 57 and 58 fall inside the spacing.
        int rightX = w - 1 - interTabSpacing;
        g.setColor(selectHighlight);
        g.drawLine(0, 3, 0, bottomY);
        // The top edge stops 3 px short of each side, and the short lines at rows 1 and 2 below
        // fill in the cut corners.
        g.drawLine(3, 0, rightX - 3, 0);
        g.drawLine(rightX, 3, rightX, bottomY);
        g.drawLine(1, 1, 1, 3 - 1);
        g.drawLine(1, 1, 3 - 1, 1);
        g.drawLine(rightX - 1, 1, rightX - 1, 3 - 1);
        g.drawLine(rightX - 1, 1, (rightX - 3) + 1, 1);
        // highlight and then lightestShadow draw a two-column shade just right of the tab's right
        // edge.
        g.setColor(highlight);
        g.drawLine(rightX, 3 - 1, rightX, 3 - 1);
        g.drawLine(rightX + 1, 3, rightX + 1, bottomY);
        g.setColor(lightestShadow);
        g.drawLine(rightX + 2, 3, rightX + 2, bottomY);
        g.translate(-x, -y);
    }
    /**
     * Decides whether the bottom-left notch of a bottom-placed tab shows a tab from the next run.
     * In the second-to-last run it is true only when the last tab's right end lies more than 2 px
     * past this tab's x. With a last tab at x 0 and width 80, its end is 79, so the result is true
     * for tabs starting at x 76 or less. The last run always gets false, which keeps
     * getColorForGap's currentRun + 1 inside tabRuns.
     */
    protected boolean shouldFillGap(int tabRunIndex, int tabIndex, int x, int y)
    {
        boolean result = false;
        if(tabRunIndex == runCount - 2)
        {
            Rectangle lastTabRect = getTabBounds(tabPane, tabPane.getTabCount() - 1);
            if(lastTabRect.x + lastTabRect.width - 1 > getTabBounds(tabPane, tabIndex).x + 2)
                result = true;
        } else
        {
            result = tabRunIndex != runCount - 1;
        }
        return result;
    }
    protected Color getColorForGap(int currentRun, int x, int y)
    {
        int selectedIndex = tabPane.getSelectedIndex();
        // Scans the next run, because that run's tabs show through the notch.
        int currentRunTabIndex = tabRuns[currentRun + 1];
        int lastIndex = lastTabInRun(tabPane.getTabCount(), currentRun + 1);
        for(int i = currentRunTabIndex; i <= lastIndex; i++)
        {
            Rectangle rect = getTabBounds(tabPane, i);
            int left = rect.x;
            int right = rect.x + rect.width - 1;
            // A tab matches when x is in [left, right - 4). Example: x 100 and width 50 give left
            // 100 and right 149, so x from 100 to 144 matches.
            if(left <= x && right - 4 > x)
                return selectedIndex != i ? tabPane.getBackgroundAt(i) : selectBackgroundColor;
        }

        return tabPane.getBackground();
    }
    /**
     * Borders a left-placed tab with a diagonal cut at its top-left corner. Only the last tab in
     * its run closes its bottom edge.
     */
    protected void paintLeftTabBorder(int tabIndex, Graphics g, int x, int y, int w, int h, int bottom, int right, boolean isSelected)
    {
        int tabCount = tabPane.getTabCount();
        int currentRun = getRunForTab(tabCount, tabIndex);
        int lastIndex = lastTabInRun(tabCount, currentRun);
        int firstIndex = tabRuns[currentRun];
        g.translate(x, y);
        int bottomY = h - 1;
        int rightX = w - 1;
        // Every tab but the first in its run fills its top-left notch with the previous tab's
        // color. That neighbor gets selectBackgroundColor when it is selected.
        if(tabIndex != firstIndex)
        {
            g.setColor(tabPane.getSelectedIndex() != tabIndex - 1 ? tabPane.getBackgroundAt(tabIndex - 1) : selectBackgroundColor);
            g.fillRect(2, 0, 4, 3);
            g.drawLine(2, 3, 2, 3);
        }
        g.setColor(isSelected ? selectHighlight : highlight);
        g.drawLine(1, 6, 6, 1);
        g.drawLine(6, 1, rightX, 1);
        g.drawLine(1, 6, 1, bottomY);
        if(tabIndex != firstIndex)
        {
            // Redraws the top of the light left line in the previous tab's highlight, so this
            // stretch follows that tab's selection state.
            g.setColor(tabPane.getSelectedIndex() == tabIndex - 1 ? selectHighlight : highlight);
            g.drawLine(1, 0, 1, 4);
        }
        g.setColor(darkShadow);
        g.drawLine(1, 5, 6, 0);
        g.drawLine(6, 0, rightX, 0);
        // The first tab in a run starts its dark left edge at y 6, below the corner cut. Other
        // tabs draw it full height.
        if(tabIndex != firstIndex)
            g.drawLine(0, 0, 0, bottomY);
        else
            g.drawLine(0, 6, 0, bottomY);
        if(tabIndex == lastIndex)
            g.drawLine(0, bottomY, rightX, bottomY);
        g.translate(-x, -y);
    }
    protected void paintBottomTabBorder(int tabIndex, Graphics g, int x, int y, int w, int h, int bottom, int right, boolean isSelected)
    {
        int tabCount = tabPane.getTabCount();
        int currentRun = getRunForTab(tabCount, tabIndex);
        int lastIndex = lastTabInRun(tabCount, currentRun);
        int firstIndex = tabRuns[currentRun];
        int bottomY = h - 1;
        int rightX = w - 1;
        // Fills the bottom-left notch with the color of the tab behind it in the next run,
        // computed with the tab's absolute x.
        if(shouldFillGap(currentRun, tabIndex, x, y))
        {
            g.translate(x, y);
            g.setColor(getColorForGap(currentRun, x, y));
            g.fillRect(1, bottomY - 4, 3, 5);
            g.fillRect(4, bottomY - 1, 2, 2);
            g.translate(-x, -y);
        }
        g.translate(x, y);
        g.setColor(darkShadow);
        g.drawLine(1, bottomY - 5, 6, bottomY);
        g.drawLine(6, bottomY, rightX, bottomY);
        if(tabIndex == lastIndex)
            g.drawLine(rightX, 0, rightX, bottomY);
        if(tabIndex != tabRuns[runCount - 1])
            g.drawLine(0, 0, 0, bottomY);
        else
            g.drawLine(0, 0, 0, bottomY - 6);
        g.setColor(isSelected ? selectHighlight : highlight);
        g.drawLine(1, bottomY - 6, 6, bottomY - 1);
        g.drawLine(1, 0, 1, bottomY - 6);
        // This branch is entered only when currentRun is not the last run, so currentRun + 1 stays
        // in range. The light notch line then follows the selection state of the next run's first
        // tab.
        if(tabIndex == firstIndex && tabIndex != tabRuns[runCount - 1])
        {
            g.setColor(tabPane.getSelectedIndex() == tabRuns[currentRun + 1] ? selectHighlight : highlight);
            g.drawLine(1, bottomY - 4, 1, bottomY);
        }
        g.translate(-x, -y);
    }
    protected void paintRightTabBorder(int tabIndex, Graphics g, int x, int y, int w, int h, int bottom, int right, boolean isSelected)
    {
        int tabCount = tabPane.getTabCount();
        int currentRun = getRunForTab(tabCount, tabIndex);
        int lastIndex = lastTabInRun(tabCount, currentRun);
        int firstIndex = tabRuns[currentRun];
        g.translate(x, y);
        int bottomY = h - 1;
        int rightX = w - 1;
        // Paints the previous tab's color into the top-right notch of every tab after the first in
        // its run.
        if(tabIndex != firstIndex)
        {
            g.setColor(tabPane.getSelectedIndex() == tabIndex - 1 ? selectBackgroundColor : tabPane.getBackgroundAt(tabIndex - 1));
            g.fillRect((rightX - 6) + 1, 0, 5, 3);
            g.fillRect((rightX - 3) + 1, 3, 2, 2);
        }
        g.setColor(isSelected ? selectHighlight : highlight);
        g.drawLine(rightX - 6, 1, rightX - 1, 6);
        g.drawLine(0, 1, rightX - 6, 1);
        // Only unselected tabs draw a light left line.
        if(!isSelected)
            g.drawLine(0, 1, 0, bottomY);
        g.setColor(darkShadow);
        g.drawLine(rightX - 6, 0, rightX, 6);
        g.drawLine(0, 0, rightX - 6, 0);
        if(tabIndex != firstIndex)
            g.drawLine(rightX, 0, rightX, bottomY);
        else
            g.drawLine(rightX, 6, rightX, bottomY);
        if(tabIndex == lastIndex)
            g.drawLine(0, bottomY, rightX, bottomY);
        g.translate(-x, -y);
    }
    public void update(Graphics g, JComponent c)
    {
        // An opaque pane is cleared with selectBackgroundColor, not with its own background,
        // before the basic paint runs.
        if(c.isOpaque())
        {
            g.setColor(selectBackgroundColor);
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        paint(g, c);
    }
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected)
    {
        int center = h / 2;
        if(isSelected)
            g.setColor(selectBackgroundColor);
        else
            g.setColor(tabPane.getBackgroundAt(tabIndex));
        // Each placement fills two or more rectangles that together leave the cut corner
        // unpainted, matching the border drawn afterwards.
        switch(tabPlacement)
        {
        case LEFT:
            g.fillRect(x + 5, y + 1, w - 5, h - 1);
            g.fillRect(x + 2, y + 4, 3, h - 4);
            break;

        case BOTTOM:
            g.fillRect(x + 2, y, w - 2, h - 3);
            g.fillRect(x + 5, y + (h - 1) - 3, w - 5, 3);
            break;

        case RIGHT:
            g.fillRect(x + 1, y + 1, w - 5, h - 1);
            g.fillRect((x + (w - 1)) - 3, y + 5, 3, h - 5);
            break;

        default:
            // Example: w = 60 gives fillW 56. Rows y+1, y+2 and y+3 are 51, 53 and 54 px wide,
            // stepping in toward the cut corners, and the body from y+4 is 53 px wide.
            int fillW = w - 1 - interTabSpacing;
            g.fillRect(x + 3, y + 4, fillW - 3, h - 3);
            g.fillRect(x + 2, y + 3, fillW - 2, 1);
            g.fillRect(x + 2, y + 2, fillW - 3, 1);
            g.fillRect(x + 3, y + 1, fillW - 5, 1);
            g.fillRect(x + 1, y + 3, 2, h - 2);
            break;
        }
    }
    protected int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected)
    {
        // Labels are never moved vertically, selected or not.
        return 0;
    }
    /**
     * Intentionally draws no focus ring.
     */
    protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle rects[], int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected)
    {
    }
    /**
     * Thickness of the filled band between the tabs and the content. It is non-zero only for top
     * placement, where it equals the content border's top inset.
     */
    public int getTabSideInset()
    {
        int inset = 0;
        switch(tabPane.getTabPlacement())
        {
        case LEFT:
        case BOTTOM:
        case RIGHT:
            inset = 0;
            break;

        default:
            inset = contentBorderInsets.top;
            break;
        }
        return inset;
    }
    public int getOppositeSideInset()
    {
        int inset = 0;
        switch(tabPane.getTabPlacement())
        {
        case LEFT:
        case BOTTOM:
        case RIGHT:
            inset = 0;
            break;

        default:
            inset = contentBorderInsets.bottom;
            break;
        }
        return inset;
    }
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex)
    {
        int width = tabPane.getWidth();
        int height = tabPane.getHeight();
        Insets insets = tabPane.getInsets();
        int x = insets.left;
        int y = insets.top;
        int w = (width - insets.right) - insets.left;
        int h = (height - insets.top) - insets.bottom;
        // Removes the tab area from the side where the tabs sit. For LEFT and TOP the origin
        // moves, and the size shrinks by the same amount. Example: insets.left 2 and a tab area 80
        // wide give x 82 and w reduced by 80.
        switch(tabPlacement)
        {
        case LEFT:
            x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
            w -= x - insets.left;
            break;

        case BOTTOM:
            h -= calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
            break;

        case RIGHT:
            w -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
            break;

        default:
            y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
            h -= y - insets.top;
            break;
        }
        // The top edge paints filled bands first, so the other edges are drawn over them.
        paintContentBorderTopEdge(g, tabPlacement, selectedIndex, x, y, w, h);
        paintContentBorderLeftEdge(g, tabPlacement, selectedIndex, x, y, w, h);
        paintContentBorderBottomEdge(g, tabPlacement, selectedIndex, x, y, w, h);
        paintContentBorderRightEdge(g, tabPlacement, selectedIndex, x, y, w, h);
    }
    protected void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h)
    {
        // With no tab selected, no content border edge is painted here.
        if(selectedIndex < 0)
            return;
        int tabSideInset = getTabSideInset();
        int oppositeSideInset = getOppositeSideInset();
        g.setColor(selectHighlight);
        // Applies when tabs are on top and the selected tab's bottom reaches within 1 px of the
        // content's top.
        if(tabPlacement == TOP && selectedIndex >= 0 && rects[selectedIndex].y + rects[selectedIndex].height + 1 >= y)
        {
            Rectangle selRect = rects[selectedIndex];
            g.drawLine(x, y, selRect.x - 1, y);
            // If the selected tab ends more than 2 px before the right end, the line resumes after
            // the tab and the span under the tab is repainted in selectBackgroundColor so the tab
            // opens into the content. Otherwise only the corner pixel is drawn.
            if(selRect.x + selRect.width < (x + w) - 2)
            {
                g.drawLine((selRect.x + selRect.width) - interTabSpacing, y, (x + w) - 2, y);
                g.setColor(selectBackgroundColor);
                g.drawLine(selRect.x, y, (selRect.x + selRect.width) - interTabSpacing - 1, y);
            } else
            {
                g.setColor(selectHighlight);
                g.drawLine((x + w) - 2, y, (x + w) - 2, y);
            }
            g.setColor(selectBackgroundColor);
            // Fills the bands at the tab side and at the opposite side, then outlines them and the
            // two vertical sides in the highlight color.
            g.fillRect(x + 1, y + 1, w - 2, tabSideInset - 1);
            g.setColor(selectHighlight);
            g.drawLine(x, y + tabSideInset - 1, w, y + tabSideInset - 1);
            g.setColor(selectBackgroundColor);
            g.fillRect(x + 1, y + (h - oppositeSideInset), w - 2, oppositeSideInset);
            g.setColor(selectHighlight);
            g.drawRect(x, y + h - oppositeSideInset, w - 1, oppositeSideInset - 1);
            g.drawLine(x, y, x, y + h - 1);
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        } else
        {
            g.drawLine(x, y, (x + w) - 2, y);
        }
    }
    protected void paintContentBorderBottomEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h)
    {
        if(selectedIndex < 0)
            return;
        int tabSideInset = getTabSideInset();
        g.setColor(selectHighlight);
        if(tabPlacement == BOTTOM && selectedIndex >= 0 && rects[selectedIndex].y - 1 <= h)
        {
            // Draws a dark bottom line on both sides of the selected tab and leaves the span under
            // it open.
            Rectangle selRect = rects[selectedIndex];
            g.setColor(darkShadow);
            g.drawLine(x, y + h - 1, selRect.x, y + h - 1);
            if(selRect.x + selRect.width < (x + w) - 2)
            {
                g.setColor(darkShadow);
                g.drawLine(selRect.x + selRect.width, y + h - 1, x + w - 1, y + h - 1);
            }
        } else
        {
            g.drawLine(x, (y + tabSideInset) - 1, (x + w) - 1, (y + tabSideInset) - 1);
        }
    }
    protected void paintContentBorderLeftEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h)
    {
        if(selectedIndex < 0)
            return;
        int tabSideInset = getTabSideInset();
        g.setColor(selectHighlight);
        if(tabPlacement == LEFT && selectedIndex >= 0 && rects[selectedIndex].x + rects[selectedIndex].width + 1 >= x)
        {
            Rectangle selRect = rects[selectedIndex];
            // Draws a light left line above and below the selected tab, leaving the span beside it
            // open.
            g.drawLine(x, y, x, selRect.y + 1);
            if(selRect.y + selRect.height < (y + h) - 2)
                g.drawLine(x, selRect.y + selRect.height + 1, x, (y + h) + 2);
        } else
        {
            g.drawLine(x, y, x, (y + tabSideInset) - 1);
        }
    }
    protected void paintContentBorderRightEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h)
    {
        int tabSideInset = getTabSideInset();
        g.setColor(selectHighlight);
        // The only edge without the no-selection early return. In that case the else branch runs
        // instead.
        if(tabPlacement == RIGHT && selectedIndex >= 0 && rects[selectedIndex].x - 1 <= w)
        {
            Rectangle selRect = rects[selectedIndex];
            g.setColor(darkShadow);
            g.drawLine((x + w) - 1, y, (x + w) - 1, selRect.y);
            if(selRect.y + selRect.height < (y + h) - 2)
            {
                g.setColor(darkShadow);
                g.drawLine((x + w) - 1, selRect.y + selRect.height, (x + w) - 1, (y + h) - 2);
            }
        } else
        {
            g.drawLine((x + w) - 1, y, (x + w) - 1, (y + tabSideInset) - 1);
        }
    }
    protected int calculateMaxTabHeight(int tabPlacement)
    {
        // If any tab's icon is taller than the font, the tab's top and bottom insets are removed
        // from the basic height. Example: a basic height of 30 with insets 2 and 2 gives 26.
        FontMetrics fontMetrics = getFontMetrics();
        int fontHeight = fontMetrics.getHeight();
        boolean veryTall = false;
        for(int counter = 0; counter < tabPane.getTabCount(); counter++)
        {
            Icon icon = tabPane.getIconAt(counter);
            if(icon != null && icon.getIconHeight() > fontHeight)
            {
                veryTall = true;
                break;
            }
        }

        return super.calculateMaxTabHeight(tabPlacement) - (!veryTall ? 0 : tabInsets.top + tabInsets.bottom);
    }
    protected void paintTab(Graphics g, int tabPlacement, Rectangle rects[], int tabIndex, Rectangle iconRect, Rectangle textRect)
    {
        Rectangle tabRect = rects[tabIndex];
        int selectedIndex = tabPane.getSelectedIndex();
        boolean isSelected = selectedIndex == tabIndex;
        // Paints in this order: background, border, label text, icon, then focus indicator. Each
        // later step draws over the earlier ones.
        paintTabBackground(g, tabPlacement, tabIndex, tabRect.x, tabRect.y, tabRect.width, tabRect.height, isSelected);
        paintTabBorder(g, tabPlacement, tabIndex, tabRect.x, tabRect.y, tabRect.width, tabRect.height, isSelected);
        String title = tabPane.getTitleAt(tabIndex);
        Font font = tabPane.getFont();
        Icon icon = getIconForTab(tabIndex);
        // The selected tab's title is painted bold, which matches the bold font calculateTabWidth
        // measures with.
        if(isSelected)
            font = font.deriveFont(Font.BOLD);
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics(font);
        layoutLabel(tabPlacement, metrics, tabIndex, title, icon, tabRect, iconRect, textRect, isSelected);
        paintText(g, tabPlacement, font, metrics, tabIndex, title, textRect, isSelected);
        // Moves the icon left by textIconGap before paintIcon adds its own offset. Example:
        // iconRect.x 20 and a gap of 4 paint the icon at x 20 and y + 2.
        Rectangle newIconRect = new Rectangle(iconRect.x - textIconGap, iconRect.y, iconRect.width, iconRect.height);
        paintIcon(g, tabPlacement, tabIndex, icon, newIconRect, isSelected);
        paintFocusIndicator(g, tabPlacement, rects, tabIndex, iconRect, textRect, isSelected);
    }
    /**
     * The selected tab's label moves 2 px left for top and bottom placement, and 1 px toward the
     * content for side placement.
     */
    protected int getTabLabelShiftX(int tabPlacement, int tabIndex, boolean isSelected)
    {
        Rectangle tabRect = rects[tabIndex];
        int xShift;
        switch(tabPlacement)
        {
        case LEFT:
            xShift = !isSelected ? 1 : -1;
            break;

        case RIGHT:
            xShift = !isSelected ? -1 : 1;
            break;

        case TOP:
        case BOTTOM:
            xShift = !isSelected ? 0 : -2;
            break;

        default:
            // Reached only for a placement value other than TOP, LEFT, BOTTOM and RIGHT.
            xShift = tabRect.width % 2;
            break;
        }
        return xShift;
    }
    protected void paintIcon(Graphics g, int tabPlacement, int tabIndex, Icon icon, Rectangle iconRect, boolean isSelected)
    {
        if(icon != null)
            icon.paintIcon(tabPane, g, iconRect.x + 4, iconRect.y + 2);
    }
    protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics)
    {
        // Width is measured with the bold font so the selected tab's label fits
        Font boldFont = metrics.getFont().deriveFont(Font.BOLD);
        FontMetrics fontMetrics = tabPane.getFontMetrics(boldFont);
        Icon icon = getIconForTab(tabIndex);
        Insets tabInsets = getTabInsets(tabPlacement, tabIndex);
        int width = tabInsets.left + tabInsets.right;
        if(icon != null)
            width += icon.getIconWidth() + textIconGap;
        // An HTML view's preferred span is used when one exists, so the bold font affects only
        // plain titles. Example: insets 4 and 4, icon 16, gap 4 and text 50 give 78, plus 2 makes
        // 80.
        View v = getTextViewForTab(tabIndex);
        if(v != null)
            width += (int)v.getPreferredSpan(View.X_AXIS);
        else
            width += SwingUtilities.computeStringWidth(fontMetrics, tabPane.getTitleAt(tabIndex));
        return width + 2;
    }
    protected int getTabRunOverlay(int tabPlacement)
    {
        // Side-placed runs overlap by half the tallest tab's height. Example: a tallest tab of 24
        // gives an overlap of 12.
        if(tabPlacement == LEFT || tabPlacement == RIGHT)
            return calculateMaxTabHeight(tabPlacement) / 2;
        else
            return 0;
    }
    protected boolean shouldRotateTabRuns(int tabPlacement, int selectedRun)
    {
        // The selected tab's run is never moved to the content side.
        return false;
    }
    protected boolean shouldPadTabRun(int tabPlacement, int run)
    {
        // With more than one run, each run but the last is padded to full width.
        return runCount > 1 && run < runCount - 1;
    }
    protected MouseListener createMouseListener()
    {
        return new i2MouseHandler(this);
    }
    /**
     * Linear scan of the cached tab rectangles after the layout is refreshed. Returns -1 when no
     * tab contains the point.
     */
    private int i2GetTabAtLocation(int x, int y)
    {
        i2EnsureCurrentLayout();
        int tabCount = tabPane.getTabCount();
        for(int i = 0; i < tabCount; i++)
            if(rects[i].contains(x, y))
                return i;

        return -1;
    }
    private void i2EnsureCurrentLayout()
    {
        // If validating does not leave the pane valid, the layout info is computed directly so
        // that rects matches the current tabs. The cast requires the pane's layout to still be
        // this UI's TabbedPaneLayout.
        if(!tabPane.isValid())
            tabPane.validate();
        if(!tabPane.isValid())
            ((i2TabbedPaneUI.TabbedPaneLayout)tabPane.getLayout()).calculateLayoutInfo();
    }

    public static class TabbedPaneLayout extends BasicTabbedPaneUI.TabbedPaneLayout
    {
        private final i2TabbedPaneUI ui;

        public TabbedPaneLayout(i2TabbedPaneUI ui)
        {
            // The basic layout class is an inner class of BasicTabbedPaneUI, so its constructor
            // must be bound to the given UI instance.
            ui.super();




            this.ui = ui;
        }
        // Only horizontal tab runs are normalized
        protected void normalizeTabRuns(int tabPlacement, int tabCount, int start, int max)
        {
            if(tabPlacement == TOP || tabPlacement == BOTTOM)
                super.normalizeTabRuns(tabPlacement, tabCount, start, max);
        }
        /**
         * Runs keep their computed order.
         */
        protected void rotateTabRuns(int tabPlacement, int selectedRun)
        {
        }
        /**
         * The selected tab keeps its computed rectangle.
         */
        protected void padSelectedTab(int tabPlacement, int selectedIndex)
        {
        }
    }


    public static class i2MouseHandler extends BasicTabbedPaneUI.MouseHandler
        implements MouseMotionListener
    {

        private final i2TabbedPaneUI ui;


        public i2MouseHandler(i2TabbedPaneUI ui)
        {

            // Binds the inner basic handler to the given UI, as the layout constructor does.
            ui.super();
            this.ui = ui;
        }
        /**
         * Entering, exiting, moving and dragging do nothing.
         */
        public void mouseEntered(MouseEvent e)
        {
        }
        public void mouseMoved(MouseEvent e)
        {
        }
        public void mouseExited(MouseEvent e)
        {
        }
        public void mouseDragged(MouseEvent e)
        {
        }
        public void mousePressed(MouseEvent e)
        {
            // A disabled pane ignores the press entirely.
            if(!ui.tabPane.isEnabled())
                return;
            int tabIndex = ui.i2GetTabAtLocation(e.getX(), e.getY());
            // A press on an enabled tab other than the selected one prints that tab's title to
            // standard output when it has one.
            if(tabIndex >= 0 && ui.tabPane.isEnabledAt(tabIndex) && tabIndex != ui.tabPane.getSelectedIndex())
            {
                String tabTitle = ui.tabPane.getTitleAt(tabIndex);
                if(tabTitle != null)
                    System.out.println("Tab selected: '" + tabTitle + "'");
            }
            // Always reached for an enabled pane, even when no tab was hit, so the basic handler
            // decides the selection.
            super.mousePressed(e);
        }
    }

}
