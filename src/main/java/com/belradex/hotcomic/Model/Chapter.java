/*
 * Public-field chapter record holding a name, a date, link strings, an id, like state and
 * preformatted counts.
 */
package com.belradex.hotcomic.Model;

import java.util.List;

public class Chapter {
    public String Name;
    public String Date;
    public List<String> Links;
    public int id;
    public Integer likeCount;
    public Boolean isLiked;
    public String tranformedLikeCount;
    public String tranformedCommentCount;
}
