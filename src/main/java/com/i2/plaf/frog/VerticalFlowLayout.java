/*
 * Stacks a container's children in one column. Each child keeps its preferred height and is
 * stretched to the container's inner width. The preferred size is the widest child's width and the
 * sum of the heights, plus insets; the minimum size returns the same value.
 */
package com.i2.plaf.frog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the children out top to bottom in their order, each at its preferred height and at the
 * container's full inner width. Constraints are ignored.
 */
public class VerticalFlowLayout implements LayoutManager {

  /**
   * No per-component state is kept, so adding and removing need no bookkeeping.
   */
  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Dimension d = parent.getComponent(i).getPreferredSize();
      width = Math.max(width, d.width);
      height += d.height;
    }
    // Example: children of 50x10 and 80x20 with insets of 2 on each side give 84 by 34.
    return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();
    int width = parent.getWidth() - insets.left - insets.right;
    int y = insets.top;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component c = parent.getComponent(i);
      int height = c.getPreferredSize().height;
      // Nothing is shrunk to fit, so children past the bottom edge are still placed, below the
      // visible area.
      c.setBounds(insets.left, y, width, height);
      y += height;
    }
  }
}
