package app.api;

/**
 * Failure handler for the request that GetPopularComicsTask queues.
 */
public class PopularComicsErrorListener implements g.a.b.q.a {
    public PopularComicsErrorListener(GetPopularComicsTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
