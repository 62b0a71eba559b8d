package app.api;

import g.a.b.q;
import g.a.b.u;

public class LoginNoOpErrorListener implements q.a {
    public LoginNoOpErrorListener(LoginApi api) {
    }

    @Override
    public void a(u error) {

    }
}
