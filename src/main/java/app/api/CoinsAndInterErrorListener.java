/*
 * Passes the Volley error of a failed total-coins-and-inter request straight to the requester's
 * callback.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinsAndInterErrorListener implements Response.ErrorListener {
    public final CoinsAndInterRequester requester;

    public CoinsAndInterErrorListener(CoinsAndInterRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
