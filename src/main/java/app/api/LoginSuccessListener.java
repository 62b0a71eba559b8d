package app.api;

import app.db.dao.ResponseCallback;

import g.a.b.q;

import org.json.JSONObject;

public class LoginSuccessListener implements q.b<JSONObject> {
    public final ResponseCallback callback;

    public LoginSuccessListener(LoginApi api, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(JSONObject response) {
        JSONObject user = response.optJSONObject("user");
        if (user != null) {
            callback.onSuccess(response);
        } else {
            callback.onSuccess(null);
        }
    }
}
