/*
 * Relays a failed me request's Volley error unchanged to onError of the callback in MeRequestTask.
 */
package app.api;

public class MeErrorListener implements com.android.volley.Response.ErrorListener {
    public final MeRequestTask task;

    public MeErrorListener(MeRequestTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        task.callback.onError(error);
    }
}
