package com.i2.plaf.frog;

/**
 * Marks a container whose contents can be revalidated upon resize.
 */
public interface i2ContainerContentsResizeable {
}
