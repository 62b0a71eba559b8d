/*
 * Sends a like for one comment: on onSuccess, whose argument is ignored, it POSTs a JSON body with
 * the comment id. The reply goes through CommentLikeSuccessListener and errors go through
 * CommentLikeErrorListener, and both end at the stored callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentLikeRequester implements ResponseCallback {
    public final ComicApiService api;
    public final int commentId;
    public final ResponseCallback<JSONObject> callback;

    public CommentLikeRequester(ComicApiService api, int commentId, ResponseCallback<JSONObject> callback) {
        this.api = api;
        this.commentId = commentId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String putUrl = api.buildAuthUrl("set-comment-like");

        // If building the body throws, no request is queued and the callback hears nothing.
        try {
            JSONObject body = new JSONObject();
            // The id goes out as a JSON number, so commentId 7 gives {"comment_id":7}.
            body.put("comment_id", commentId);

            api.queueHolder.addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            putUrl,
                            body,
                            new CommentLikeSuccessListener(this),
                            new CommentLikeErrorListener(this)
                    )
            );
        } catch (JSONException ignored) {
        }
    }

}
