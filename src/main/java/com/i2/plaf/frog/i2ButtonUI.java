/*
 * Look-and-feel delegate shared by every button, because createUI returns one static instance. Its
 * color, font, icon and gap fields are read from UIManager under the property prefix on the first
 * installDefaults. They then serve all buttons until some uninstallDefaults clears the flag and
 * the next install reads them again. update fills an opaque background, then paints through the
 * basic delegate, which calls back into paintIcon, paintText and paintFocus here. A button counts
 * as emphasized when it is the default button or holds any value under the i2.emphasized.button
 * client property, and it is then drawn and measured with the emphasized font.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class i2ButtonUI extends BasicButtonUI
{
	private static final i2ButtonUI buttonUI = new i2ButtonUI();
    /**
     * One flag for all buttons since the delegate is shared: uninstalling any single button forces
     * a full reload at the next install.
     */
    private boolean defaults_initialized = false;

	protected Color disabledTextColor;
	protected Color rolloverTextColor;

	protected Color normalBackgroundColor;
	protected Color disabledBackgroundColor;
	protected Color emphasizedBackgroundColor;

	protected Font emphasizedFont;
	protected Color focusColor;

	protected int dashedRectGapX;
	protected int dashedRectGapY;
	protected int dashedRectGapWidth;
	protected int dashedRectGapHeight;

	protected Icon rolloverToolBarIcon;
	protected Icon pressedToolBarIcon;

	public static ComponentUI createUI(JComponent component)
	{
		return buttonUI;
	}

	public void installDefaults(AbstractButton b)
	{
		super.installDefaults(b);
        if(!defaults_initialized)
        {
            String pp = getPropertyPrefix();
            disabledTextColor = UIManager.getColor(pp + "disabledText");
            rolloverTextColor = UIManager.getColor(pp + "rolloverText");

			rolloverToolBarIcon = (Icon)UIManager.get(pp + "rolloverToolBarBackgroundIcon");
			pressedToolBarIcon = (Icon)UIManager.get(pp + "pressedToolBarBackgroundIcon");

			normalBackgroundColor = UIManager.getColor(pp + "background");
			disabledBackgroundColor = UIManager.getColor(pp + "disabledBackground");
			emphasizedBackgroundColor = UIManager.getColor(pp + "emphasizedBackground");

			emphasizedFont = UIManager.getFont(pp + "emphasizedFont");

			focusColor = UIManager.getColor(pp + "focus");
			dashedRectGapX = UIManager.getInt(pp + "dashedRectGapX");
			dashedRectGapY = UIManager.getInt(pp + "dashedRectGapY");
			dashedRectGapWidth = UIManager.getInt(pp + "dashedRectGapWidth");
			dashedRectGapHeight = UIManager.getInt(pp + "dashedRectGapHeight");

            defaults_initialized = true;
	    }
		// Outside the once-only block because rollover is a per-button setting, and paintIcon and
		// paintText rely on it.
		b.setRolloverEnabled(true);
	}

	public void uninstallDefaults(AbstractButton b)
	{
	    super.uninstallDefaults(b);
	    defaults_initialized = false;
	}

	protected BasicButtonListener createButtonListener(AbstractButton b)
	{
		return new i2ButtonListener(b);
	}

	/**
	 * Walks every ancestor, so a button in a panel inside a toolbar counts; paintFocus, by
	 * contrast, checks only the direct parent.
	 */
	protected boolean isInToolBar(AbstractButton b)
	{
		Container parent = b.getParent();
		while(parent!=null && !(parent instanceof JToolBar))
			parent=parent.getParent();
		return (parent!=null);
	}

	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
	}

	public void update( Graphics g, JComponent c)
	{
		AbstractButton button = (AbstractButton)c;
		ButtonModel model = button.getModel();

		if(c.isOpaque())
		{
			g.setColor(c.getBackground());
			// Reference comparison: only a background that is the very object loaded from
			// UIManager is swapped for the disabled or emphasized color; a color set by code is
			// painted as it is, even if equal.
			if(c.getBackground()==normalBackgroundColor)
			{
				if(!model.isEnabled())
					g.setColor(disabledBackgroundColor);
				else if(((button instanceof JButton) && (((JButton)button).isDefaultCapable() && ((JButton)button).isDefaultButton())) || (button.getClientProperty("i2.emphasized.button")!=null) )
					g.setColor(emphasizedBackgroundColor);
			}
			g.fillRect(0,0,c.getWidth(),c.getHeight());
		}
		paint(g,c);
	}

	protected void paintFocus(Graphics g, AbstractButton b,
		Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
	{
		if(b.getParent() instanceof JToolBar)
		{
			return;
		}
		else
		{
			int width = b.getWidth();
			int height = b.getHeight();

			g.setColor(focusColor);
			// Example: an 80 by 24 button with gaps 3, 3, 6, 6 gets a dashed rectangle at (3,3)
			// sized 74 by 18, three pixels in from each edge.
			BasicGraphicsUtils.drawDashedRect(g, dashedRectGapX, dashedRectGapY, width - dashedRectGapWidth, height - dashedRectGapHeight);
		}
	}

	protected void paintIcon( Graphics g, JComponent c, Rectangle iconRect)
	{
		AbstractButton b = (AbstractButton)c;
		ButtonModel model = b.getModel();

		// Toolbar buttons get a background icon behind the regular icon
		if( isInToolBar(b) )
		{
			// The background icon goes down first, and iconRect moves one pixel right and down so
			// the regular icon painted by super shows pressed; both toolbar icons must be set in
			// UIManager for buttons inside a toolbar.
			if (model.isArmed() && model.isPressed()) {
				pressedToolBarIcon.paintIcon(c, g, iconRect.x + getTextShiftOffset(), iconRect.y + getTextShiftOffset());
				iconRect.x++;
				iconRect.y++;
			} else if (model.isRollover()) {
				rolloverToolBarIcon.paintIcon(c, g, iconRect.x, iconRect.y);
			}
		}
		super.paintIcon(g,c,iconRect);
	}

	protected void paintText( Graphics g, JComponent c, Rectangle textRect, String text )
	{
		AbstractButton b = (AbstractButton)c;
		ButtonModel model = b.getModel();
        FontMetrics fm = g.getFontMetrics();

		if (model.isArmed() && model.isPressed()) {
			g.setColor(b.getForeground());
			setTextShiftOffset();
		} else {
			if(model.isEnabled()) {
				g.setColor(b.getForeground());
			} else {
				g.setColor(disabledTextColor);
			}
		}

		// Sets the font on the Graphics only; the size methods below set it on the component so
		// layout measures the same font.
		if( ((b instanceof JButton) && (((JButton)b).isDefaultCapable() && ((JButton)b).isDefaultButton())) || (b.getClientProperty("i2.emphasized.button")!=null) )
		{
			g.setFont(emphasizedFont);
		}

		// Applied last, so while the pointer is over the button this color overrides both the
		// enabled and disabled text colors.
		if (model.isRollover())
		{
        	g.setColor(rolloverTextColor);
		}

        BasicGraphicsUtils.drawString(g, text, model.getMnemonic(),
			textRect.x, textRect.y + fm.getAscent());
	}

	/**
	 * Stores the emphasized font on the component before measuring, so the change outlives this
	 * call and later painting and measuring use it too.
	 */
	public Dimension getMinimumSize( JComponent c )
	{
		if( ((c instanceof JButton) && (((JButton)c).isDefaultCapable() && ((JButton)c).isDefaultButton())) || (c.getClientProperty("i2.emphasized.button")!=null) )
		{
			c.setFont(emphasizedFont);
		}
		return super.getMinimumSize(c);
	}

	public Dimension getMaximumSize( JComponent c )
	{
		if( ((c instanceof JButton) && (((JButton)c).isDefaultCapable() && ((JButton)c).isDefaultButton())) || (c.getClientProperty("i2.emphasized.button")!=null) )
		{
			c.setFont(emphasizedFont);
		}
		return super.getMaximumSize(c);
	}

	public Dimension getPreferredSize( JComponent c )
	{
		if( ((c instanceof JButton) && (((JButton)c).isDefaultCapable() && ((JButton)c).isDefaultButton())) || (c.getClientProperty("i2.emphasized.button")!=null) )
		{
			c.setFont(emphasizedFont);
		}
		return super.getPreferredSize(c);
	}

}
