/*
 * Arrow button whose preferred size is 10x10 instead of 15x15.
 */
package com.i2.plaf.frog;

public class SmallArrowButton extends i2ArrowButton {
    public SmallArrowButton(int direction) {
	super(direction);

	setSize(SMALL_SIZE);
    }
}
