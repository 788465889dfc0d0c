/*
 * Popup menu that moves its requested point so the menu's preferred size stays within the default
 * screen's right and bottom edges before being placed or shown.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class i2PopupMenu extends JPopupMenu
{

   public i2PopupMenu()
   {
      super();
   }

   public i2PopupMenu(String name)
   {
      super(name);
   }

   public void setLocation(int x, int y)
   {
      Point pt = new Point(x, y);

      // A null invoker makes the point count as screen coordinates.
      adjustPopupPositionToFit(null, pt);
      super.setLocation(pt.x, pt.y);
   }

   public void show(Component invoker, int x, int y)
   {
      Point pt = new Point(x, y);
      adjustPopupPositionToFit(invoker, pt);
      super.show(invoker, pt.x, pt.y);
   }

   /**
    * Converts the point to screen coordinates, clamps it, then converts it back. On a 1024-wide
    * screen, a 200-wide menu at x=900 moves to 824. Left and top edges are not clamped, so a menu
    * larger than the screen gets negative coordinates.
    */
   void adjustPopupPositionToFit(Component invoker, Point pt)
   {
      int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
      int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

      Dimension prefSize = getPreferredSize();
      Point invokerLocation = new Point(pt.x, pt.y);
      if (invoker != null)
      {
         SwingUtilities.convertPointToScreen(invokerLocation, invoker);
      }
      pt.x = invokerLocation.x;
      pt.y = invokerLocation.y;

      if (pt.x + prefSize.width > screenWidth)
      {
         pt.x = screenWidth - prefSize.width;
      }

      if (pt.y + prefSize.height > screenHeight)
      {
         pt.y = screenHeight - prefSize.height;
      }

      if (invoker != null)
      {
         SwingUtilities.convertPointFromScreen(pt, invoker);
      }
   }
}
