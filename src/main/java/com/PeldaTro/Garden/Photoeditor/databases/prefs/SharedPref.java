package com.PeldaTro.Garden.Photoeditor.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.PeldaTro.Garden.Photoeditor.R;

/**
 * The app's settings: the wallpaper server's address and the online grid's column count.
 */
public class SharedPref {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /** The server's address with no trailing slash; the saved "base_url" setting, else the default. */
    public String getBaseUrl() {
        return sharedPreferences.getString("base_url", context.getString(R.string.base_url));
    }

    /** 2 or 3 columns; 2 unless set. */
    public int getWallpaperColumns() {
        return sharedPreferences.getInt("wallpaper_columns", 2);
    }
}
