/*
 * Public-field comic record with display data, chapters, boxed counts, rating and comments.
 */
package com.belradex.hotcomic.Model;

import java.util.ArrayList;
import java.util.List;

public class Comic {
    public String Image;
    public String Name;
    public String bannerUrl;
    public String Category;
    public String date;
    public List<Chapter> Chapters;
    public boolean isSection;
    public Double averateRating;
    public String comic_id;
    public String description;
    public Integer likeCount;
    public String tranformedLikeCount;
    public String tranformedViewCount;
    public ArrayList< Comment > tranformedComments;
    public Integer viewCount;

    public Comic() {
    }

    /**
     * Sets only the name and isSection, leaving Chapters and every boxed field null, so readers of
     * such an instance must tolerate nulls.
     */
    public Comic(String name, boolean isSection) {
        this.Name = name;
        this.isSection = isSection;
    }
}
