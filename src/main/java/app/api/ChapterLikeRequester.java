/*
 * Sends a like for one chapter: on onSuccess, whose argument is ignored, it POSTs a JSON body
 * naming the chapter. The reply goes through ChapterLikeSuccessListener and errors go through
 * ChapterLikeErrorListener, and both reach the stored callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterLikeRequester implements ResponseCallback {
    public final ComicApiService api;
    public final int chapterId;
    public final ResponseCallback<JSONObject> callback;

    public ChapterLikeRequester(ComicApiService api, int chapterId, ResponseCallback<JSONObject> callback) {
        this.api = api;
        this.chapterId = chapterId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String putUrl = api.buildAuthUrl("set-chapter-like");
        // If building the body throws, nothing is queued and the callback hears nothing.
        try {
            JSONObject body = new JSONObject();
            // The id is sent as a JSON number, so chapterId 42 gives the body {"chapter_id":42}.
            body.put("chapter_id", chapterId);
            api.queueHolder.addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            putUrl,
                            body,
                            new ChapterLikeSuccessListener(this),
                            new ChapterLikeErrorListener(this)
                    )
            );
        } catch (JSONException ignored) {
        }
    }
}
