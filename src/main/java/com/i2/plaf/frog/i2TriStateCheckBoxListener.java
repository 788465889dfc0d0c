/*
 * Handles left-button mouse input for the tri-state check box. A press on the icon arms and
 * presses the model, a press elsewhere clears both, and either way the box takes focus. A release
 * lets the UI delegate set the new value, then clears both flags.
 */
package com.i2.plaf.frog;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicButtonListener;

public class i2TriStateCheckBoxListener extends BasicButtonListener
{

  public i2TriStateCheckBoxListener(AbstractButton b)
  {
    super(b);
  }
  
  public void mousePressed( MouseEvent e )
  {
    if ( SwingUtilities.isLeftMouseButton ( e ) ) {
      AbstractButton b = ( AbstractButton ) e.getSource();
      ButtonModel model = b.getModel();
      // This cast requires the button's UI delegate to be i2TriStateCheckBoxUI.
      i2TriStateCheckBoxUI ui = ( i2TriStateCheckBoxUI ) b.getUI();
      if ( !model.isEnabled() ) {
        return;
      }
      if ( ui.isPointOnIcon ( e.getPoint() ) ) {
        model.setArmed ( true );
        model.setPressed ( true );
      } else { //point is on text or elsewhere
        model.setArmed ( false );
        model.setPressed ( false );
      }
      if ( !b.hasFocus() ) {
        b.requestFocus();
      }
    }
  }

  public void mouseReleased(MouseEvent e) {
    if ( SwingUtilities.isLeftMouseButton ( e ) ) {
      AbstractButton b = ( AbstractButton ) e.getSource();
      ButtonModel model = b.getModel();
      i2TriStateCheckBoxUI ui = ( i2TriStateCheckBoxUI ) b.getUI();
      // Runs before pressed and armed are cleared. Only the release point is checked against the
      // icon, so a press made off the icon still changes the value.
      ui.handleMouseReleasedAt ( e.getPoint(), b );
      model.setPressed(false);
      model.setArmed(false);
    }
  }
}
