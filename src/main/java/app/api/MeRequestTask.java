/*
 * Requests the me endpoint when onSuccess is called, without reading its argument. A body-less
 * JSON request, sent by Volley as GET, goes through the service's shared queue;
 * LoginModelSuccessListener receives the reply and MeErrorListener forwards failures to callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

public class MeRequestTask implements ResponseCallback {
    public final LoginApi service;
    public final ResponseCallback callback;

    public MeRequestTask(LoginApi service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    /**
     * The URL carries the token that buildAuthUrl reads from preferences.
     */
    @Override
    public void onSuccess(Object data) {
        String url = service.buildAuthUrl("me");

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new LoginModelSuccessListener(this),
                new MeErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
