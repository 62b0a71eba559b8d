package app.api;

import g.a.b.q;
import g.a.b.u;

public class CommentLikeErrorListener implements q.a {
    public CommentLikeErrorListener(CommentLikeRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
