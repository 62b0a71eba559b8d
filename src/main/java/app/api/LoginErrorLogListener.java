package app.api;

import android.util.Log;

import g.a.b.q;
import g.a.b.u;

public class LoginErrorLogListener implements q.a {
    public LoginErrorLogListener(LoginApi api) {
    }

    @Override
    public void a(u error) {
        Log.d("wew1", String.valueOf(error.getMessage()));
    }
}
