package app.api;

import app.db.dao.ResponseCallback;

public class GetBannersTask implements ResponseCallback {
    public final BannerService service;
    public final ResponseCallback callback;

    public GetBannersTask(BannerService service, ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The token sent is the stored one that buildAuthUrl reads.
        // The path is inserted verbatim, so it must already be URL-safe.
        String url = service.buildAuthUrl("get-banners");

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new BannerResponseListener(this),
                new BannerErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
