package app.api;

/**
 * Failure handler for the request that GetBannersTask queues.
 */
public class BannerErrorListener implements g.a.b.q.a {
    public BannerErrorListener(GetBannersTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
