package app.api;

/**
 * Failure handler for the comment list request that GetCommentsTask queues.
 */
public class CommentsErrorListener2 implements g.a.b.q.a {
    public CommentsErrorListener2(GetCommentsTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
