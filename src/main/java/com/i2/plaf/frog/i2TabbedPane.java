package com.i2.plaf.frog;

import javax.swing.JTabbedPane;

/**
 * A JTabbedPane with only the superclass constructors.
 */
public  class i2TabbedPane
   extends JTabbedPane {

/** Creates a new instance of i2TabbedPane */
  public i2TabbedPane () {
    super ();
  }

  public i2TabbedPane (int placement) {
    super (placement);
  }

}
