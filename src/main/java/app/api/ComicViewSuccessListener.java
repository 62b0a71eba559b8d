/*
 * Hands the raw reply to a comic-view post to the requester's callback unchanged; no field is read
 * here.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class ComicViewSuccessListener implements Response.Listener<JSONObject> {
    public final ComicViewRequester requester;

    public ComicViewSuccessListener(ComicViewRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
