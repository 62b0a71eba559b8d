/*
 * Passes the server reply to a coins-and-reward post to the requester's callback as it is, with no
 * parsing.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class CoinsAndRewardSuccessListener implements Response.Listener<JSONObject> {
    public final CoinsAndRewardRequester requester;

    public CoinsAndRewardSuccessListener(CoinsAndRewardRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
