package app.api;

import g.a.b.q;
import g.a.b.u;

public class AlphabetComicsErrorListener implements q.a {
    public AlphabetComicsErrorListener(AlphabetComicsRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
