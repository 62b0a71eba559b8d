/*
 * Passes the Volley error of a failed comic-view request on to the requester's callback unchanged.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ComicViewErrorListener implements Response.ErrorListener {
    public final ComicViewRequester requester;

    public ComicViewErrorListener(ComicViewRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
