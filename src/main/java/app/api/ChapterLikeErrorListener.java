package app.api;

import g.a.b.q;
import g.a.b.u;

public class ChapterLikeErrorListener implements q.a {
    public ChapterLikeErrorListener(ChapterLikeRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
