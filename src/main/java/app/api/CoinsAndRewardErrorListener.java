package app.api;

import g.a.b.q;
import g.a.b.u;

public class CoinsAndRewardErrorListener implements q.a {
    public CoinsAndRewardErrorListener(CoinsAndRewardRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
