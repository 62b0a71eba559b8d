package app.api;

/**
 * Failure handler for the request that GetNewestChapterComicsTask queues.
 */
public class NewestChapterComicsErrorListener implements g.a.b.q.a {
    public NewestChapterComicsErrorListener(GetNewestChapterComicsTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
