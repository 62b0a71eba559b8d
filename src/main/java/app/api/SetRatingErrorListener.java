package app.api;

/**
 * Failure handler for the POST request that SetComicRatingTask queues.
 */
public class SetRatingErrorListener implements com.android.volley.Response.ErrorListener {
    public SetRatingErrorListener(SetComicRatingTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
