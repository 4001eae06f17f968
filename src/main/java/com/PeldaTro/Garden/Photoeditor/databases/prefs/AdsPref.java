package com.PeldaTro.Garden.Photoeditor.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings: how often native ads stand in the online list (0, the default, is none).
 */
public class AdsPref {
    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    public int getNativeAdWallpaperList() {
        return sharedPreferences.getInt("native_ad_wallpaper_list", 0);
    }
}
