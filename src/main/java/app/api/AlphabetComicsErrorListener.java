/*
 * Passes the Volley error of a failed alphabet-comics request straight to the callback held by the
 * requester that built the request, so the caller learns of the failure.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AlphabetComicsErrorListener implements Response.ErrorListener {
    public final AlphabetComicsRequester requester;

    public AlphabetComicsErrorListener(AlphabetComicsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
