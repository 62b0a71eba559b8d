/*
 * Captures ArrayList<Comment> as a runtime Type for Gson's comment list parse.
 */
package app.api;

import com.belradex.hotcomic.Model.Comment;

import java.util.ArrayList;

public class CommentListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Comment>> {
    public CommentListTypeToken(CommentListResponseListener listener) {
    }
}
