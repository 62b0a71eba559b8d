/*
 * Sends a failed phone number update's Volley error unchanged to onError of the callback in
 * UpdatePhoneTask.
 */
package app.api;

public class PhoneUpdateErrorListener implements com.android.volley.Response.ErrorListener {
    public final UpdatePhoneTask task;

    public PhoneUpdateErrorListener(UpdatePhoneTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        task.callback.onError(error);
    }
}
