package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A login reply listener that passes the whole reply on when it contains a "user" object, and
 * passes null when it does not.
 */
public class LoginSuccessListener implements Response.Listener<JSONObject> {
    public final ResponseCallback callback;

    public LoginSuccessListener(LoginApi api, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject user = response.optJSONObject("user");
        if (user != null) {
            callback.onSuccess(response);
        } else {
            // null marks a reply without a user, so callers must check for it instead of waiting
            // for onError.
            callback.onSuccess(null);
        }
    }
}
