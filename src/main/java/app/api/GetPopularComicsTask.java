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
        String accessToken = (String) data;
        // The path text is sent verbatim, so changing its spelling changes the endpoint called.
        String url = service.buildAuthUrl("get-populer-comics");

        // The response listener reads a "comics" array from the reply.
        g.a.b.x.g_2 request = new g.a.b.x.g_2(
                url,
                null,
                new PopularComicsResponseListener(this),
                new PopularComicsErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
