/*
 * Runs after a successful request and picks today's coin reward. It chooses a random reward
 * setting, then a random amount from its min..max range inclusive. It stores the next allowed
 * reward time, the current time plus 30 minutes, which HomeFragment uses to show or hide the
 * reward button. Last, it asks the server to grant the coins, and CoinRewardCallback handles the
 * reply.
 */
package app.comic.screens;

import android.widget.Toast;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.Model.RewardShuffleSetting;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.api.AdminApi;
import app.api.CoinsAndRewardRequester;
import app.db.dao.ResponseCallback;
import app.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;
import com.android.volley.VolleyError;

public class RewardScheduleCallback implements ResponseCallback<LoginModel> {
    public final HomeFragment fragment;

    public RewardScheduleCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(LoginModel response) {
        try {
            // Shuffling then taking index 0 picks one setting at random; a null or empty list
            // throws and falls into the catch.
            Collections.shuffle(fragment.rewardSettings);
            RewardShuffleSetting selected = fragment.rewardSettings.get(0);
            ArrayList<Integer> possibleRewardAmountList = new ArrayList<>();
            // Inclusive range: min 10, max 15 gives six amounts, each equally likely after the
            // shuffle. With min above max the list is empty and get(0) throws.
            for(int i = selected.min; i <= selected.max; i++){
                possibleRewardAmountList.add(i);
            }

            Collections.shuffle(possibleRewardAmountList);
            Integer canGetRewardToday = possibleRewardAmountList.get(0);

            //Set Next Date to +30 minutes
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd yyyy kk:mm:ss");
            // A null current date makes Calendar.setTime throw, which ends in the catch toast.
            Date d = ((BaseActivity) fragment.getActivity()).currentDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.MINUTE, 30);

            String nextDateText = dateFormat.format(calendar.getTime());
            // Saved before the grant request is sent, so the 30-minute wait applies even if
            // granting fails. Example: 10:50 stores 11:20.
            HotComicApplication.getStore().putString("NEXT_GET_REWARD_DATE", nextDateText);

            final AdminApi api = new AdminApi(fragment.getActivity());
            // Passes the same amount on, so the toast and coin label match what was requested.
            ResponseCallback<JSONObject> coinCallback = new CoinRewardCallback(this, canGetRewardToday);

            api.refreshAccessToken(new CoinsAndRewardRequester(api, canGetRewardToday, coinCallback));


        } catch (Exception ignored) {
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(fragment.getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
    }
}
