package com.PeldaTro.Garden.Photoeditor;

/**
 * Told when a grid is scrolled back to its first row.
 */
public interface OnTopReachedListener {
}
