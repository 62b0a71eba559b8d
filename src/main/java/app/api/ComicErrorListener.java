/*
 * Hands a failed get-comic-by-id request's Volley error to onError of the callback in the shared
 * holder.
 */
package app.api;

public class ComicErrorListener implements com.android.volley.Response.ErrorListener {
    public final ComicCallbackHolder holder;

    public ComicErrorListener(ComicCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        holder.callback.onError(error);
    }
}
