/*
 * Returns the rating reply to the callback in SetComicRatingTask as the raw JSONObject, with no
 * further parsing.
 */
package app.api;

import org.json.JSONObject;

public class SetRatingResponseListener implements com.android.volley.Response.Listener {
    public final SetComicRatingTask task;

    public SetRatingResponseListener(SetComicRatingTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        task.callback.onSuccess(response);
    }
}
