/*
 * Hands the phone update reply to the callback in UpdatePhoneTask as the raw JSONObject, without
 * any Gson parsing.
 */
package app.api;

import org.json.JSONObject;

public class PhoneUpdateResponseListener implements com.android.volley.Response.Listener {
    public final UpdatePhoneTask task;

    public PhoneUpdateResponseListener(UpdatePhoneTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        task.callback.onSuccess(response);
    }
}
