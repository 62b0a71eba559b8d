package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class CommentsSuccessListener implements Response.Listener<JSONObject> {
    public final SetChapterCommentTask task;

    public CommentsSuccessListener(SetChapterCommentTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        task.callback.onSuccess(response);
    }
}
