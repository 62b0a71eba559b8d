package app.api;

import g.a.b.q;
import g.a.b.u;

public class CommentsErrorListener implements q.a {
    public CommentsErrorListener(SetChapterCommentTask task) {
    }

    @Override
    public void a(u error) {

    }
}
