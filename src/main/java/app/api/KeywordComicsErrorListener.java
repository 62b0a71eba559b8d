package app.api;

import g.a.b.q;
import g.a.b.u;

public class KeywordComicsErrorListener implements q.a {
    public KeywordComicsErrorListener(KeywordComicsRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
