/*
 * Sends a body-less JSON request to the admin endpoint with the stored token in the query. The
 * onSuccess argument is never read; replies go to AdminRequestSuccessListener and failures to
 * AdminRequestErrorListener, each built with this task, and the request shares the queue held by
 * RequestQueueHolder.
 */
package app.api;

import app.db.dao.ResponseCallback;

/**
 * Each onSuccess call queues one request to send-request-to-admin.
 */
public class SendAdminRequestTask implements ResponseCallback {
    public final AdminApi service;
    public final ResponseCallback callback;

    public SendAdminRequestTask(AdminApi service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        String url = service.buildAuthUrl("send-request-to-admin");

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new AdminRequestSuccessListener(this),
                new AdminRequestErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
