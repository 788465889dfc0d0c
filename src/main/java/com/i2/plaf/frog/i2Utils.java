package com.i2.plaf.frog;

import java.awt.Component;

/**
 * Static helpers shared by the delegates.
 */
public class i2Utils {
  /**
   * True unless the orientation is right to left. An unknown orientation counts as left to right.
   */
  public static boolean isLeftToRight(Component c) {
    return c.getComponentOrientation().isLeftToRight();
  }
}
