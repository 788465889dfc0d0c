/*
 * Paints a JButton's border as a one-pixel outer frame with a two-pixel bevel inside it. Every
 * color comes from one of three slots: 0 for an enabled ordinary button, 1 for a disabled one, and
 * 2 for a default or client-property-emphasized one. Both constructors fill the six parallel color
 * arrays from UIManager through setDefaults, which can be called again to reload them. paintBorder
 * picks the slot and draws the frame, then hands off to the pressed or unpressed painter. Both
 * painters feed paintInnerBorder the same colors in swapped roles.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class i2ButtonBorder extends AbstractBorder implements UIResource
{
	/**
	 * Shared by every border built with the no-argument constructor, and getBorderInsets hands
	 * this very object back to callers.
	 */
	protected static Insets defaultBorderInsets = new Insets(3,5,3,5);
	protected Insets borderInsets;

	// 0 = normal
	// 1 = inactive or disabled
	// 2 = default or emphasized
	private Color borderColor[] = { UIManager.getColor("i2.Button.border.color"),  UIManager.getColor("i2.Button.inactive.border.color"), UIManager.getColor("i2.Component.dark.shadow.color") };
	private Color buttonColor[] = { UIManager.getColor("i2.Button.background"), UIManager.getColor("i2.Button.inactive.background"), UIManager.getColor("i2.Button.emphasized.background")  };

	/**
	 * Each array is indexed by the same slot number as borderColor; these initializers read the
	 * current UIManager values, and the constructors then overwrite all eighteen entries through
	 * setDefaults.
	 */
	private Color highlightColor[] = { UIManager.getColor("i2.Button.outer.highlight"), UIManager.getColor("i2.Button.inactive.outer.highlight"), UIManager.getColor("i2.Button.emphasized.outer.highlight") };
	private Color darkHighlightColor[] = { UIManager.getColor("i2.Button.inner.highlight"), UIManager.getColor("i2.Button.inactive.inner.highlight"), UIManager.getColor("i2.Button.emphasized.inner.highlight") };
	private Color shadowColor[] = { UIManager.getColor("i2.Button.outer.shadow"), UIManager.getColor("i2.Button.inactive.outer.shadow"), UIManager.getColor("i2.Button.emphasized.outer.shadow") };
	private Color lightShadowColor[] = { UIManager.getColor("i2.Button.inner.shadow"), UIManager.getColor("i2.Button.inactive.inner.shadow"), UIManager.getColor("i2.Button.emphasized.inner.shadow") };

	public i2ButtonBorder()
	{
		borderInsets = defaultBorderInsets;
		setDefaults(UIManager.getDefaults());
	}

	/**
	 * Replaces every entry with the matching key from d; a key missing from d, or mapped to a
	 * non-Color, leaves a null entry.
	 */
	public void setDefaults(UIDefaults d)
	{
		// 0 = normal
		// 1 = inactive or disabled
		// 2 = default or emphasized
		borderColor[0] = d.getColor("i2.Button.border.color");
		borderColor[1] = d.getColor("i2.Button.inactive.border.color");
		borderColor[2] = d.getColor("i2.Button.emphasized.border.color");

		buttonColor[0] = d.getColor("i2.Button.background");
		buttonColor[1] = d.getColor("i2.Button.inactive.background");
		buttonColor[2] = d.getColor("i2.Button.emphasized.background");

		highlightColor[0] = d.getColor("i2.Button.outer.highlight");
		highlightColor[1] = d.getColor("i2.Button.inactive.outer.highlight");
		highlightColor[2] = d.getColor("i2.Button.emphasized.outer.highlight");

		darkHighlightColor[0] = d.getColor("i2.Button.inner.highlight");
		darkHighlightColor[1] = d.getColor("i2.Button.inactive.inner.highlight");
		darkHighlightColor[2] = d.getColor("i2.Button.emphasized.inner.highlight");

		shadowColor[0] = d.getColor("i2.Button.outer.shadow");
		shadowColor[1] = d.getColor("i2.Button.inactive.outer.shadow");
		shadowColor[2] = d.getColor("i2.Button.emphasized.outer.shadow");

		lightShadowColor[0] = d.getColor("i2.Button.inner.shadow");
		lightShadowColor[1] = d.getColor("i2.Button.inactive.inner.shadow");
		lightShadowColor[2] = d.getColor("i2.Button.emphasized.inner.shadow");
	}

	public i2ButtonBorder(int top, int left, int bottom, int right)
	{
		borderInsets = new Insets(top, left, bottom, right);
		setDefaults(UIManager.getDefaults());
	}

	public static i2ButtonBorder getButtonBorder()
	{
		return new i2ButtonBorder();
	}


	public void paintBorder( Component c, Graphics g, int x, int y, int w, int h )
	{
		int colorIndex = 0;
		// c must be a JButton, since the cast throws for any other component.
		JButton b = (JButton)c;
		ButtonModel model = b.getModel();
		// Disabled wins over emphasis, so a disabled default button still gets slot 1; an enabled
		// button whose client property holds any non-null value gets slot 2 even if it is not
		// default capable.
		if(!model.isEnabled()) // If emphasized, check for presence of "i2.emphasized.button" key
			colorIndex = 1;
		else if((b.isDefaultCapable() && b.isDefaultButton()) || (b.getClientProperty("i2.emphasized.button")!=null))
			colorIndex = 2;
		g.setColor(borderColor[colorIndex]);
		// One is subtracted because drawRect covers w+1 by h+1 pixels, so this keeps the frame on
		// the outermost row and column on each side.
		g.drawRect(x, y, w-1, h-1);

        // Armed turns off when the pointer leaves during a press, so dragging off the button
        // brings back the raised bevel.
        if (model.isArmed() && model.isPressed()) {
            paintBorderPressed(g, b, colorIndex);
        } else {
            paintBorderUnpressed(g, b, colorIndex);
        }
	}

	public Insets getBorderInsets(Component c)
	{
		return borderInsets;
	}


	/**
	 * Works in button coordinates taken from b's size, not from the x, y, w, h passed to
	 * paintBorder, so it assumes the border spans the whole button. Example: a 20 by 10 button
	 * gives inner 18 by 8; the top-left pair fills row 1 and column 1, then row 2 and column 2,
	 * while the bottom-right pair fills column 18 and row 8, then column 17 and row 7.
	 */
	protected void paintInnerBorder(Graphics g, AbstractButton b,
									Color buttonColor, Color topLeftColor,
									Color topShadowColor, Color bottomRightColor,
									Color bottomShadowColor
	)
	{
		Dimension size = b.getSize();
		Dimension inner = new Dimension(size.width-2, size.height-2);

		// These pixels, (1,8), (2,7), (18,1) and (17,2) for a 20 by 10 button, sit where the light
		// and dark sides meet; no later line covers them, so they keep the button color.
		g.setColor(buttonColor);
		g.drawLine(1, inner.height, 1, inner.height);
		g.drawLine(2, inner.height-1, 2, inner.height-1);
		g.drawLine(inner.width, 1, inner.width, 1);
		g.drawLine(inner.width-1, 2, inner.width-1, 2);

		g.setColor(topLeftColor);
		g.drawLine(1, 1, inner.width-1, 1);
		g.drawLine(1, 1, 1, inner.height-1);
		g.setColor(topShadowColor);
		g.drawLine(2, 2, inner.width-2, 2);
		g.drawLine(2, 2, 2, inner.height-2);

		g.setColor(bottomRightColor);
		g.drawLine(inner.width, 2, inner.width, inner.height);
		g.drawLine(2, inner.height, inner.width, inner.height);
		g.setColor(bottomShadowColor);
		g.drawLine(inner.width-1, 3, inner.width-1, inner.height-1);
		g.drawLine(3, inner.height-1, inner.width-1, inner.height-1);
	}

	/**
	 * Gives the shadow pair the top-left role and the highlight pair the bottom-right role, the
	 * reverse of paintBorderUnpressed, so the bevel looks sunken; with the content area unfilled
	 * only the outer frame shows.
	 */
	protected void paintBorderPressed(Graphics g, AbstractButton b, int colorIndex)
    {
		if (b.isContentAreaFilled()) {
			paintInnerBorder(g, b, buttonColor[colorIndex], shadowColor[colorIndex], lightShadowColor[colorIndex], highlightColor[colorIndex], darkHighlightColor[colorIndex]);
        }
    }

    protected void paintBorderUnpressed(Graphics g, AbstractButton b, int colorIndex)
    {
		if (b.isContentAreaFilled()) {
			paintInnerBorder(g, b, buttonColor[colorIndex], highlightColor[colorIndex], darkHighlightColor[colorIndex], shadowColor[colorIndex], lightShadowColor[colorIndex]);
        }
    }

}
