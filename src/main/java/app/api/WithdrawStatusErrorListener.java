package app.api;

import g.a.b.q;
import g.a.b.u;

public class WithdrawStatusErrorListener implements q.a {
    public WithdrawStatusErrorListener(WithdrawStatusRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
