package app.api;

import g.a.b.q;

import org.json.JSONObject;

public class WithdrawStatusSuccessListener implements q.b<JSONObject> {
    public final WithdrawStatusRequester requester;

    public WithdrawStatusSuccessListener(WithdrawStatusRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        requester.callback.onSuccess(response);
    }
}
