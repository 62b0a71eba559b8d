package app.api;

import org.json.JSONObject;

public class SetRatingResponseListener implements g.a.b.q.b {
    public final SetComicRatingTask task;

    public SetRatingResponseListener(SetComicRatingTask task) {
        this.task = task;
    }

    @Override
    public void a(Object data) {
        // The JSONObject is forwarded unparsed, and callers read its fields themselves.
        JSONObject response = (JSONObject) data;
        task.callback.onSuccess(response);
    }
}
