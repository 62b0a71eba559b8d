/*
 * Posts the user's coin total to the "set-total-coins-and-reward" endpoint when onSuccess is
 * called, and ignores the result passed in. The reply and any error are passed to the stored
 * callback through the matching CoinsAndReward listeners.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinsAndRewardRequester implements ResponseCallback {
    public final AdminApi api;
    public final Integer totalCoins;
    public final ResponseCallback<JSONObject> callback;

    public CoinsAndRewardRequester(AdminApi api, Integer totalCoins, ResponseCallback<JSONObject> callback) {
        this.api = api;
        this.totalCoins = totalCoins;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String putUrl = api.buildAuthUrl("set-total-coins-and-reward");
        // A JSONException while building the body skips the request and leaves the callback
        // uncalled.
        try {
            JSONObject body = new JSONObject();
            // Because the value is an Integer passed as an Object, a null totalCoins drops the
            // key, so the body is {} rather than carrying a null.
            body.put("total_coins", totalCoins);

            api.queueHolder.addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            putUrl,
                            body,
                            new CoinsAndRewardSuccessListener(this),
                            new CoinsAndRewardErrorListener(this)
                    )
            );
        } catch (JSONException ignored) {
        }
    }
}
