package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class UserInfoSuccessListener implements q.b<JSONObject> {
    public final SendAdminRequestTask task;

    public UserInfoSuccessListener(SendAdminRequestTask task) {
        this.task = task;
    }

    @Override
    public void a(JSONObject response) {
        task.callback.onSuccess(response);
    }
}
