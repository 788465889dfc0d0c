package com.i2.plaf.frog;

import javax.swing.DefaultButtonModel;

/**
 * A null value is the third state; selected keeps its last true or false setting while the value
 * is null.
 */
public class i2TriStateCheckBoxModel extends DefaultButtonModel
{  
  
  /** initial unselected value for this object.
   *  Should be either null, Boolean.TRUE, or Boolean.FALSE.
   */
  public Boolean value = Boolean.FALSE;
  
  public Boolean getValue() {
    return value;
  }
  
  public void setValue ( Boolean newValue )
  {
    //Only set the variable 'selected' if newValue is not null.
    if ( newValue != null ) {
      if ( newValue.booleanValue() ) {
        super.setSelected ( true );
      } else {
        super.setSelected ( false );
      }
    }
    // Stored even when null, so paint reads the null state from here rather than from isSelected.
    this.value = newValue;
  }
}
