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
        // If no token is stored, the query reads token=null, because Java concatenates null as
        // that text.
        String accessToken = context.getSharedPreferences("share", Context.MODE_PRIVATE).getString("access_token", null);
        return System.getProperty("hotcomic.api.url", "https://api.service.example/v1/") + path + "?token=" +
                accessToken;
    }

    public String buildUrl(String endpoint) {
        return System.getProperty("hotcomic.api.url", "https://api.service.example/v1/") + endpoint;
    }

    public void refreshAccessToken(ResponseCallback<String> callback) {
        // The refresh request itself authenticates with the currently stored token.
        String url = buildAuthUrl("new-access-token");

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
                url,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        String accessToken = (String) data;
                        // The new token is stored before the callback runs.
                        app.session.SessionManager.saveAccessToken(context, accessToken);
                        callback.onSuccess(accessToken);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // The request goes on with the stored token and reports its own failure.
                        callback.onSuccess(null);
                    }
                }
        );

        queueHolder.addToRequestQueue(request);
    }
}
