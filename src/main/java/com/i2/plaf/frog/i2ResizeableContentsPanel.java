/*
 * A JPanel that implements i2ContainerContentsResizeable and declares nothing beyond its four
 * constructors, which pass the layout and double-buffering choices straight to JPanel.
 */
package com.i2.plaf.frog;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel whose contents can be revalidated upon resize.
 */
public class i2ResizeableContentsPanel extends JPanel implements i2ContainerContentsResizeable {

    public i2ResizeableContentsPanel() {
        super();
    }

    public i2ResizeableContentsPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public i2ResizeableContentsPanel(LayoutManager layout) {
        super(layout);
    }

    public i2ResizeableContentsPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}//end i2ResizeableContentsPanel
