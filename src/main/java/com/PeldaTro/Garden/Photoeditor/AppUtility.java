package com.PeldaTro.Garden.Photoeditor;

import android.content.Context;

/**
 * Holds the screen's context for the pickers.
 */
public class AppUtility {
    private Context context;

    public AppUtility(Context context) {
        this.context = context;
    }
}
