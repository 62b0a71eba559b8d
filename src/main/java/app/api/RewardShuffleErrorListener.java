/*
 * Error handler for the reward shuffle setting request; its task is not stored.
 */
package app.api;

public class RewardShuffleErrorListener implements com.android.volley.Response.ErrorListener {
    public RewardShuffleErrorListener(GetRewardShuffleSettingTask task) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
