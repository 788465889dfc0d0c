package com.i2.plaf.frog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Each tri-state box gets its own instance, so iconRect belongs to the box that was painted.
 */
public class i2TriStateCheckBoxUI extends i2CheckBoxUI
{
  
  
  /** the property prefix for all of the i2TriStateCheckBox properties like icon */
  private static final String propertyPrefix  = "TriStateCheckBox" + ".";

  /** have the default value been computed */
  private boolean defaults_initialized = false;
  
  /** Used to contain the Rectangle for the icon when paint() is called,
   *  so that mouse events can determine if the mouse is over the icon.
   */
  private Rectangle iconRect = new Rectangle();
  
  
  
  public i2TriStateCheckBoxUI() {
    super();
  }
  
  /**
   * Create a UI delegate
   */
  public static ComponentUI createUI( JComponent c )
  {
    return new i2TriStateCheckBoxUI();
  }
  
  public String getPropertyPrefix()
  {
    return propertyPrefix;
  }
  
  
  /**
   * Install defaults
   */
  public void installDefaults( AbstractButton b )
  {
    super.installDefaults( b );
    
    i2TriStateCheckBox cb =(i2TriStateCheckBox) b;
    
    // The shared icon is looked up once per install cycle; uninstallDefaults clears the flag so a
    // new look and feel is read again.
    if ( !defaults_initialized ) {
      icon = UIManager.getIcon( getPropertyPrefix() + "icon" );
      defaults_initialized = true;
    }
    
    // These per-box icons are set on every install, unlike the shared icon above.
    cb.setDisabledNullIcon ( UIManager.getIcon ( "TriStateCheckBox.disabledNullIcon" ) );
    cb.setNullIcon ( UIManager.getIcon ( "TriStateCheckBox.nullIcon" ) );
    cb.setPressedNoIcon ( UIManager.getIcon ( "TriStateCheckBox.pressedNoIcon" ) );
    cb.setPressedNullIcon ( UIManager.getIcon ( "TriStateCheckBox.pressedNullIcon" ) );
    
    cb.setSelectedIcon ( UIManager.getIcon ( "TriStateCheckBox.selectedIcon" ) );
    cb.setIcon ( UIManager.getIcon ( "TriStateCheckBox.unselectedIcon" ) );
    cb.setPressedIcon ( UIManager.getIcon ( "TriStateCheckBox.pressedIcon" ) );
    cb.setDisabledSelectedIcon ( UIManager.getIcon ( "TriStateCheckBox.disabledSelectedIcon" ) );
    cb.setIcon ( UIManager.getIcon ( "TriStateCheckBox.unselectedIcon" ) );
    cb.setDisabledIcon ( UIManager.getIcon ( "TriStateCheckBox.disabledUnselectedIcon" ) );
  }
  
  protected void uninstallDefaults( AbstractButton b ) {
    super.uninstallDefaults ( b );
    defaults_initialized = false;
  }
  
  
  /**
   * Paint the checkbox
   */
  public synchronized void paint ( Graphics g, JComponent c )
  {
    //CheckBox is based on the i2TriStateCheckBoxModel
    // so cast the passed AbstractButton and get its model.
    i2TriStateCheckBox cb = ( i2TriStateCheckBox ) c;
    i2TriStateCheckBoxModel model = ( i2TriStateCheckBoxModel ) cb.getModel();
    
    Dimension size = c.getSize();
    Font f = c.getFont();
    g.setFont( f );
    FontMetrics fm = g.getFontMetrics();
    
    Rectangle viewRect = new Rectangle( size );
    Rectangle textRect = new Rectangle();
    iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
    
    //find iconRect
    Icon plainIcon = cb.getIcon();
    Icon altIcon = plainIcon != null? plainIcon : getDefaultIcon();
    
    //item text
    String text = SwingUtilities.layoutCompoundLabel ( c, fm, cb.getText()
    , altIcon
    , cb.getVerticalAlignment()
    , cb.getHorizontalAlignment()
    , cb.getVerticalTextPosition()
    , cb.getHorizontalTextPosition()
    , viewRect, iconRect, textRect
    , getDefaultTextIconGap( cb ) );
    
    if ( c.isOpaque() ) {
      g.setColor( cb.getBackground() );
      g.fillRect( 0, 0, size.width, size.height );
    }
    
    // State icons are chosen only when the box has an icon of its own; otherwise the default icon
    // is drawn for every state.
    if ( plainIcon != null ) {
      if ( !model.isEnabled() ) {
        if ( model.getValue() == null ) {
          altIcon = cb.getDisabledNullIcon();
        } else {
          if ( model.getValue().booleanValue() ) {
            altIcon = cb.getDisabledSelectedIcon();
          } else {   //value is false
            altIcon = cb.getDisabledIcon();
          }
        }
      } else if ( model.isPressed() && model.isArmed() ) {
        if ( model.getValue() == null ) {
          altIcon = cb.getPressedNullIcon();
        } else {
          if ( model.getValue().booleanValue() ) {
            altIcon = cb.getPressedIcon();
          } else {    //value is false
            altIcon = cb.getPressedNoIcon();
          }
        }
        // A missing pressed icon for the current value falls back to the selected icon.
        if ( altIcon == null ) {
          altIcon = cb.getSelectedIcon();
        }
      } else {
        if ( model.getValue() == null ) {
          if ( cb.isRolloverEnabled() && model.isRollover() ) {
            altIcon = cb.getRolloverNullIcon();
            if ( altIcon == null ) {
              altIcon = cb.getNullIcon();
            }
          } else {
            altIcon = cb.getNullIcon();
          }
        } else {
          if ( model.getValue().booleanValue() ) {
            if ( cb.isRolloverEnabled() && model.isRollover() ) {
              altIcon = cb.getRolloverSelectedIcon();
              if ( altIcon == null ) {
                altIcon = cb.getSelectedIcon();
              }
            } else {
              altIcon = cb.getSelectedIcon();
            }
          } else {    //not selected
            if ( cb.isRolloverEnabled() && model.isRollover() ) {
              altIcon = cb.getRolloverIcon();
            } else {
              altIcon = cb.getIcon();
            }
          }
        }
      }
      // Any missing state icon ends at the plain icon, which the enclosing check guarantees is not
      // null.
      if ( altIcon == null ) {
        altIcon = cb.getIcon();
      }
      altIcon.paintIcon( c, g, iconRect.x, iconRect.y );
    } else { //icon is null
      getDefaultIcon().paintIcon( c, g, iconRect.x, iconRect.y );
    }
    
    
    
    if ( text != null ) {
      if ( model.isEnabled() ) {
        g.setColor( cb.getForeground() );
        BasicGraphicsUtils.drawString( g, text, model.getMnemonic()
        , textRect.x, textRect.y + fm.getAscent() );
      } else {
        g.setColor( cb.getBackground().darker() );
        BasicGraphicsUtils.drawString( g, text, model.getMnemonic()
        , textRect.x, textRect.y + fm.getAscent() );
      }
      // The focus mark surrounds the text, so a box with empty or missing text shows no focus.
      if ( cb.hasFocus() && cb.isFocusPainted()
      && textRect.width > 0 && textRect.height > 0 ) {
        paintFocus ( g, textRect, size );
      }
    }    
  }
  
  
  /** Public method to determine if a point is on the Rectangle that
   *  contains the icon
   */
  public boolean isPointOnIcon ( Point p )
  {
    // Uses the rectangle from the most recent paint of this box; before any paint it is empty and
    // contains nothing.
    if ( iconRect != null && iconRect.contains ( p ) ) {
        return true;
    }
    return false;
  }
  
  /** Public method to help process a Mouse Released event. */
  public void handleMouseReleasedAt ( Point p, AbstractButton b )
  {
    i2TriStateCheckBoxModel model = ( i2TriStateCheckBoxModel ) b.getModel();
    if ( b.isEnabled() && isPointOnIcon ( p ) ) {
      // relative horizontal position within the icon picks the value by thirds
      float xPos = ( float ) ( p.x - iconRect.x ) / iconRect.width;
      if ( xPos < 0.333 ) {
        model.setValue ( Boolean.TRUE );
      } else if ( xPos < 0.667 )  {
        model.setValue ( Boolean.FALSE );
      } else {
        model.setValue ( null );
      }
    }
  }
  
  
  
  /**
   * Create button listener
   */
  protected BasicButtonListener createButtonListener( AbstractButton b )
  {
    // Supplies the listener that routes presses and releases through the icon hit test above.
    return new i2TriStateCheckBoxListener( b );
  }
  
}
