package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class ComicViewSuccessListener implements q.b<JSONObject> {
    public final ComicViewRequester requester;

    public ComicViewSuccessListener(ComicViewRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
