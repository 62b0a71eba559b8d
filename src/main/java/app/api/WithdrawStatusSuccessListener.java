/*
 * Passes the raw reply to a withdraw-status request to the requester's callback unchanged.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class WithdrawStatusSuccessListener implements Response.Listener<JSONObject> {
    public final WithdrawStatusRequester requester;

    public WithdrawStatusSuccessListener(WithdrawStatusRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
