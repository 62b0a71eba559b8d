/*
 * Submits a rating for one comic when onSuccess runs, whatever it is passed. The comic id and
 * rating go into a JSON body posted to set-comic-rating with the stored token in the query;
 * SetRatingResponseListener passes back the raw reply and SetRatingErrorListener the error, both
 * through callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SetComicRatingTask implements ResponseCallback {
    public final ComicApiService service;
    public final String comicId;
    public final int rating;
    public final ResponseCallback callback;

    public SetComicRatingTask(ComicApiService service,
                              String comicId,
                              int rating,
                              ResponseCallback callback) {
        this.service = service;
        this.comicId = comicId;
        this.rating = rating;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        String url = service.buildAuthUrl("set-comic-rating");

        try {
            JSONObject jsonObject = new JSONObject();
            // Comic 42 rated 5 gives {"comic_id":"42","rating":5}: the id is sent as text and the
            // rating as a number.
            jsonObject.put("comic_id", comicId);
            jsonObject.put("rating", rating);

            com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                    com.android.volley.Request.Method.POST,
                    url,
                    jsonObject,
                    new SetRatingResponseListener(this),
                    new SetRatingErrorListener(this)
            );

            service.queueHolder.addToRequestQueue(request);
        } catch (JSONException e) {
        }
    }
}
