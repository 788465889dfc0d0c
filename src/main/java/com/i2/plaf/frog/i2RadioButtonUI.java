/*
 * A single shared instance serves every radio button, since createUI always returns the same
 * static object. installDefaults reads the focus, select and disabled-text colors from UIManager
 * only on the first install after an uninstall. Each install also sets the button's icons from
 * UIManager keys and makes the button non-opaque. paint lays out the icon and text, picks an icon
 * from the model state, and then draws the text either through an HTML view or as a plain string
 * with a mnemonic, plus a focus rectangle.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicRadioButtonUI;
import javax.swing.text.View;

public class i2RadioButtonUI extends BasicRadioButtonUI {


    /**
     * Its color fields are shared by all buttons, not kept per button.
     */
    private static final i2RadioButtonUI radioButtonUI = new i2RadioButtonUI();

    protected Color focusColor;
    protected Color selectColor;
    protected Color disabledTextColor;

    /**
     * Guards the one-time color reads; uninstallDefaults clears it, so the next install reads
     * UIManager again.
     */
    private boolean defaults_initialized = false;

    public static ComponentUI createUI( JComponent b ) {
        return radioButtonUI;
    }


    public void installDefaults( AbstractButton b ) {
        super.installDefaults( b );
        if ( !defaults_initialized ) {
            // The BasicRadioButtonUI prefix is "RadioButton.", so this reads keys such as
            // "RadioButton.focus".
            focusColor = UIManager.getColor( getPropertyPrefix() + "focus" );

            selectColor = UIManager.getColor( getPropertyPrefix() + "select" );
            disabledTextColor = UIManager.getColor( getPropertyPrefix() + "disabledText" );
            defaults_initialized = true;
        }
        // These icons are set on every install and replace any icons the button had before.
        b.setSelectedIcon( UIManager.getIcon( "RadioButton.selectedIcon" ) );
        b.setIcon( UIManager.getIcon( "RadioButton.unselectedIcon" ) );
        b.setPressedIcon( UIManager.getIcon( "RadioButton.pressedIcon" ) );

        b.setDisabledSelectedIcon( UIManager.getIcon( "RadioButton.disabledSelectedIcon" ) );
        b.setIcon( UIManager.getIcon( "RadioButton.unselectedIcon" ) );
        b.setDisabledIcon( UIManager.getIcon( "RadioButton.disabledUnselectedIcon" ) );
        // Because the button is non-opaque, paint skips the background fill unless something makes
        // it opaque again.
        b.setOpaque( false );
    }




    protected void uninstallDefaults( AbstractButton b ) {
        super.uninstallDefaults( b );
        defaults_initialized = false;
    }


    protected Color getSelectColor() {
        return selectColor;
    }
    protected Color getDisabledTextColor() {
        return disabledTextColor;
    }
    protected Color getFocusColor() {
        return focusColor;
    }



    /**
     * Synchronized on the shared instance, so paint calls for different buttons run one at a time.
     */
    public synchronized void paint( Graphics g, JComponent c ) {
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        Dimension size = c.getSize();

        g.setFont( c.getFont() );
        FontMetrics fm = g.getFontMetrics();

        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();


        // get icon and text bounds
        Icon icon = b.getIcon();
        // Fills iconRect and textRect in place and returns the text that fits, which may be
        // clipped. A button without its own icon is laid out around the default icon.
        String text = SwingUtilities.layoutCompoundLabel(
                c, fm, b.getText(), icon != null ? icon : getDefaultIcon(), b.getVerticalAlignment(),
                b.getHorizontalAlignment(), b.getVerticalTextPosition(), b.getHorizontalTextPosition(), new Rectangle( size ), iconRect, textRect,
                getDefaultTextIconGap( b ) );



        if ( c.isOpaque() ) {
            g.setColor( b.getBackground() );
            g.fillRect( 0, 0, size.width, size.height );
        }




        // States are checked in this order: disabled, pressed and armed, selected (with rollover),
        // then rollover, and the first match wins. Any null result falls back to b.getIcon(); e.g.
        // a disabled selected button without a disabled-selected icon draws its plain icon.
        if ( icon != null ) {

            if ( !model.isEnabled() ) {
                if ( model.isSelected() ) {
                    icon = b.getDisabledSelectedIcon();
                } else {
                    icon = b.getDisabledIcon();
                }

            } else if ( model.isPressed() && model.isArmed() ) {
                icon = b.getPressedIcon();
                if ( icon == null ) {
                    // Use selected icon
                    icon = b.getSelectedIcon();
                }

            } else if ( model.isSelected() ) {
                if ( b.isRolloverEnabled() && model.isRollover() ) {
                    icon = b.getRolloverSelectedIcon();
                    if ( icon == null ) {
                        icon = b.getSelectedIcon();
                    }

                } else {
                    icon = b.getSelectedIcon();
                }

            } else if ( b.isRolloverEnabled() && model.isRollover() ) {
                icon = b.getRolloverIcon();

            }

            if ( icon == null ) {
                // Use default icon
                icon = b.getIcon();
            }
            icon.paintIcon( c, g, iconRect.x, iconRect.y );
        } else {
            // With no icon set, the default icon is drawn whatever the model state.
            getDefaultIcon().paintIcon( c, g, iconRect.x, iconRect.y );
        }




        // Paint the Text
        if ( text != null ) {
            // HTML text is painted by its View, and no focus rectangle is drawn in that case.
            View v = (View) c.getClientProperty( BasicHTML.propertyKey );
            if ( v != null ) {
                v.paint( g, textRect );
            } else {
                if ( model.isEnabled() ) {
                    g.setColor( b.getForeground() );
                    BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), textRect.x, textRect.y + fm.getAscent() );
                } else {
                    // darker background as the disabled text color
                    g.setColor( b.getBackground().darker() );
                    // Disabled text takes the darker background color; the disabledTextColor field
                    // is not used here.
                    BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), textRect.x, textRect.y + fm.getAscent() );
                }

                if ( b.hasFocus() && b.isFocusPainted() && textRect.width > 0 && textRect.height > 0 ) {
                    paintFocus( g, textRect, size );
                }
            }
        }
    }//end paint


    protected void paintFocus( Graphics g, Rectangle tb, Dimension d ) {
        g.setColor( getFocusColor() );
        // The rectangle starts one pixel above the text and is one pixel wider and taller than it.
        g.drawRect( tb.x, tb.y - 1, tb.width + 1, tb.height + 1 );
    }

}//end i2RadioButtonUI
