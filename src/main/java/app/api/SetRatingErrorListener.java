/*
 * Passes a failed rating request's Volley error unchanged to onError of the callback in
 * SetComicRatingTask.
 */
package app.api;

public class SetRatingErrorListener implements com.android.volley.Response.ErrorListener {
    public final SetComicRatingTask task;

    public SetRatingErrorListener(SetComicRatingTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        task.callback.onError(error);
    }
}
