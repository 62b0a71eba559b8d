package app.api;

/**
 * Failure handler for the request that GetChaptersTask.onSuccess queues.
 */
public class ChaptersErrorListener implements com.android.volley.Response.ErrorListener {
    public ChaptersErrorListener(GetChaptersTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
