/*
 * Starts the newest comics request whenever onSuccess runs, whatever data it carries. A null body
 * makes JsonObjectRequest a GET; NewestComicsResponseListener parses the comics array for
 * callback, while NewestComicsErrorListener receives failures. The request joins the queue shared
 * through RequestQueueHolder.
 */
package app.api;

import app.db.dao.ResponseCallback;

public class GetNewestComicsTask implements ResponseCallback {
    public final ComicApiService service;
    public final ResponseCallback callback;

    public GetNewestComicsTask(ComicApiService service,
                               ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The token sent is the one that buildAuthUrl reads from preferences.
        String url = service.buildAuthUrl("get-newest-comics");

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new NewestComicsResponseListener(this),
                new NewestComicsErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
