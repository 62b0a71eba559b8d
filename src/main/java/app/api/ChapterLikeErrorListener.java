/*
 * Passes the Volley error of a failed chapter-like request on to the requester's callback
 * unchanged.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ChapterLikeErrorListener implements Response.ErrorListener {
    public final ChapterLikeRequester requester;

    public ChapterLikeErrorListener(ChapterLikeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
