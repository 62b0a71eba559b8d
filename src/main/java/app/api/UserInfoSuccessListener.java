package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class UserInfoSuccessListener implements Response.Listener<JSONObject> {
    public final SendAdminRequestTask task;

    public UserInfoSuccessListener(SendAdminRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        task.callback.onSuccess(response);
    }
}
