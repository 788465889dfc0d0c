/*
 * A label showing a divider icon from UIManager: the gray one when asked for, the blue one
 * otherwise.
 */
package com.i2.plaf.frog;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class i2ButtonDivider extends JLabel
{
	public i2ButtonDivider()
	{
		super();
		setIcon(UIManager.getIcon("Button.blueDivider"));
	}

	public i2ButtonDivider(boolean isgray)
	{
		super();
		if(isgray)
		{
			setIcon(UIManager.getIcon("Button.grayDivider"));
		}
		else
		{
			setIcon(UIManager.getIcon("Button.blueDivider"));
		}
	}
}
