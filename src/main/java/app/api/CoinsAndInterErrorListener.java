package app.api;

import g.a.b.q;
import g.a.b.u;

public class CoinsAndInterErrorListener implements q.a {
    public CoinsAndInterErrorListener(CoinsAndInterRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
