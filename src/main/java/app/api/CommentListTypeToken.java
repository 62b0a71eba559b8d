package app.api;

import com.belradex.hotcomic.Model.Comment;

import java.util.ArrayList;

/**
 * The subclass keeps ArrayList<Comment> as a generic argument, which erasure would otherwise drop.
 */
public class CommentListTypeToken extends g.k.e.e0.a<ArrayList<Comment>> {
    public CommentListTypeToken(CommentListResponseListener listener) {
    }
}
