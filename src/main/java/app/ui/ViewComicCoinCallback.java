/*
 * Handles the response to a coin-award request on the comic viewer. On success, it refreshes the
 * activity's coin display, shows a toast and appends 10 to the coin history stored as JSON in the
 * app store. On error, it dismisses the progress dialog and shows a generic error toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

import com.belradex.hotcomic.activities.ViewComicActivity;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.db.dao.ResponseCallback;
import app.ui.dialog.AppStateUtil;

import java.util.ArrayList;

public class ViewComicCoinCallback implements ResponseCallback {
    public final ViewComicActivity activity;

    public ViewComicCoinCallback(ViewComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.refreshCoins();
        Toast.makeText(activity, "Selamat Kamu Mendapat 10 coins.", Toast.LENGTH_SHORT).show();
        // When no history is stored, this returns null and a fresh list is started, so the first
        // award stores [10].
        ArrayList<Integer> coinHistory = AppStateUtil.getCoinHistory();

        if (coinHistory == null) {
            coinHistory = new ArrayList<>();
        }
        coinHistory.add(10);
        HotComicApplication.getStore().putString("COIN_HISTORY_CODE_KEY", new com.google.gson.Gson().toJson(coinHistory));
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissProgressDialog();
        Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
    }
}
