/*
 * Records a view of one comic: on onSuccess, whose argument is ignored, it POSTs a JSON body with
 * the comic id. The reply comes back through ComicViewSuccessListener and errors come back through
 * ComicViewErrorListener, and both reach the stored callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ComicViewRequester implements ResponseCallback {
    public final ComicApiService api;
    public final String comicId;
    public final ResponseCallback<JSONObject> callback;

    public ComicViewRequester(ComicApiService api, String comicId, ResponseCallback<JSONObject> callback) {
        this.api = api;
        this.comicId = comicId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String putUrl = api.buildAuthUrl("set-comic-view");

        // If building the body throws, nothing is queued and the callback is not called.
        try {
            JSONObject body = new JSONObject();
            // comicId is a String and is sent as a JSON string, so "17" gives {"comic_id":"17"}. A
            // null id removes the key, giving {}.
            body.put("comic_id", comicId);

            api.queueHolder.addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            putUrl,
                            body,
                            new ComicViewSuccessListener(this),
                            new ComicViewErrorListener(this)
                    )
            );
        } catch (JSONException ignored) {

        }
    }
}
