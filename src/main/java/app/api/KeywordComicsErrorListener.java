/*
 * Passes the Volley error of a failed keyword search straight to the callback held by the
 * requester that built the request.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class KeywordComicsErrorListener implements Response.ErrorListener {
    public final KeywordComicsRequester requester;

    public KeywordComicsErrorListener(KeywordComicsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
