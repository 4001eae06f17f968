package com.PeldaTro.Garden.Photoeditor.model;

/**
 * One online background as the server sends it. type "url" means image_url holds the image's
 * address; otherwise image_upload names a file under the server's /upload/.
 */
public class Wallpaper {
    public int image_id;
    public String image_name;
    public String type;
    public String image_url;
    public String image_upload;
}
