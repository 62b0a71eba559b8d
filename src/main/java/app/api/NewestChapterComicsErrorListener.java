/*
 * Error handler for the newest chapter comics request; it keeps no reference to its task.
 */
package app.api;

public class NewestChapterComicsErrorListener implements com.android.volley.Response.ErrorListener {
    public NewestChapterComicsErrorListener(GetNewestChapterComicsTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
