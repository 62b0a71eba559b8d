/*
 * Passes the Volley error of a failed withdraw-status request straight to the requester's
 * callback.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WithdrawStatusErrorListener implements Response.ErrorListener {
    public final WithdrawStatusRequester requester;

    public WithdrawStatusErrorListener(WithdrawStatusRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
