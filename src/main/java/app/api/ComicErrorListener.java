package app.api;

/**
 * Failure handler for the request that ComicApiService.fetchComicById queues.
 */
public class ComicErrorListener implements g.a.b.q.a {
    public ComicErrorListener(ComicCallbackHolder holder) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
