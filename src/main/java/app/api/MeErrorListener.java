package app.api;

/**
 * Failure handler for the request that MeRequestTask queues for the me path.
 */
public class MeErrorListener implements com.android.volley.Response.ErrorListener {
    public MeErrorListener(MeRequestTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
