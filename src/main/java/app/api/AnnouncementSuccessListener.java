package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class AnnouncementSuccessListener implements q.b<JSONObject> {
    public final AnnouncementRequester requester;

    public AnnouncementSuccessListener(AnnouncementRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        JSONObject announcement = response.optJSONObject("announcement");
        String url = announcement.optString("url");
        requester.callback.onSuccess(url);
    }
}
