package app.api;

import android.content.Context;

import app.db.dao.ResponseCallback;

public class ApiClient {
    public final Context context;
    public final RequestQueueHolder queueHolder;

    public ApiClient(Context context) {
        this.context = context;
        // Every client shares one holder, and the context from the first getInstance call is kept.
        this.queueHolder = RequestQueueHolder.getInstance(context);
    }

    public String buildAuthUrl(String path) {
        // Mode 0 is MODE_PRIVATE. If no token is stored, the query reads token=null, because Java
        // concatenates null as that text.
        String accessToken = context.getSharedPreferences("share", 0).getString("access_token", null);
        return "https://api.service.example/v1/" + path + "?token=" +
                accessToken;
    }

    public String buildUrl(String endpoint) {
        return "https://api.service.example/v1/" + endpoint;
    }

    public void refreshAccessToken(ResponseCallback<String> callback) {
        // The refresh request itself authenticates with the currently stored token.
        String url = buildAuthUrl("new-access-token");

        g.a.b.x.k_2 request = new g.a.b.x.k_2(
                url,
                new g.a.b.q.b() {
                    @Override
                    public void a(Object data) {
                        String accessToken = (String) data;
                        // The new token is passed to g.b.c.a.C before the callback runs.
                        g.b.c.a.C(context, accessToken);
                        callback.onSuccess(accessToken);
                    }
                },
                new g.a.b.q.a() {
                    @Override
                    public void a(g.a.b.u error) {
                    }
                }
        );

        queueHolder.addToRequestQueue(request);
    }
}
