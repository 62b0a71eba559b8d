/*
 * Passes the Volley error of a failed comment-like request on to the requester's callback
 * unchanged.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CommentLikeErrorListener implements Response.ErrorListener {
    public final CommentLikeRequester requester;

    public CommentLikeErrorListener(CommentLikeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
