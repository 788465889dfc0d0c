/*
 * Combo box with two extra settings: a mode, BLUE_MODE or YELLOW_MODE, and an expand flag read by
 * getListWidth. Every constructor starts in BLUE_MODE with expand off, and those taking m then
 * apply it through setMode.
 */
package com.i2.plaf.frog;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;

public class i2ComboBox extends JComboBox
{
	public final static int BLUE_MODE = 0;
	public final static int YELLOW_MODE = 1;
	protected int mode;
	protected boolean expand;

	public i2ComboBox(int m)
	{
		mode = BLUE_MODE;
		expand = false;
		this.setMode(m);
	}

	public i2ComboBox()
	{
		super();
		mode = BLUE_MODE;
		expand = false;
	}

	public i2ComboBox(final ComboBoxModel aModel)
	{
		super(aModel);
		mode = BLUE_MODE;
		expand = false;
	}

	public i2ComboBox(final ComboBoxModel aModel, int m)
	{
		super(aModel);
		mode = BLUE_MODE;
		expand = false;
		this.setMode(m);
	}

	public i2ComboBox(final Object[] items)
	{
		super(items);
		mode = BLUE_MODE;
		expand = false;
	}

	public i2ComboBox(final Object[] items, int m)
	{
		super(items);
		mode = BLUE_MODE;
		expand = false;
		this.setMode(m);
	}

	public i2ComboBox(final Vector items)
	{
		super(items);
		mode = BLUE_MODE;
		expand = false;
	}

	public i2ComboBox(final Vector items, int m)
	{
		super(items);
		mode = BLUE_MODE;
		expand = false;
		this.setMode(m);
	}

	public void setMode(int m)
	{
		// Any int is stored as given, with no check against the two constants; only the repaint
		// reacts to the change.
		this.mode = m;
		this.repaint();
	}

	public int getMode()
	{
		return mode;
	}

	public void setExpand(boolean e)
	{
		this.expand = e;
	}

	public boolean getExpand()
	{
		return expand;
	}

	/**
	 * With expand on, the width the drop-down list needs for its widest item, measured through
	 * the renderer; with expand off, 0.
	 */
	public int getListWidth()
	{
		int width = 0;
		if (expand)
		{
			// A throwaway list carrying this box's font is handed to the renderer so the widths
			// match the drop-down's text; with no items the width stays 0.
			JList list = new JList();
			list.setFont(getFont());
			for (int i = 0; i < getItemCount(); i++)
				width = Math.max(width, getRenderer().getListCellRendererComponent(list, getItemAt(i), i, false, false).getPreferredSize().width);
		}
		return width;
	}

}
