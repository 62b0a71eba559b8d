/*
 * Passes the server reply to a coins-and-inter post to the requester's callback as it is, with no
 * parsing.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class CoinsAndInterSuccessListener implements Response.Listener<JSONObject> {
    public final CoinsAndInterRequester requester;

    public CoinsAndInterSuccessListener(CoinsAndInterRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
