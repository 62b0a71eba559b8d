/*
 * Builds and queues one page of comics in a given category when onSuccess is called, and ignores
 * the incoming result. The reply is parsed by CategoryComicsSuccessListener and errors go through
 * CategoryComicsErrorListener, and both end at the stored callback.
 */
package app.api;

import android.net.Uri;

import app.db.dao.ResponseCallback;

import com.belradex.hotcomic.Model.Comic;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

public class CategoryComicsRequester implements ResponseCallback {
    public final ComicApiService api;
    public final Integer page;
    public final String category;
    public final ResponseCallback<ArrayList<Comic>> callback;

    public CategoryComicsRequester(
            ComicApiService api,
            Integer page,
            String category,
            ResponseCallback<ArrayList<Comic>> callback) {
        this.api = api;
        this.page = page;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null page falls back to 1.
        int fetchPage = page == null ? 1 : page;
        // Uri.encode escapes the category so that spaces or '&' cannot split the query string. For
        // example, "Sci Fi & More" becomes "Sci%20Fi%20%26%20More". The leading '&' relies on
        // buildAuthUrl already returning a query part.
        String getUrl =
                api.buildAuthUrl("get-comics-by-category") + "&page=" + fetchPage + "&category=" + Uri.encode(category);

        api.queueHolder.addToRequestQueue(
                new JsonObjectRequest(
                        getUrl,
                        null,
                        new CategoryComicsSuccessListener(this),
                        new CategoryComicsErrorListener(this)
                )
        );
    }

}
