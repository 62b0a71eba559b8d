/*
 * Passes the Volley error of a failed total-coins-and-reward request straight to the requester's
 * callback.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinsAndRewardErrorListener implements Response.ErrorListener {
    public final CoinsAndRewardRequester requester;

    public CoinsAndRewardErrorListener(CoinsAndRewardRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
