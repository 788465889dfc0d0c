/*
 * Paints menu items with the basic UI and, for opaque items that are armed or selected, adds
 * one-pixel lines at the top and bottom in the item's background colour. An extra mouse listener,
 * added in installListeners and removed in uninstallListeners, prints the text and name of each
 * pressed item that has either one.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * This class is responsible for implementing a pluggable look and feel for a
 * contemporary lookAndFeel.
 */
public class i2MenuItemUI extends BasicMenuItemUI
{
    /**
     * Kept so uninstallListeners can remove the same listener it added.
     */
    i2MouseInputHandler mouseListener;

    public static ComponentUI createUI( JComponent x )
    {
        return new i2MenuItemUI();
    }

    protected void installListeners()
    {
        super.installListeners();
        mouseListener = new i2MouseInputHandler( this );
        menuItem.addMouseListener( mouseListener );
    }

    protected void uninstallListeners()
    {
        super.uninstallListeners();
        if( mouseListener != null )
        {
            menuItem.removeMouseListener( mouseListener );
        }
    }

    /**
     * Mouse listener that reads the item from the event source; the stored UI reference is not
     * read here.
     */
    protected static class i2MouseInputHandler extends MouseInputAdapter
    {
        private final i2MenuItemUI menuItemUI;

        protected i2MouseInputHandler( i2MenuItemUI menuItemUI )
        {
            this.menuItemUI = menuItemUI;
        }       
        
        public void mousePressed( MouseEvent event ) 
        {
            JMenuItem menuItem = (JMenuItem) event.getSource();
            // A null text or name becomes an empty string, so the length check and the printed
            // message work. A line is printed only when at least one of them is non-empty.
            String text = ( menuItem.getText() == null ) ? "" : menuItem.getText();
            String name = ( menuItem.getName() == null ) ? "" : menuItem.getName();
            if ( name.length() > 0 || text.length() > 0 )
            {
                System.out.println( "MenuItem selected:  '"  +  text + "' '" + name + "'" );
            }
        }
    }

    protected void paintMenuItem( Graphics g, JComponent c, 
                                  Icon checkIcon, Icon arrowIcon, 
                                  Color background, Color foreground, 
                                  int defaultTextIconGap )
    {
        JMenuItem b = (JMenuItem) c;
        ButtonModel model = b.getModel();
        int menuWidth = b.getWidth();
        int menuHeight = b.getHeight();

        // The basic painting runs first so the edge lines drawn below go over it.
        super.paintMenuItem( g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap );

        if ( c.isOpaque() )
        {
            if ( model.isArmed() || model.isSelected() )
            {
                g.setColor( b.getBackground() );
                // Lines fill the first and last pixel rows: for a height of 20, rows 0 and 19.
                g.fillRect( 0, 0, menuWidth, 1 );
                g.fillRect( 0, menuHeight - 1, menuWidth, 1 );
            }
        }
    }
}
