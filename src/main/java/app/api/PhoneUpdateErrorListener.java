package app.api;

/**
 * Failure handler for the POST request that UpdatePhoneTask queues.
 */
public class PhoneUpdateErrorListener implements g.a.b.q.a {
    public PhoneUpdateErrorListener(UpdatePhoneTask task) {
    }

    @Override
    public void a(g.a.b.u error) {
    }
}
