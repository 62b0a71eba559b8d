/*
 * Handles the server's reply after reward coins are granted, with the amount chosen by
 * RewardScheduleCallback. On success it toasts the amount and shows the new total in
 * HomeFragment's coin label. It also appends the amount to the coin history list stored as JSON.
 * On error it only shows a generic toast.
 */
package app.comic.screens;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.db.dao.ResponseCallback;
import app.ui.dialog.AppStateUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoinRewardCallback implements ResponseCallback<JSONObject> {
    public final RewardScheduleCallback rewardCallback;
    /**
     * The reward amount picked from the shuffled min..max range; it is also sent in the grant
     * request.
     */
    public final Integer canGetRewardToday;

    public CoinRewardCallback(RewardScheduleCallback rewardScheduleCallback, Integer canGetRewardToday) {
        this.rewardCallback = rewardScheduleCallback;
        this.canGetRewardToday = canGetRewardToday;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Toast.makeText(rewardCallback.fragment.getActivity(),"Selamat Kamu Mendapatkan " + this.canGetRewardToday.toString() + " coins.",Toast.LENGTH_SHORT).show();

        //Update Coin Text
        LoginModel user = AppStateUtil.getLoginUser();

        // Shows the stored total plus the reward, for example 1200 + 35 shows 1235; the stored
        // login model itself is not changed here.
        rewardCallback.fragment.coinText.setText(String.valueOf(this.canGetRewardToday + user.getTotalCoins()));

        // Append the reward to the stored coin history
        ArrayList<Integer> history = AppStateUtil.getCoinHistory();
        // No saved history yet yields null, so the first reward starts a new list.
        if (history == null) {
            history = new ArrayList<>();
        }
        history.add(this.canGetRewardToday);
        // The whole list is written back as JSON, replacing the old value; for example [10, 25]
        // plus 35 becomes [10,25,35].
        HotComicApplication.getStore().putString("COIN_HISTORY_CODE_KEY", new com.google.gson.Gson().toJson(history));

    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(rewardCallback.fragment.getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
    }
}
