package app.api;

/**
 * Failure handler for the POST request that SetComicRatingTask queues.
 */
public class SetRatingErrorListener implements g.a.b.q.a {
    public SetRatingErrorListener(SetComicRatingTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
