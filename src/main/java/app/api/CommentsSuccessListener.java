package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class CommentsSuccessListener implements q.b<JSONObject> {
    public final SetChapterCommentTask task;

    public CommentsSuccessListener(SetChapterCommentTask task) {
        this.task = task;
    }

    @Override
    public void a(JSONObject response) {
        task.callback.onSuccess(response);
    }
}
