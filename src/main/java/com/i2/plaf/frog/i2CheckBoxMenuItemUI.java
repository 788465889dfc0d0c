/*
 * Menu-item delegate for check box items, one instance per item, adding a logging mouse listener
 * and a smaller text-icon gap to the basic behavior. installListeners and uninstallListeners add
 * and remove that listener together with the basic ones. After the basic painting, an opaque item
 * that is armed or selected gets its top and bottom pixel rows refilled with the item's own
 * background color.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

public class i2CheckBoxMenuItemUI extends BasicCheckBoxMenuItemUI
{
  i2MouseInputHandler mouseListener;  // Shared with derived classes

  public static ComponentUI createUI(JComponent c)
  {
    return new i2CheckBoxMenuItemUI();
  }

  protected void installListeners()
  {
    super.installListeners();
    mouseListener = new i2MouseInputHandler(this);
    menuItem.addMouseListener(mouseListener);
  }

  protected void uninstallListeners()
  {
    super.uninstallListeners();
    if (mouseListener != null)
      menuItem.removeMouseListener(mouseListener);
  }

  protected void installDefaults()
  {
    super.installDefaults();
    // Set after super so it replaces the gap the basic defaults loaded.
    defaultTextIconGap = 2;
  }

	protected void paintMenuItem(Graphics g, JComponent c,
				     Icon checkIcon, Icon arrowIcon,
				     Color background, Color foreground,
				     int defaultTextIconGap)
	{
		JCheckBoxMenuItem b = (JCheckBoxMenuItem)c;
		ButtonModel model = b.getModel();
		int w = b.getWidth();
		int h = b.getHeight();

		super.paintMenuItem(g, c, checkIcon, arrowIcon,
				    background, foreground, defaultTextIconGap);

		// Example: a 120 by 20 item gets rows 0 and 19 refilled across all 120 pixels.
		if (c.isOpaque() && (model.isArmed() || model.isSelected()) ) {
			g.setColor(b.getBackground());

			// Fill top filet of the rectangle
			g.fillRect(0, 0, w, 1);

			// Fill bottom filet of rectangle
			g.fillRect(0, h - 1, w, 1);
		}
	}

  protected static class i2MouseInputHandler extends MouseInputAdapter
  {
    private final i2CheckBoxMenuItemUI checkBoxMenuItemUI;
    protected i2MouseInputHandler(i2CheckBoxMenuItemUI menuUI)
    {
      this.checkBoxMenuItemUI = menuUI;
    }

    /**
     * Logs on any mouse button, unlike the left-only check in the button listener, and leaves the
     * event for the other listeners.
     */
    public void mousePressed(MouseEvent e)
    {
	    JMenuItem b = (JMenuItem)e.getSource();
		String label = (b.getLabel() == null ? "" : b.getLabel());
		String name = (b.getName() == null ? "" : b.getName());

		if (name.length() > 0 || label.length() > 0)
		{
			System.out.println("CheckBoxMenuItem selected:  '" + label + "' '" + name + "'");
		}
    }
  }
}
