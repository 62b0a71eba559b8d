package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class CoinsAndRewardSuccessListener implements q.b<JSONObject> {
    public final CoinsAndRewardRequester requester;

    public CoinsAndRewardSuccessListener(CoinsAndRewardRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
