/*
 * Builds and queues one page of a keyword search when onSuccess is called, and ignores the
 * incoming result. KeywordComicsSuccessListener parses the reply and KeywordComicsErrorListener
 * forwards errors, and both end at the stored callback.
 */
package app.api;

import android.net.Uri;

import app.db.dao.ResponseCallback;

import com.belradex.hotcomic.Model.Comic;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

public class KeywordComicsRequester implements ResponseCallback {
    public final ComicApiService api;
    public final Integer page;
    public final String keyword;
    public final ResponseCallback<ArrayList<Comic>> callback;

    public KeywordComicsRequester(
            ComicApiService api,
            Integer page,
            String keyword,
            ResponseCallback<ArrayList<Comic>> callback) {
        this.api = api;
        this.page = page;
        this.keyword = keyword;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null page falls back to the first page, giving "&page=1".
        int fetchPage = page == null ? 1 : page;
        // Uri.encode keeps spaces and '&' in the keyword from breaking the query. For example,
        // "one piece" becomes "one%20piece". The leading '&' relies on buildAuthUrl already
        // returning a query part.
        String getUrl = api.buildAuthUrl("get-comics-by-keyword") + "&page=" + fetchPage + "&keyword=" + Uri.encode(keyword);

        api.queueHolder.addToRequestQueue(
                new JsonObjectRequest(
                        getUrl,
                        null,
                        new KeywordComicsSuccessListener(this),
                        new KeywordComicsErrorListener(this)
                )
        );
    }
}
