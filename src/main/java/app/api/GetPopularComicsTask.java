/*
 * Queues a GET for get-populer-comics with the stored token whenever onSuccess is called, ignoring
 * its argument. PopularComicsResponseListener turns the reply into comics for callback; failures
 * reach PopularComicsErrorListener. The path is sent exactly as written here.
 */
package app.api;

import app.db.dao.ResponseCallback;

public class GetPopularComicsTask implements ResponseCallback {
    public final ComicApiService service;
    public final ResponseCallback callback;

    public GetPopularComicsTask(ComicApiService service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        String url = service.buildAuthUrl("get-populer-comics");

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new PopularComicsResponseListener(this),
                new PopularComicsErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
