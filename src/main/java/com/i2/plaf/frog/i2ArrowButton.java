/*
 * Arrow button that paints a bevel, raised or sunken while pressed, and then a small triangle
 * pointing in its direction. Colors come from static arrays indexed by mode: 0 is a blue scheme
 * taken from UIManager, and 1 is a yellow one. An attached combo box UI sets the mode again on
 * every paint. paint draws the bevel through paintButtonShadowsAndHighlights, then sizes and
 * centers the triangle for paintTriangle.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

public class i2ArrowButton extends BasicArrowButton {
    static int BLUE_MODE = 0;
    static int YELLOW_MODE  = 1;

    static int REGULAR_SIZE = 0;
    static int SMALL_SIZE = 1;

    /**
     * Read from UIManager once, when the class initializes, so later changes to the defaults do
     * not reach these static fields.
     */
    protected static Color buttonBorder = UIManager.getColor("i2.Component.border.color");

    protected static Color[] buttonBackground = { UIManager.getColor("i2.TabbedPane.secondary.background"),
						new Color(0xff, 0xf7, 0xa6) };
    protected static Color[] buttonMediumHighlight = {UIManager.getColor("i2.TabbedPane.selected.background"),
						new Color(0xf5, 0xeb, 0x92) };
    protected static Color[] buttonDarkHighlight = {new Color(0xa9, 0xb0, 0xcd),
						new Color(0xe4, 0xdb, 0x83) };
    protected static Color[] buttonMediumShadow = {new Color(0xe4, 0xe6, 0xf5),
						new Color(0xff, 0xfb, 0xd4) };
    protected static Color[] buttonLightShadow = {Color.white,
						Color.white };

    /**
     * The blue entry starts null; paint fills it from UIManager each time, and because the array
     * is shared, every instance sees the latest value.
     */
    protected static Color[] triangleColor = {null,
						  new Color(114, 102, 4) }

;

    /**
     * When true, the bevel is inset by one pixel on each side and a one-pixel outline in
     * buttonBorder is drawn around it.
     */
    protected boolean	drawBorder = false;

    private int mode = i2ArrowButton.BLUE_MODE;
    private int size = i2ArrowButton.REGULAR_SIZE;
    private i2ComboBoxUI ui = null;

    public i2ArrowButton(int direction, boolean drawBorder) {
	super(direction);

	this.drawBorder = drawBorder;
    }

    public i2ArrowButton(int direction) {
	this(direction, false);
    }

    /**
     * This form leaves drawBorder false.
     */
    public i2ArrowButton(int direction, int mode) {
	super(direction);

	setMode(mode);
    }

    public int getMode() {
	return mode;
    }
    /**
     * Out-of-range values, such as 2 or -1, fall back to BLUE_MODE, so mode is always a valid
     * index into the color arrays.
     */
    public void setMode(int aMode) {
	if ( (aMode >= i2ArrowButton.BLUE_MODE) &&
		(aMode <= i2ArrowButton.YELLOW_MODE) ) {
	    mode = aMode;
	}
	else {
	    mode = i2ArrowButton.BLUE_MODE;
	}
    }


    /**
     * Overloads Component.setSize with a single int: it does not resize the component, it only
     * chooses what getPreferredSize returns.
     */
    public void setSize(int newSize) {
	if ( (newSize >= i2ArrowButton.REGULAR_SIZE) &&
		(newSize <= i2ArrowButton.SMALL_SIZE) ) {
	    size = newSize;
	}
	else {
	    size = i2ArrowButton.REGULAR_SIZE;
	}
    }

    public void setComboBoxUI(i2ComboBoxUI newUI) {
	ui = newUI;
    }


    public Dimension getPreferredSize() {
	if (size == i2ArrowButton.SMALL_SIZE) {
	    return new Dimension(10, 10);
	} else {
	    return new Dimension(15, 15);
	}
    }


    /**
     * Renders the button's background, highlight and shadow,
     * plus an optional border.
     */
    private void paintButtonShadowsAndHighlights(Graphics g, int width, int height,
    	Color buttonBack,
    	Color buttonHighlight,
    	Color buttonDarkShadow,
    	Color buttonShadow,
    	Color buttonLtHighlight) {
    // With a border, a 20x20 button paints its bevel as 18x18 starting at (1,1), leaving the outer
    // ring for the outline.
    int xOffset = 0;
    int yOffset = 0;
    if (drawBorder) {
        // Allow room for the button's border
        xOffset = 1;
        yOffset = 1;
        width -= 2;
        height -= 2;
    }

    // Translate the origin to take any border into account
    g.translate(xOffset, yOffset);

    // Draw the button's background
    g.setColor(buttonBack);
    g.fillRect(2, 2, width - 3, height - 3);

    // Draw the button's highlight
    g.setColor(buttonDarkShadow);
    g.drawLine(0, 0, width, 0);
    g.drawLine(0, 0, 0, height);
    g.setColor(buttonHighlight);
    g.drawLine(1, 1, width - 2, 1);
    g.drawLine(1, 1, 1, height - 3);

    // Draw the button's shadow
    g.setColor(buttonShadow);
    g.drawLine(width - 2, 1, width - 2, height - 2);
    g.drawLine(1, height - 2, width - 2, height - 2);
    g.setColor(buttonLtHighlight);
    g.drawLine(width - 1, 0, width - 1, height - 1);
    g.drawLine(0, height - 1, width - 1, height - 1);

    // Undo our changes to the Graphics object
    g.translate(-xOffset, -yOffset);

    // The full size is restored so the outline encloses the whole button, drawn after the
    // translation is undone.
    if (drawBorder) {
        width += 2;
        height += 2;

	g.setColor(buttonBorder);
	g.drawRect(0, 0, width - 1, height - 1);
    }
}

    public void paint(Graphics g) {
	int	xOffset = 0;

	// An attached combo box UI overrides any mode set directly.
	if (ui != null) {
	    setMode(ui.getMode());
	}

        triangleColor[BLUE_MODE] = UIManager.getColor("controlDkShadow");

	int width = getSize().width;
	int height = getSize().height;

	// Buttons under 5 pixels in either dimension paint nothing, not even the bevel.
	if ((height < 5) || (width < 5)) {
	    return;
	}

	boolean isPressed = getModel().isPressed();
	boolean isEnabled = isEnabled();

	// Pressed puts the highlight colors on the top and left edges for a sunken look; unpressed
	// puts the light colors there and the highlights on the bottom and right.
	if (isPressed) {
	    paintButtonShadowsAndHighlights(g, width, height,
		    buttonBackground[mode],
		    buttonMediumHighlight[mode],
		    buttonDarkHighlight[mode],
		    buttonMediumShadow[mode],
		    buttonLightShadow[mode]);
        }
        else {
	    paintButtonShadowsAndHighlights(g, width, height,
		    buttonBackground[mode],
		    buttonMediumShadow[mode],
		    buttonLightShadow[mode],
		    buttonMediumHighlight[mode],
		    buttonDarkHighlight[mode]);
        }

	switch(direction) {
	case NORTH:
	    break;

	case WEST:
	    break;

	// Only east-pointing triangles are nudged one pixel right.
	case EAST:
	    xOffset = 1;
	    break;

	case SOUTH:
	    break;
	}

	// The triangle moves down and right by one pixel to follow the sunken bevel, and the shift is
	// undone afterwards.
	if (isPressed) {
	    g.translate(1,1);
	}

	// A third of the smaller inner dimension, plus one, kept between 3 and 5: a 15x15 button gives
	// (15-4)/3=3, then 4; a 10x10 button gives 2, then 3.
	int triangleSize = Math.min((height-4)/3, (width-4)/3);
	triangleSize = Math.min(5, Math.max(triangleSize, 2)+1);

	paintTriangle(g, (width - triangleSize)/2 + xOffset, 
		         (height-triangleSize)/2, 
			triangleSize, direction, isEnabled);

	if (isPressed) {
	    g.translate(-1,-1);
	}

    }

    /**
     * Draws inside a size-by-size box at (x, y) and restores the translation and color on return.
     */
    public void paintTriangle(Graphics g, int x, int y, int size,
				   int direction, boolean isEnabled) {
	Color oldColor = g.getColor();
	int mid, i, j;

	j = 0;
	size = Math.max(size, 2);
	mid = size / 2;

	g.translate(x, y);
	if(isEnabled) {
	    g.setColor(triangleColor[mode]);
	} else {
	    g.setColor(UIManager.getColor("controlShadow"));
	}

	// North and west grow rows of width 2i+1 around mid and trim each end of the last row: with
	// size 4 and mid 2, the rows span 2..2, 1..3, 0..4 and 0..4.
	switch(direction) {
	case NORTH:
	    for(i = 0; i < size; i++) {
		if (i == size-1) {
		    g.drawLine(mid-i+1, j, mid+i-1,j);
		} else {
		    g.drawLine(mid-i, j, mid+i,j);
		}
		j++;
	    }
	    // After the loop, i and j both equal size, so the highlight line sits just past the base.
	    if(!isEnabled) {
		g.setColor(UIManager.getColor("controlLtHighlight"));
		g.drawLine(mid-i+2, j, mid+i,j);
	    }
	    break;

	case WEST:
	    for(i = 0; i < size; i++) {
		if (i == size-1) {
		    g.drawLine(j, mid-i+1, j, mid+i-1);
		} else {
		    g.drawLine(j, mid-i, j, mid+i);
		}
		j++;
	    }
	    if(!isEnabled) {
		g.setColor(UIManager.getColor("controlLtHighlight"));
		g.drawLine(j, mid-i+2, j, mid+i);
	    }
	    break;

	// South and east draw the widest row first; when disabled, they first draw a highlight copy
	// offset by (1,1) and then draw the shadow triangle over it.
	case SOUTH:
	    if (!isEnabled) {
		g.translate(1,1);
		g.setColor(UIManager.getColor("controlLtHighlight"));
		for (i = size-1; i >=0; i--) {
		    g.drawLine(mid-i, j, mid+i, j);
		    j++;
		}
		g.translate(-1,-1);
		g.setColor(UIManager.getColor("controlShadow"));
	    }

	    j = 0;
	    for (i = size-1; i >=0; i--) {
		if (i == size-1) {
		    g.drawLine(mid-i+1, j, mid+i-1, j);
		} else {
		    g.drawLine(mid-i, j, mid+i, j);
		}
		j++;
	    }

	    break;

	case EAST:
	    if (!isEnabled) {
		g.translate(1,1);
		g.setColor(UIManager.getColor("controlLtHighlight"));
		for (i = size-1; i >=0; i--) {
		    g.drawLine(j, mid-i, j, mid+i);
		    j++;
		}
		g.translate(-1,-1);
		g.setColor(UIManager.getColor("controlShadow"));
	    }

	    j = 0;
	    for (i = size-1; i >=0; i--) {
		if (i == size-1) {
		    g.drawLine(j, mid-i+1, j, mid+i-1);
		} else {
		    g.drawLine(j, mid-i, j, mid+i);
		}
		j++;
	    }

	    break;
	}
	g.translate(-x, -y);
	g.setColor(oldColor);
    }
}
