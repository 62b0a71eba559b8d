/*
 * Error handler for the newest comics request; the task argument is not stored.
 */
package app.api;

public class NewestComicsErrorListener implements com.android.volley.Response.ErrorListener {
    public NewestComicsErrorListener(GetNewestComicsTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
