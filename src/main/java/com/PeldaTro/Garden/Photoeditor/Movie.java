package com.PeldaTro.Garden.Photoeditor;

/**
 * A promoted app: its name, its image url, and in the genre field the link it opens.
 */
public class Movie {
    private String movieName;
    private String imageLink;
    private String movieGenre;

    public Movie(String movieName, String imageLink, String movieGenre) {
        this.movieName = movieName;
        this.imageLink = imageLink;
        this.movieGenre = movieGenre;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getMovieGenre() {
        return movieGenre;
    }
}
