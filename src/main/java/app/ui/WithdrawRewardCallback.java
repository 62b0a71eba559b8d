/*
 * Handles the response to a 25-coin reward request from the withdraw screen. On success, it
 * refreshes coins, records 25 in the stored coin history, advances a daily reward counter and
 * refreshes the withdraw UI. On error, it dismisses the progress dialog and shows an error toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

import com.belradex.hotcomic.activities.WithdrawActivity;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.db.dao.ResponseCallback;
import app.ui.dialog.AppStateUtil;

import java.util.ArrayList;

public class WithdrawRewardCallback implements ResponseCallback {
    public final WithdrawActivity activity;

    public WithdrawRewardCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.refreshCoins();
        Toast.makeText(activity, "Selamat Kamu Mendapatkan 25 coins.", Toast.LENGTH_SHORT).show();

        ArrayList<Integer> coinHistory = AppStateUtil.getCoinHistory();
        if (coinHistory == null) {
            coinHistory = new ArrayList<>();
        }
        coinHistory.add(25);

        HotComicApplication.getStore().putString("COIN_HISTORY_CODE_KEY", new com.google.gson.Gson().toJson(coinHistory));

        // The counter advances once per successful reward. When it reaches 3, it resets to 0 and
        // DAILY_REWARDS_DATE_CODE_KEY is stamped with the current time text; otherwise the new
        // count is stored and the date cleared. Example: a stored 2 becomes 3, so it is reset and
        // dated, while a stored 0 becomes 1 with an empty date.
        int dailyRewardClick = HotComicApplication.getStore().getInt("DAILY_REWARDS_CLICK_CODE_KEY");
        dailyRewardClick++;

        if (dailyRewardClick == 3) {
            HotComicApplication.getStore().putInt("DAILY_REWARDS_CLICK_CODE_KEY", 0);
            HotComicApplication.getStore().putString("DAILY_REWARDS_DATE_CODE_KEY", BaseActivity.currentTimeText);
        } else {
            HotComicApplication.getStore().putInt("DAILY_REWARDS_CLICK_CODE_KEY", dailyRewardClick);
            HotComicApplication.getStore().putString("DAILY_REWARDS_DATE_CODE_KEY", "");
        }
        activity.refreshWithdrawUi();
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissProgressDialog();
        Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
    }
}
