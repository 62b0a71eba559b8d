/*
 * Callback that requests one comic's chapter list once invoked, ignoring the value it receives. It
 * builds an authenticated URL from the comic id and a sort order, queues a body-less JSON request
 * on the service's shared queue, and routes the outcome to ChapterListResponseListener or
 * ChaptersErrorListener.
 */
package app.api;

import app.db.dao.ResponseCallback;

public class GetChaptersTask implements ResponseCallback {
    public final ComicApiService service;
    public final String sortOrder;
    public final String comicId;
    public final ResponseCallback callback;

    public GetChaptersTask(ComicApiService service,
                           String sortOrder,
                           String comicId,
                           ResponseCallback callback) {
        this.service = service;
        this.sortOrder = sortOrder;
        this.comicId = comicId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // A null order falls back to asc; comic 12 with desc gives
        // get-chapters-by-comic-id/12/desc.
        String order = (sortOrder == null) ? "asc" : sortOrder;
        String url = service.buildAuthUrl("get-chapters-by-comic-id/" +
                comicId + "/" + order);

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new ChapterListResponseListener(this),
                new ChaptersErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
