/*
 * Asks the server to set the withdraw status to pending. The request is queued when onSuccess is
 * called, and the result passed in is ignored. WithdrawStatusSuccessListener and
 * WithdrawStatusErrorListener return the reply or the error to the stored callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class WithdrawStatusRequester implements ResponseCallback {
    public final AdminApi api;
    public final ResponseCallback<JSONObject> callback;

    public WithdrawStatusRequester(AdminApi api, ResponseCallback<JSONObject> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String getUrl = api.buildAuthUrl("set-withdraw-status-to-pending");
        // With a null body, Volley sends this as a GET even though the endpoint changes state.
        api.queueHolder.addToRequestQueue(
                new JsonObjectRequest(
                        getUrl,
                        null,
                        new WithdrawStatusSuccessListener(this),
                        new WithdrawStatusErrorListener(this)
                )
        );
    }
}
