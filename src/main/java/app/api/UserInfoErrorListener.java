package app.api;

import g.a.b.q;
import g.a.b.u;

public class UserInfoErrorListener implements q.a {
    public UserInfoErrorListener(SendAdminRequestTask task) {
    }

    @Override
    public void a(u error) {

    }
}
