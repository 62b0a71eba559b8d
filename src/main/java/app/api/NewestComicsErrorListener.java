package app.api;

/**
 * Failure handler for the request that GetNewestComicsTask queues.
 */
public class NewestComicsErrorListener implements g.a.b.q.a {
    public NewestComicsErrorListener(GetNewestComicsTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
