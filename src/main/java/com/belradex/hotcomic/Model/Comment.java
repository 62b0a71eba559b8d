/*
 * Public-field comment record with text, id, like state, preformatted counts and a LoginModel
 * user.
 */
package com.belradex.hotcomic.Model;

public class Comment {
    public String comment;
    public int id;
    public Integer likeCount;
    public Boolean isLiked;
    public String tranformedLikeCount;
    public String tranformedReplyCount;
    public LoginModel user;

}
