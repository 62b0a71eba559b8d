package app.api;

/**
 * Failure handler for the POST request that UpdatePhoneTask queues.
 */
public class PhoneUpdateErrorListener implements com.android.volley.Response.ErrorListener {
    public PhoneUpdateErrorListener(UpdatePhoneTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
