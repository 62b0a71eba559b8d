/*
 * Fetches the reward shuffle setting once called through onSuccess, whose argument it does not
 * read. It builds the token-bearing get-reward-shuffle-setting URL, sends a body-less JSON request
 * via the shared queue, and lets RewardShuffleResponseListener extract the setting list for
 * callback, with failures sent to RewardShuffleErrorListener.
 */
package app.api;

import app.db.dao.ResponseCallback;

public class GetRewardShuffleSettingTask implements ResponseCallback {
    public final RewardShuffleSettingApi service;
    public final ResponseCallback callback;

    public GetRewardShuffleSettingTask(RewardShuffleSettingApi service,
                                       ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The token sent is the one that buildAuthUrl reads from preferences.
        String url = service.buildAuthUrl("get-reward-shuffle-setting");

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new RewardShuffleResponseListener(this),
                new RewardShuffleErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
