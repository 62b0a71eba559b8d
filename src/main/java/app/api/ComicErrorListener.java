package app.api;

/**
 * Failure handler for the request that ComicApiService.fetchComicById queues.
 */
public class ComicErrorListener implements com.android.volley.Response.ErrorListener {
    public ComicErrorListener(ComicCallbackHolder holder) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
