/*
 * Holds the task so that a Volley failure can be passed on, as the same VolleyError, to that
 * task's callback onError.
 */
package app.api;

/**
 * Failure handler for the comment list request that GetCommentsTask queues.
 */
public class CommentListErrorListener implements com.android.volley.Response.ErrorListener {
    public final GetCommentsTask task;

    public CommentListErrorListener(GetCommentsTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        task.callback.onError(error);
    }
}
