package app.api;

import g.a.b.q;
import g.a.b.u;

public class AnnouncementErrorListener implements q.a {
    public AnnouncementErrorListener(AnnouncementRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
