/*
 * Paints the menu bar with a vertical gradient between two colours read from UIManager, then lets
 * the basic UI paint on top. The four colours are read in installDefaults the first time it runs
 * for each instance; the highlight colours are stored but not read here.
 */
package com.i2.plaf.frog;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * This class is responsible for implementing a pluggable look and feel for a
 * contemporary lookAndFeel.
 */
public class i2MenuBarUI extends BasicMenuBarUI
{
    /**
     * Keeps the colours from being re-read from UIManager when installDefaults runs again on the
     * same instance.
     */
    private boolean defaultsInited = false;

    protected Color startColor;
    protected Color endColor;
        
    protected Color darkHighlight;
    protected Color lightHighlight;

    public static ComponentUI createUI( JComponent x )
    {
        return new i2MenuBarUI();
    }

    protected void installDefaults()
    {
        super.installDefaults();
        if ( !defaultsInited )
        {
            startColor = UIManager.getColor( "MenuBar.startColor" );
            endColor = UIManager.getColor( "MenuBar.endColor" );
            darkHighlight = UIManager.getColor( "MenuBar.darkHighlight" );
            lightHighlight = UIManager.getColor( "MenuBar.lightHighlight" );
            defaultsInited = true;
        }
    }

    public void paint( Graphics g, JComponent c )
    {
        Graphics2D g2d = (Graphics2D) g;
        // The gradient runs from the top centre to the bottom centre and is cyclic. For a height
        // of 24, startColor is at y 0 and endColor at y 24.
        GradientPaint painter = new GradientPaint(c.getWidth() / 2, 0f, startColor, c.getWidth() / 2, c.getHeight(), endColor, true);
        g2d.setPaint(painter);
        Shape rect = new Rectangle(0, 0, c.getWidth(), c.getHeight());
        g2d.fill(rect);
        // The basic paint runs after the fill so its output sits over the gradient.
        super.paint(g, c);
    }
}
