/*
 * Paints a label's icon and text and can narrow the text area to a visible rectangle supplied by
 * another UI, shortening the text to fit. When the shortened text or its bounds fall outside that
 * rectangle, it asks i2PopupManager to show the label in a popup, and otherwise hides it. The clip
 * rectangle, the text to clip, the show flag and the popup source are static fields set through
 * the setters before a paint. createUI hands out one shared instance, so every label using this UI
 * reads the same state.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.text.View;

/**
 * This class is responsible for implementing a pluggable look and feel for a
 * contemporary lookAndFeel.
 */
public class i2LabelUI extends BasicLabelUI
{
    /**
     * The single instance returned by createUI, so state set through the setters applies to
     * whichever label paints next.
     */
    protected static i2LabelUI i2LabelUI = new i2LabelUI();

    /**
     * Scratch rectangles and insets, shared statically and overwritten at the start of each paint.
     */
    private static Rectangle paintIconR = new Rectangle();
    private static Rectangle paintTextR = new Rectangle();
    private static Rectangle paintViewR = new Rectangle();
    private static Insets paintViewInsets = new Insets( 0, 0, 0, 0 );

    /**
     * Visible part of the cell in label coordinates. A null value turns off both the width
     * clipping and the popup.
     */
    private static Rectangle visibleRowRect;
    private static String textToClip;
    private static boolean _showToolTip = false;

    private static Component _toolTipSource = null;
    
    public static ComponentUI createUI( JComponent c )
    {
        return i2LabelUI;
    }

    public void paint( Graphics g, JComponent c )
    {
        JLabel label = (JLabel)c;
        String text = label.getText();
        Icon icon = (label.isEnabled()) ? label.getIcon() : label.getDisabledIcon();

        if ((icon == null) && (text == null))
        {
            return;
        }

        FontMetrics fm = g.getFontMetrics();
                
        // getInsets fills the passed Insets object, so no new object is made on each paint.
        paintViewInsets = c.getInsets( paintViewInsets );

        // The view area is the component minus its insets: a width of 100 with left inset 2 and
        // right inset 3 gives x 2 and width 95.
        paintViewR.x = paintViewInsets.left;
        paintViewR.y = paintViewInsets.top;
        paintViewR.width = c.getWidth() - (paintViewInsets.left + paintViewInsets.right);
        paintViewR.height = c.getHeight() - (paintViewInsets.top + paintViewInsets.bottom);

        // Cleared so layoutCL starts from an empty icon and text area on every paint.
        paintIconR.height = paintIconR.width = paintIconR.y = paintIconR.x = 0;
        paintTextR.height = paintTextR.width = paintTextR.y = paintTextR.x = 0;

        /*
         * See if shorter version of same string will fit
         */
        if ( text == textToClip && visibleRowRect != null )
        {
            // only clip text which is not encapsulated
            // by the visible rectangle
            if ( visibleRowRect.x + visibleRowRect.width < paintViewR.x + paintViewR.width )
            {
                // The comparison above is by reference, so only the exact String given to
                // setTextToClip is narrowed. With a visible x of 0 and width 60 against a view x
                // of 2 and width 95, the right edge 60 is less than 97, so the width becomes 58.
                paintViewR.width = visibleRowRect.x + visibleRowRect.width - paintViewR.x;
            }
        }
        
        // layoutCL fills paintIconR and paintTextR and returns the text, shortened if it does not
        // fit the possibly narrowed view width.
        String clippedText = layoutCL( label, fm, text, icon, paintViewR, paintIconR, paintTextR );

        if ( icon != null )
        {
            icon.paintIcon( c, g, paintIconR.x, paintIconR.y );
        }

        /*
         * Tool tips are only handled for the text marked for clipping
         */
        if ( text == textToClip )
        {
            /*
             * If the full text is not being displayed then use a tool tip
             * to display the entire label
             */
            if ( shouldShowToolTip( text, clippedText ))
            {
                /*
                 * Text rectangle may not have computed width so we do it here
                 */
                if ( text != null )
                {
                    // The width is taken from the full text so the popup rectangle covers the
                    // whole string, not just the shortened one.
                    paintTextR.width = SwingUtilities.computeStringWidth( fm, text );
                }
                
                showToolTip( label, paintTextR );
            }
            else if ( _showToolTip && visibleRowRect != null || text != null && text.length() == 0 )
            {
                // make sure we're not still showing a tooltip if not needed
                i2PopupManager.sharedInstance().hide();
            }
        }

        if ( text != null )
        {
            // An HTML view, if present, is painted into the text rectangle in place of the clipped
            // string.
            View v = (View)c.getClientProperty( BasicHTML.propertyKey );

            if ( v != null )
            {
                v.paint( g, paintTextR );
            }
            else
            {
                int textX = paintTextR.x;
                // drawString takes a baseline, so the ascent is added to the top of the text
                // rectangle.
                int textY = paintTextR.y + fm.getAscent();

                if ( label.isEnabled() )
                {
                    paintEnabledText( label, g, clippedText, textX, textY );
                }
                else
                {
                    paintDisabledText( label, g, clippedText, textX, textY );
                }
            }
        }
    }

    protected void paintDisabledText( JLabel l, Graphics g, String s, int textX, int textY )
    {
        // The displayed mnemonic character is underlined by drawString.
        int accChar = l.getDisplayedMnemonic();

        g.setColor( UIManager.getColor( "Label.disabledForeground" ));
        BasicGraphicsUtils.drawString( g, s, accChar, textX, textY );
    }

    public void showToolTip( JLabel source, Rectangle r )
    {
        // The source is cleared after each show, so the caller must call setToolTipSource again
        // before the next paint that should open a popup.
        i2PopupManager.sharedInstance().show( source, r, _toolTipSource );
        // Remove the reference to the tool tip source.
        _toolTipSource = null;
    }

    protected boolean shouldShowToolTip( String text, String clippedText )
    {
        boolean showToolTip = false;
        // A popup is wanted only when enabled, a visible rectangle is set and the text is not
        // blank. Then it also needs layoutCL to have returned a different String object (the text
        // was shortened) or the text rectangle to reach beyond the visible part.
        if ( _showToolTip && visibleRowRect != null && text != null && text.trim().length() > 0
            && ( text != clippedText || !visibleRowRect.contains( paintTextR )))
        {
            showToolTip = true;
        }
        return showToolTip;
    }

    public void setShowToolTip( boolean showToolTip )
    {
        _showToolTip = showToolTip;
    }
    
    public void setVisibleRect( Rectangle visibleRowRect )
    {
        // This assigns a static field through an instance reference, so it changes the value for
        // every label painted by this UI.
        this.visibleRowRect = visibleRowRect;
    }

    public void setTextToClip( String textToClip )
    {
        this.textToClip = textToClip;
    }

    public void setToolTipSource( Component toolTipSource )
    {
        _toolTipSource = toolTipSource;
    }
}
