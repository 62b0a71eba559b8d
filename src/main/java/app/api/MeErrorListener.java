package app.api;

/**
 * Failure handler for the request that MeRequestTask queues for the me path.
 */
public class MeErrorListener implements g.a.b.q.a {
    public MeErrorListener(MeRequestTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
