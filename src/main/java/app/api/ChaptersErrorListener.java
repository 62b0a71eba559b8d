/*
 * Passes a failed chapter list request's Volley error unchanged to onError of the callback in
 * GetChaptersTask.
 */
package app.api;

public class ChaptersErrorListener implements com.android.volley.Response.ErrorListener {
    public final GetChaptersTask task;

    public ChaptersErrorListener(GetChaptersTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        task.callback.onError(error);
    }
}
