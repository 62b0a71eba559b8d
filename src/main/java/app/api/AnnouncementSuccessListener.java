/*
 * Takes the "url" field of the reply's announcement object and passes it to the requester's
 * callback as a String.
 */
package app.api;

import com.android.volley.Response;

import org.json.JSONObject;

public class AnnouncementSuccessListener implements Response.Listener<JSONObject> {
    public final AnnouncementRequester requester;

    public AnnouncementSuccessListener(AnnouncementRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject announcement = response.optJSONObject("announcement");
        // If the reply has no "announcement" object, the callback is not called at all.
        if (announcement == null) return;
        String url = announcement.optString("url");
        requester.callback.onSuccess(url);
    }
}
