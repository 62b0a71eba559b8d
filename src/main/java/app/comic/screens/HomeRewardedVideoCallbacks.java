/*
 * Handles rewarded video events for the home fragment. Only two events do anything. A failed load
 * shows a short toast. A video closed after it ends starts a token refresh and a user reload, and
 * the result of the reload goes to RewardScheduleCallback. Every other event is left empty.
 */
package app.comic.screens;

import android.widget.Toast;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.belradex.hotcomic.Model.LoginModel;

import app.api.LoginApi;
import app.api.MeRequestTask;
import app.db.dao.ResponseCallback;

public class HomeRewardedVideoCallbacks implements RewardedVideoCallbacks {
    public final HomeFragment fragment;

    public HomeRewardedVideoCallbacks(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        // fragment.getActivity() is the toast's context, so the fragment must still be attached
        // when the load fails.
        Toast.makeText(fragment.getActivity(), "Iklan Gagal Dimuat.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {
        // A video closed before its end gives nothing.
        if (!b) {
            return;
        }
        // Reload the user, then grant the reward
        LoginApi api = new LoginApi(fragment.getActivity());
        ResponseCallback<LoginModel> callback = new RewardScheduleCallback(fragment);
        // The user request is wrapped as a task and handed to refreshAccessToken.
        // RewardScheduleCallback receives either its LoginModel result or its error.
        api.refreshAccessToken(new MeRequestTask(api, callback));


    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
