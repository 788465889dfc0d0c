/*
 * Radio-button menu item UI that narrows the text-icon gap to 2 and redraws a one-pixel band at
 * the top and bottom of an opaque item that is armed or selected. It also attaches a mouse
 * listener that prints the item's label and name to standard output on each press.
 * installListeners and uninstallListeners add and remove that listener as a pair.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

public class i2RadioButtonMenuItemUI extends BasicRadioButtonMenuItemUI {

    /**
     * Created in installListeners; uninstallListeners removes it only when it has been set.
     */
    i2MouseInputHandler mouseListener;

    public static ComponentUI createUI( JComponent c ) {
        return new i2RadioButtonMenuItemUI();
    }


    protected void installListeners() {
        super.installListeners();
        mouseListener = new i2MouseInputHandler( this );
        menuItem.addMouseListener( mouseListener );
    }


    protected void uninstallListeners() {
        super.uninstallListeners();

        if ( mouseListener != null )
            menuItem.removeMouseListener( mouseListener );
    }

    protected void installDefaults() {
        super.installDefaults();
        // Set after super, so it replaces the gap that the basic UI read from the defaults.
        defaultTextIconGap = 2;
    }

    protected void paintMenuItem( Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap ) {
        JRadioButtonMenuItem b = (JRadioButtonMenuItem) c;
        ButtonModel model = b.getModel();
        int menuWidth = b.getWidth();
        int menuHeight = b.getHeight();

        // super paints the whole item first, and the two rows below are painted over its edges.
        super.paintMenuItem( g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap );

        // slam more highlight to make the item really stand out
        if ( c.isOpaque() && (model.isArmed() || model.isSelected()) ) {
            // Uses the component's own background, not the background argument passed in.
            g.setColor( b.getBackground() );
            g.fillRect( 0, 0, menuWidth, 1 );  // top
            g.fillRect( 0, menuHeight - 1, menuWidth, 1 );  // bottom
        }
    }//end paintMenuItem()





    // ================= inner classes ==========================


    protected static class i2MouseInputHandler extends MouseInputAdapter {

        private final i2RadioButtonMenuItemUI ui;

        protected i2MouseInputHandler( i2RadioButtonMenuItemUI menuItemUI ) {
            ui = menuItemUI;
        }



        public void mousePressed( MouseEvent e ) {

            JMenuItem m = (JMenuItem) e.getSource();
            // A null label or name becomes an empty string so that the length checks cannot throw;
            // nothing is printed when both are empty.
            String label = m.getLabel() == null ? "" : m.getLabel();
            String name = m.getName() == null ? "" : m.getName();
            if ( name.length() > 0 || label.length() > 0 ) {
                System.out.println( "RadioButtonMenuItem selected:  '" + label + "' '" + name + "'" );
            }
        }


    }//end class i2MouseInputHandler


}//end i2RadioButtonMenuItemUI
