/*
 * Bean with getters and setters for a chapter name, a comic id, a user id and an int id. Its field
 * names match the columns of the legibleComicChapter table that HotComicsDatabase_Impl creates and
 * checks.
 */
package com.belradex.hotcomic.Model;

public class LegibleComicChapterModel {

    private String chapter_name;
    private String comic_id;
    private int id;
    private String user_id;

    public String getChapter_name() {
        return chapter_name;
    }

    public String getComic_id() {
        return comic_id;
    }

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setComic_id(String comic_id) {
        this.comic_id = comic_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
