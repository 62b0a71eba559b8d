/*
 * Error handler for the popular comics request; it does not store its task.
 */
package app.api;

public class PopularComicsErrorListener implements com.android.volley.Response.ErrorListener {
    public PopularComicsErrorListener(GetPopularComicsTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
