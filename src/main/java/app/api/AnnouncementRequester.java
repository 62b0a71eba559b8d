/*
 * Queues a request for the current announcement when onSuccess is called, and ignores the result
 * passed in. Replies reach AnnouncementSuccessListener. Errors stop in AnnouncementErrorListener,
 * which does not notify the callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.toolbox.JsonObjectRequest;

public class AnnouncementRequester implements ResponseCallback {
    public final AnnouncementApi api;
    public final ResponseCallback<String> callback;

    public AnnouncementRequester(AnnouncementApi api, ResponseCallback<String> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String getUrl = api.buildAuthUrl("get-announcement");
        // With a null body, Volley's JsonObjectRequest sends a GET.
        api.queueHolder.addToRequestQueue(
                new JsonObjectRequest(
                        getUrl,
                        null,
                        new AnnouncementSuccessListener(this),
                        new AnnouncementErrorListener(this)
                )
        );
    }
}
