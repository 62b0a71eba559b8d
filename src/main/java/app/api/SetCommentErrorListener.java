/*
 * Passes the VolleyError of a failed chapter-comment request to onError on the callback of the
 * SetChapterCommentTask it was given.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SetCommentErrorListener implements Response.ErrorListener {
    public final SetChapterCommentTask task;

    public SetCommentErrorListener(SetChapterCommentTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        task.callback.onError(error);
    }
}
