package app.api;

/**
 * Failure handler for the request that GetChaptersTask.onSuccess queues.
 */
public class ChaptersErrorListener implements g.a.b.q.a {
    public ChaptersErrorListener(GetChaptersTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
