package com.PeldaTro.Garden.Photoeditor;

/**
 * One built-in item of a picker grid: its position and its drawable.
 */
public class newMovie {
    private int id;
    private String type;
    private int imageLink;
    private int thumb;

    public newMovie(int id, String type, int imageLink, int thumb) {
        this.id = id;
        this.type = type;
        this.imageLink = imageLink;
        this.thumb = thumb;
    }

    public int getId() {
        return id;
    }

    public int getImageLink() {
        return imageLink;
    }
}
