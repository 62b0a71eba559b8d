/*
 * Loads one comic by id after asking ApiClient to refresh the access token; refreshAccessToken
 * calls onSuccess on failure too, so the comic request is queued either way, and buildAuthUrl runs
 * afterwards so it reads any newly saved token. The caller's callback goes into a
 * ComicCallbackHolder shared by the response and error listeners.
 */
package app.api;

import android.content.Context;

import app.db.dao.ResponseCallback;

import com.belradex.hotcomic.Model.Comic;

public class ComicApiService extends ApiClient {
    public ComicApiService(Context context) {
        super(context);
    }

    public void fetchComicById(String comicId, ResponseCallback<Comic> callback) {
        ComicCallbackHolder holder = new ComicCallbackHolder();
        holder.callback = callback;

        refreshAccessToken(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                String url = buildAuthUrl("get-comic-by-id/" + comicId);

                com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                        url,
                        null,
                        new ComicResponseListener(holder),
                        new ComicErrorListener(holder)
                );

                queueHolder.addToRequestQueue(request);
            }
        });
    }
}
