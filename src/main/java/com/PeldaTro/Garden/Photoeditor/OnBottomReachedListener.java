package com.PeldaTro.Garden.Photoeditor;

/**
 * Told when a grid is scrolled to its last row.
 */
public interface OnBottomReachedListener {
}
