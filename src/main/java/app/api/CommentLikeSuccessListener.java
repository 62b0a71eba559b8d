/*
 * Hands the raw reply to a comment-like post to the requester's callback unchanged; no field is
 * checked.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class CommentLikeSuccessListener implements Response.Listener<JSONObject> {
    public final CommentLikeRequester requester;

    public CommentLikeSuccessListener(CommentLikeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
