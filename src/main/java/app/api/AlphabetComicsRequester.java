/*
 * Builds and queues one page of the alphabet-ordered comic list. Calling onSuccess is what sends
 * the request, and its argument is ignored, so this object can be passed on as the callback of an
 * earlier step. The reply goes to AlphabetComicsSuccessListener and failures go to
 * AlphabetComicsErrorListener, and both report to the stored callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.belradex.hotcomic.Model.Comic;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

public class AlphabetComicsRequester implements ResponseCallback {
    public final ComicApiService api;
    public final Integer page;
    public final ResponseCallback<ArrayList<Comic>> callback;

    public AlphabetComicsRequester(ComicApiService api, Integer page, ResponseCallback<ArrayList<Comic>> callback) {
        this.api = api;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null page means the first page, so page null gives "&page=1" and page 3 gives
        // "&page=3".
        int fetchPage = page == null ? 1 : page;
        // The page is joined with '&', so this relies on buildAuthUrl returning a URL that already
        // has a query part.
        String getUrl = api.buildAuthUrl("get-comics-in-ordered-alphabet") + "&page=" + fetchPage;

        api.queueHolder.addToRequestQueue(
                new JsonObjectRequest(
                        getUrl,
                        null,
                        new AlphabetComicsSuccessListener(this),
                        new AlphabetComicsErrorListener(this)
                )
        );
    }
}
