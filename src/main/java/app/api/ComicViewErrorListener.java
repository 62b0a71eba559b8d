package app.api;

import g.a.b.q;
import g.a.b.u;

public class ComicViewErrorListener implements q.a {
    public ComicViewErrorListener(ComicViewRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
