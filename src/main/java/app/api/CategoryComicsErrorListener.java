/*
 * Passes the Volley error of a failed category-comics request straight to the callback held by the
 * requester that built the request.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryComicsErrorListener implements Response.ErrorListener {
    public final CategoryComicsRequester requester;

    public CategoryComicsErrorListener(CategoryComicsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.callback.onError(error);
    }
}
