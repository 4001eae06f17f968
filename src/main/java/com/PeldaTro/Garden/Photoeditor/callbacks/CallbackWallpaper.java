package com.PeldaTro.Garden.Photoeditor.callbacks;

import com.PeldaTro.Garden.Photoeditor.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a page request.
 */
public class CallbackWallpaper {
    public String status = "";
    public int count_total = 0;
    public List<Wallpaper> posts = new ArrayList<>();
}
