package app.api;

import app.db.dao.ResponseCallback;

import g.a.b.q;

import org.json.JSONObject;

public class LoginResponseListener implements q.b<JSONObject> {
    public final ResponseCallback callback;

    public LoginResponseListener(LoginApi api, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(JSONObject response) {
        callback.onSuccess(response);
    }
}
