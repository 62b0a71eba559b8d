package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class CommentLikeSuccessListener implements q.b<JSONObject> {
    public final CommentLikeRequester requester;

    public CommentLikeSuccessListener(CommentLikeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
