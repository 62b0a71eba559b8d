/*
 * Passes the JSON reply of a chapter-comment request, unchanged, to onSuccess on the callback of
 * the SetChapterCommentTask it was given.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class SetCommentSuccessListener implements Response.Listener<JSONObject> {
    public final SetChapterCommentTask task;

    public SetCommentSuccessListener(SetChapterCommentTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        task.callback.onSuccess(response);
    }
}
