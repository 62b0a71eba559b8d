/*
 * Rewarded-video listener for the withdraw screen. Only two events act. A load failure shows a
 * toast. A close after the video played to the end shows a progress dialog and requests 25 coins
 * through AdminApi, with WithdrawRewardCallback handling the response. All other events are
 * ignored.
 */
package app.ui;

import android.widget.Toast;

import com.belradex.hotcomic.activities.WithdrawActivity;

import app.api.AdminApi;
import app.api.CoinsAndRewardRequester;

public class WithdrawRewardedVideoCallbacks implements com.appodeal.ads.RewardedVideoCallbacks {
    public final WithdrawActivity activity;

    public WithdrawRewardedVideoCallbacks(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        Toast.makeText(activity, "Iklan Gagal Dimuat.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {

    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        // A video closed before finishing grants nothing and shows no dialog.
        if (!finished) {
            return;
        }
        activity.showProgressDialog("Loading...");
        AdminApi adminApi = new AdminApi(activity);
        // WithdrawRewardCallback records and announces 25 on its own, so changing this value alone
        // leaves the history entry and toast at 25.
        Integer rewardCoins = 25;
        WithdrawRewardCallback callback = new WithdrawRewardCallback(activity);
        adminApi.refreshAccessToken(new CoinsAndRewardRequester(adminApi, rewardCoins, callback));
    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
