package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class CoinsAndInterSuccessListener implements q.b<JSONObject> {
    public final CoinsAndInterRequester requester;

    public CoinsAndInterSuccessListener(CoinsAndInterRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
