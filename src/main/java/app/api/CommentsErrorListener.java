package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CommentsErrorListener implements Response.ErrorListener {
    public final SetChapterCommentTask task;

    public CommentsErrorListener(SetChapterCommentTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        task.callback.onError(error);
    }
}
