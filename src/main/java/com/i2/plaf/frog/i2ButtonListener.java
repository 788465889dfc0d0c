/*
 * Button listener that keeps the basic press handling, adds a console line for left presses on
 * named or labelled buttons, and makes focus gain just repaint.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicButtonListener;

class i2ButtonListener extends BasicButtonListener
{
	public i2ButtonListener(AbstractButton b)
	{
		super(b);
	}

	/**
	 * Replaces the inherited handling without calling super, so gaining focus does nothing but
	 * repaint the source.
	 */
	public void focusGained(FocusEvent e)
	{
		((Component)e.getSource()).repaint();

	}


	public void mousePressed(MouseEvent e)
	{
	    super.mousePressed(e);
	    if (SwingUtilities.isLeftMouseButton(e))
		{
	    	AbstractButton b = (AbstractButton)e.getSource();
			String label = (b.getLabel() == null ? "" : b.getLabel());
			String name = (b.getName() == null ? "" : b.getName());

			if (name.length() > 0 || label.length() > 0)
			{
				System.out.println("JButton pressed:  '" + label + "' '" + name + "'");
			}
		}
	}
}
