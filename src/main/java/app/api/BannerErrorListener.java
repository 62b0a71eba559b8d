/*
 * Volley error handler for the banner request; it keeps no reference to its task.
 */
package app.api;

public class BannerErrorListener implements com.android.volley.Response.ErrorListener {
    public BannerErrorListener(GetBannersTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
