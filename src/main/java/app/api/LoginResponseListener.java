/*
 * Forwards every login reply to the given callback as it is, whatever fields it holds; the
 * LoginApi argument is not kept.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.Response;

import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener<JSONObject> {
    public final ResponseCallback callback;

    public LoginResponseListener(LoginApi api, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response);
    }
}
