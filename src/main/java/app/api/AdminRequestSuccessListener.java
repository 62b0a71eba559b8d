/*
 * Volley success listener that passes an admin request's JSON response, unchanged, to the callback
 * of the task it was built with.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class AdminRequestSuccessListener implements Response.Listener<JSONObject> {
    public final SendAdminRequestTask task;

    public AdminRequestSuccessListener(SendAdminRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        task.callback.onSuccess(response);
    }
}
