/*
 * A plain holder for one favourite comic, read by FavoriteComicDao_Impl's adapters and by
 * FavoriteComicAdapter. Its field names match the favoriteComic columns.
 */
package com.belradex.hotcomic.Model;

public class FavoriteComicModel {

    private String comic_id;
    private String genre;
    /**
     * A primitive, so it is 0 until set. Every String field stays null until set, and the DAO then
     * binds NULL for it.
     */
    private int id;
    private String image;
    private String name;
    private String user_id;

    public String getComic_id() {
        return comic_id;
    }

    public String getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setComic_id(String comic_id) {
        this.comic_id = comic_id;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
