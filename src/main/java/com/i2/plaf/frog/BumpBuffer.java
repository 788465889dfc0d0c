package com.i2.plaf.frog;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

//
// Holds a 64x64 image filled with a bump pattern drawn in the given
// top, shadow and back colors.
//
class BumpBuffer {
    //
    // Frame and Component are created lazily as needed.
    //
    static Frame frame;
    /**
     * Shared by all instances and created once, so every buffer's image comes from the same
     * Canvas.
     */
    static Component component;

    // Size of the bump images
    static final int IMAGE_SIZE = 64;
    static Dimension imageSize = new Dimension(IMAGE_SIZE, IMAGE_SIZE);


    transient Image image;     // Buffer for the bumps
    Color topColor;
    Color shadowColor;
    Color backColor;

    public BumpBuffer(Color top, Color shadow, Color back) {
	// Must run before createImage. The component is null until this runs, and addNotify makes it
	// displayable so createImage can return an image.
	createComponent();
	image = getComponent().createImage(IMAGE_SIZE, IMAGE_SIZE);
	topColor = top;
	shadowColor = shadow;
	backColor = back;
	fillBumpBuffer();
    }

    public boolean hasSameColors(Color aTop, Color aShadow, Color aBack) {
	return (topColor.equals(aTop) &&
		shadowColor.equals(aShadow) &&
		backColor.equals(aBack));
    }

    //
    // Image Creation and Painting of the bumps
    //

    public Image getImage() {
	// The image is transient, so it is null after deserialization and is rebuilt here.
	if (image == null) {
	    // Lazily create the bumpBuffer.
	     image = getComponent().createImage(IMAGE_SIZE, IMAGE_SIZE);
	     fillBumpBuffer();
	}
	return image;
    }

    public Dimension getImageSize() {
 	return imageSize;
    }

    protected void fillBumpBuffer() {

	Graphics g = image.getGraphics();

        // Fill in background
        g.setColor(backColor);
        g.fillRect(0, 0, IMAGE_SIZE, IMAGE_SIZE);

        // Draw bump pattern
        g.setColor(topColor);
        // Tiles 4x4 cells: top pixels at (0,0),(2,2) and shadow pixels at (1,1),(3,3) within each
        // cell, e.g. (4,8),(6,10) for cell (4,8). A one-point drawLine sets one pixel. 64 is a
        // multiple of 4, so the image repeats seamlessly.
        for (int xOffset = 0; xOffset < IMAGE_SIZE; xOffset+=4) {
            for (int yOffset = 0; yOffset < IMAGE_SIZE; yOffset+=4) {
                g.drawLine( xOffset, yOffset, xOffset, yOffset );
                g.drawLine( xOffset+2, yOffset+2, xOffset+2, yOffset+2 );
            }
        }

        g.setColor(shadowColor);
        for (int xOffset = 0; xOffset < IMAGE_SIZE; xOffset+=4) {
            for (int yOffset = 0; yOffset < IMAGE_SIZE; yOffset+=4) {
                g.drawLine( xOffset+1, yOffset+1, xOffset+1, yOffset+1 );
                g.drawLine( xOffset+3, yOffset+3, xOffset+3, yOffset+3 );
            }
        }
        g.dispose();
    }

    //
    // Frame and Component creation routines
    //

    // Returns the Component to render into
    protected Component getComponent() {
	return component;
    }

    // Create a frame with a component in it so that images
    // can be created from the component.
    protected void createComponent() {
	if (frame == null) {
	    frame = new Frame("bufferCreator");
	}
	if (component == null) {
	    component = new Canvas();
	    frame.add(component, BorderLayout.CENTER);
	}
	frame.addNotify();
    }
}
