/*
 * Paints the menus of a menu bar and their nested submenus, and replaces the basic mouse handling
 * with its own. installDefaults reads colors, fonts and a margin from UIManager into static
 * fields, so every instance shares the values from the most recent install. paint draws a raised
 * hover box or a pressed box for a top-level menu, or a selection fill for a nested menu, and then
 * lets BasicMenuUI draw the text and icon. The inner MouseInputHandler edits
 * MenuSelectionManager's selected path on press, release, enter and drag. Each handler then calls
 * paintButtonForMenu, which records hover state in mouseOverMenu and repaints.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class i2MenuUI extends BasicMenuUI {
 
    /**
     * Hover flag for this menu only. It is written only by paintButtonForMenu and read by paint to
     * pick the hover drawing.
     */
    protected transient boolean mouseOverMenu = false;
    /**
     * Static, so these values are overwritten whenever any instance installs defaults. Each is
     * null if UIManager has no value for its key.
     */
    protected static Color buttonBackground;
    protected static Color buttonBorderColor;
    protected static Color buttonLightHighlight;
    protected static Color buttonDarkHighlight;
    protected static Color buttonSelectedBackground;
    protected static Color menuForeground;
    protected static Insets subMenuMargin;
    protected static Font subMenuFont;
    protected static Font menuItemFont;
    protected static Color subMenuSelectionBackground;
    
    /**
     * Returns a new instance for each menu because mouseOverMenu is per-menu state; the component
     * argument is not used.
     */
    public static ComponentUI createUI(JComponent b) {
        return new i2MenuUI();
    }
    
    /**
     * The handler reaches the menu only through this cast.
     */
    public JMenu getMenuItem() {
        return (JMenu) menuItem;
    }
    
    /**
     * Delegates unchanged. The handler calls it for a nested menu with a non-zero delay, so its
     * popup is opened after that delay rather than at once.
     */
    protected void setupPostTimer(JMenu menu) {
        super.setupPostTimer(menu);
    }
    
    protected void installDefaults() {
        super.installDefaults();
        // Non-opaque so the basic painting does not fill the whole bounds over the box that paint
        // draws first.
        menuItem.setOpaque(false);
        buttonBackground = UIManager.getColor("Menu.buttonBackground");
        buttonBorderColor = UIManager.getColor("Menu.buttonBorderColor");
        buttonLightHighlight = UIManager.getColor("Menu.buttonLightHighlight");
        buttonDarkHighlight = UIManager.getColor("Menu.buttonDarkHighlight");
        buttonSelectedBackground = UIManager.getColor("Menu.buttonSelectedBackground");
        menuForeground = UIManager.getColor("Menu.foreground");
        
        subMenuMargin = UIManager.getInsets("Menu.subMenuMargin");
        subMenuFont = UIManager.getFont("Menu.subMenuFont");
        menuItemFont = UIManager.getFont("MenuItem.font");
        subMenuSelectionBackground = UIManager.getColor("Menu.subMenuSelectionBackground");
        
        menuItem.setMargin(subMenuMargin);
        // Selected text keeps the menu's own foreground. selectionBackground is used both by
        // paint's nested-menu fill and by the basic painting.
        selectionForeground=menuItem.getForeground();
        selectionBackground = subMenuSelectionBackground;
        // Every menu gets subMenuFont here, but paint later switches nested menus to menuItemFont,
        // so in practice only top-level menus keep it.
        menuItem.setFont(subMenuFont);
    }
    
    public void paint(Graphics g, JComponent c) {
        JMenu b = (JMenu)c;
        // w and h are the last pixel coordinates. For a 40x20 menu, w=39 and h=19: the fill covers
        // x 2..36, the right highlight sits at x=37, the border at x=38, and column 39 is left
        // blank.
        int w = b.getWidth() - 1;
        int h = b.getHeight() - 1;
        
        // this sets the text color for menu buttons
        c.setForeground(menuForeground);
        if (!b.isTopLevelMenu())
            b.setFont(menuItemFont);
        
        if(b.isTopLevelMenu()){
            JMenuBar menuParent = (JMenuBar)b.getParent();
            
            Color savedColor = g.getColor();
            
            // Hover look: the border lines start and stop one pixel short, leaving corner gaps,
            // and the light top/left and dark bottom/right highlights make the box look raised.
            if (mouseOverMenu && !b.isPopupMenuVisible()) {
                // mouse is over this and its menu is closed
                g.setColor(buttonBackground);
                g.fillRect(2,2,w-4,h-4);
                g.setColor(buttonBorderColor);
                g.drawLine(1,0,w-2,0);    //top
                g.drawLine(1,h-1,w-2,h-1);    //bottom
                g.drawLine(0,1,0,h-2);    //left
                g.drawLine(w-1,1,w-1,h-2);    //right
                g.setColor(buttonLightHighlight);
                g.drawLine(1,1,w-2,1);    //top
                g.drawLine(1,1,1,h-3);    //left
                g.setColor(buttonDarkHighlight);
                g.drawLine(1,h-2,w-2,h-2);    //bottom
                g.drawLine(w-2,2,w-2,h-3);    //right
                c.setForeground(selectionForeground);
            } else if (b.isSelected() && b.isPopupMenuVisible()) {
                // menu is open
                g.setColor(buttonSelectedBackground);
                g.fillRect(2,2,w-4,h-4);
                g.setColor(buttonBorderColor);
                g.drawLine(1,0,w-2,0);    //top
                g.drawLine(1,h-1,w-2,h-1);    //bottom
                g.drawLine(0,1,0,h-2);    //left
                g.drawLine(w-1,1,w-1,h-2);    //right
                // The highlights are swapped compared with hover, with dark on top/left and light
                // on right/bottom, so the open menu looks pressed in.
                g.setColor(buttonLightHighlight);
                g.drawLine(w-2,1,w-2,h-2);    //right
                g.drawLine(2,h-2,w-2,h-2);    //bottom
                g.setColor(buttonDarkHighlight);
                g.drawLine(1,1,w-3,1);    //top
                g.drawLine(1,1,1,h-2);    //left
            }
            
            g.setColor(savedColor); // restore the saved color
        } else {
            // this is an inner menu
            if (mouseOverMenu || b.isSelected()) {
                // Fills rows 1..h-2 across columns 0..w-1, leaving the top and bottom rows
                // unpainted; for h=19 that is rows 1..17.
                g.setColor(selectionBackground);
                g.fillRect(0,1,w,h-2);
            }
        }
        // Called last so the text and icon are drawn over the box or fill.
        super.paint(g,c);
    }
      
    /**
     * The only writer of mouseOverMenu. Every handler passes whether the event point is still
     * inside the menu, so the hover look follows the pointer.
     */
    protected void paintButtonForMenu(JMenu mi, boolean over) {
        mouseOverMenu = over;
        mi.repaint();
    }

    /**
     * The basic UI installs this listener for both mouse and motion events, so the press/enter
     * logic below replaces the default menu behavior.
     */
    protected MouseInputListener createMouseInputListener(JComponent c) {
        return new MouseInputHandler();
    }
    
    private class MouseInputHandler implements MouseInputListener {

        public void mouseClicked(MouseEvent e) { }

        /**
         * Pressing a selected top-level menu clears the path, which closes it. Pressing an
         * unselected one selects [bar, menu]; the popup is then appended, giving [bar, menu,
         * popup] of length 3, which opens it.
         */
        public void mousePressed(MouseEvent e) {
            JMenu menu = getMenuItem();
            if (!menu.isEnabled()) {
                return;
            }
            
            MenuSelectionManager manager = MenuSelectionManager.defaultManager();
            if (menu.isTopLevelMenu()){
                if (menu.isSelected()) {    
                    manager.clearSelectedPath(); 
                } else {
                    Container cnt = menu.getParent();
                    // Only a top-level menu inside a JMenuBar gets a selected path here.
                    if (cnt!=null && cnt instanceof JMenuBar) {
                        MenuElement[] selectedElement = { (MenuElement) cnt, menu };
                        manager.setSelectedPath(selectedElement);
                    }
                }
            }
            
            MenuElement[] selPath = manager.getSelectedPath();
            // An empty path (the press closed the menu) or one already ending at the popup adds
            // nothing.
            if (selPath.length>0 && selPath[selPath.length-1] != menu.getPopupMenu()) {
                // A nested menu with a delay gets its popup added later by the timer rather than
                // now.
                if (!menu.isTopLevelMenu() && menu.getDelay()!=0){
                    setupPostTimer(menu);
                } else {
                    MenuElement[] newPath = new MenuElement[selPath.length+1];
                    System.arraycopy(selPath, 0, newPath, 0, selPath.length);
                    newPath[selPath.length] = menu.getPopupMenu();
                    manager.setSelectedPath(newPath);
                }
            }
            paintButtonForMenu(menu,menu.contains(e.getX(), e.getY()));
        }

        /**
         * Forwards the release so the element under the pointer can act on it. If nothing consumed
         * the event, the whole selection is cleared, closing every open popup.
         */
        public void mouseReleased(MouseEvent e) {
            JMenu menu = getMenuItem();
            if (!menu.isEnabled()) {
                return;
            }

            MenuSelectionManager manager = MenuSelectionManager.defaultManager();
            manager.processMouseEvent(e);
            if (!e.isConsumed())
                manager.clearSelectedPath();
            paintButtonForMenu(menu,menu.contains(e.getX(), e.getY()));
        }

        /**
         * For a nested menu, the path is rebuilt from getPath(). For a top-level menu, the path
         * changes only when it already starts at this menu's parent, meaning the bar is active. So
         * once menu A is open as [bar, A, popupA], entering menu B gives [bar, B, popupB] and the
         * open menu switches without a click.
         */
        public void mouseEntered(MouseEvent e) {
            JMenu menu = getMenuItem();
            if (!menu.isEnabled()) {
                return;
            }
            
            MenuSelectionManager manager = MenuSelectionManager.defaultManager();
            MenuElement[] selectedPath = manager.getSelectedPath();

            if (!menu.isTopLevelMenu()) {

                if (selectedPath.length>0 && selectedPath[selectedPath.length-1] == menu.getPopupMenu()) {
                    // nothing to do
                } else if (menu.getDelay() == 0) {
                    // Zero delay: the path to this menu, which drops any sibling's open part,
                    // then its popup.
                    MenuElement[] menuPath = getPath();
                    MenuElement[] newPath = new MenuElement[menuPath.length+1];
                    System.arraycopy(menuPath, 0, newPath, 0, menuPath.length);

                    newPath[menuPath.length] = menu.getPopupMenu();
                    manager.setSelectedPath(newPath);
                    
                } else {
                    manager.setSelectedPath(getPath());
                    setupPostTimer(menu);
                }
            } else if (selectedPath.length > 0 && selectedPath[0] == menu.getParent()) {
                // Always exactly bar, menu and popup, which drops anything open below the previous
                // menu.
                MenuElement[] selectedPathTemp = new MenuElement[3];
                selectedPathTemp[0] = (MenuElement) menu.getParent();
                selectedPathTemp[1] = menu;
                selectedPathTemp[2] = menu.getPopupMenu();
                manager.setSelectedPath(selectedPathTemp);
            }
            paintButtonForMenu(menu,menu.contains(e.getX(), e.getY()));
        }

        /**
         * Only the hover look is cleared; the selection is untouched, so an open popup stays open.
         */
        public void mouseExited(MouseEvent e) {             
            JMenu menu = getMenuItem();
            paintButtonForMenu(menu, false);
        }

        /**
         * Forwards drags so that dragging from the menu across popup items selects them; a
         * disabled menu ignores drags.
         */
        public void mouseDragged(MouseEvent e) {
            if(!getMenuItem().isEnabled()) {
                return;
            }

            MenuSelectionManager.defaultManager().processMouseEvent(e);
        }

        /**
         * Pointer moves are ignored; hover is tracked through enter and exit instead.
         */
        public void mouseMoved(MouseEvent e) { }
    }
}
