package app.api;

/**
 * Failure handler for the comment list request that GetCommentsTask queues.
 */
public class CommentsErrorListener2 implements com.android.volley.Response.ErrorListener {
    public CommentsErrorListener2(GetCommentsTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
