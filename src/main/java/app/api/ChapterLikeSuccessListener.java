package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class ChapterLikeSuccessListener implements q.b<JSONObject> {
    public final ChapterLikeRequester requester;

    public ChapterLikeSuccessListener(ChapterLikeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
