/*
 * Hands the raw server reply to a chapter like to the requester's callback unchanged; none of its
 * fields are checked.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class ChapterLikeSuccessListener implements Response.Listener<JSONObject> {
    public final ChapterLikeRequester requester;

    public ChapterLikeSuccessListener(ChapterLikeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
