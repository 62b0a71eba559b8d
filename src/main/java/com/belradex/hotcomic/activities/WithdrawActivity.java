/*
 * Builds the withdraw screen. onCreate binds the views and sets up rewarded-video ads, then calls
 * refreshWithdrawUi. That method fills the coin history, the next payout label, the free-coin
 * button and the phone-number section from stored values, then requests the current user.
 * WithdrawStatusCallback handles that response by reading this activity's public view fields and
 * calling canUpdatePhoneNumber, so every view must be bound before the refresh runs. Clicks go
 * through onClick: withdraw starts its own token-refresh request chain, and free coin shows a
 * rewarded video when one is loaded.
 */
package com.belradex.hotcomic.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.api.MeRequestTask;
import app.api.LoginApi;
import app.api.UserService;
import app.api.WithdrawStatusRequester;
import app.api.AdminApi;
import app.ui.dialog.AppStateUtil;
import app.ui.BaseActivity;
import app.ui.WithdrawRewardedVideoCallbacks;
import app.ui.WithdrawSuccessCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public so that WithdrawStatusCallback can set the coin total and the withdrawn amount once
     * the user request returns.
     */
    public TextView totalCoinsText, withdrawDateText,
            withdrawCoinsText;

    public ListView coinHistoryList;

    /**
     * WithdrawStatusCallback enables or disables withdrawButton, while refreshWithdrawUi sets the
     * state of freeCoinButton.
     */
    public Button withdrawButton, freeCoinButton;

    public static final int DEFAULT_VALUE = 0;


    /**
     * WithdrawStatusCallback shows this layout while a withdrawal is Pending and hides it once the
     * withdrawal is Approved.
     */
    public LinearLayout withdrawConfirmationLayout;

    public LoginModel loginModel;

    /**
     * Returns true when no next-update date is stored (null or empty). Otherwise it returns true
     * only when BaseActivity.currentDate is after the stored date parsed as "MMMM dd yyyy". A
     * stored value that fails to parse gives false, which keeps the phone section hidden.
     */
    public final boolean canUpdatePhoneNumber() {
        String nextPhoneNumberUpdate = HotComicApplication.getStore()
                .getString("NEXT_PHONE_NUMBER_UPDATE_DATE");
        if (nextPhoneNumberUpdate == null || nextPhoneNumberUpdate.equals("")) {
            return true;
        }
        Date nextUpdateDate;
        boolean canUpdate = false;
        try {
            // SimpleDateFormat(String) uses the default locale, so the stored month name must
            // parse in that locale.
            nextUpdateDate = new SimpleDateFormat("MMMM dd yyyy").parse(nextPhoneNumberUpdate);
            // The after check is strict, so on the stored day itself the update is still refused.
            canUpdate = BaseActivity.currentDate.after(nextUpdateDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return canUpdate;
    }

    /**
     * Refreshes the UI - coin history, next payout date, free coin button and phone number section,
     * then loads the user's withdraw status
     */

    public final void refreshWithdrawUi() {
        // The model is reloaded on every refresh and must be non-null, because the phone field
        // below is filled from it.
        loginModel = AppStateUtil.getLoginUser();
        // The history list is replaced only when cached history exists; otherwise the previous
        // adapter stays in place.
        if (AppStateUtil.getCoinHistory() != null) {
            ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(WithdrawActivity.this,
                    R.layout.coin_history_item, AppStateUtil.getCoinHistory());
            coinHistoryList.setAdapter(arrayAdapter);
        }
        String nextPayoutDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd yyyy");
            Date currentDateParsed = simpleDateFormat.parse(BaseActivity.currentTimeText);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDateParsed);
            // Setting the day past the month's last day relies on lenient Calendar rollover. On
            // the 15th of a 30-day month the day becomes 31, which resolves to the 1st of the next
            // month. No first-of-month check is made here, so the label always names the following
            // month's 1st.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
            nextPayoutDate = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException parseE) {
            parseE.printStackTrace();
        }
        withdrawDateText.setText(String.format("Pencairan Berikutnya %s", nextPayoutDate));
        String dailyRewardsDate = HotComicApplication.getStore().getString("DAILY_REWARDS_DATE_CODE_KEY");
        // The free-coin button is disabled when the stored daily-reward date matches today's text.
        // An empty stored value leaves it enabled.
        if (!(dailyRewardsDate.equalsIgnoreCase("")) && BaseActivity.currentTimeText.equalsIgnoreCase(dailyRewardsDate)) {
            // Both the tint and the enabled flags change only on Lollipop and newer, since
            // setBackgroundTintList needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                freeCoinButton.setBackgroundTintList(
                        ContextCompat.getColorStateList(WithdrawActivity.this, R.color.darkitem));
                freeCoinButton.setEnabled(false);
                freeCoinButton.setClickable(false);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                freeCoinButton.setBackgroundTintList(
                        ContextCompat.getColorStateList(WithdrawActivity.this, R.color.colorbuttonnav));
                freeCoinButton.setEnabled(true);
                freeCoinButton.setClickable(true);
            }
        }
        LinearLayout phoneNumberLayout = findViewById(R.id.phone_number_action_container);
        TextView editPhoneButton = findViewById(R.id.edit_phone_number_btn);
        TextView updatePhoneButton = findViewById(R.id.update_phone_number_btn);
        EditText phoneNumberEdit = findViewById(R.id.etUpdatePhoneNumber);
        UserService userService = new UserService(this);
        phoneNumberEdit.setText(loginModel.getPhoneNumber());

        // The whole phone section, including the edit and update buttons, is hidden until the next
        // allowed update date has passed.
        if (!canUpdatePhoneNumber()) {
            phoneNumberLayout.setVisibility(View.GONE);
        } else {
            phoneNumberLayout.setVisibility(View.VISIBLE);
            editPhoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is toggled first and its new state is read after, so exactly one
                    // of the two blocks below runs per click.
                    phoneNumberEdit.setEnabled(!phoneNumberEdit.isEnabled());
                    if (phoneNumberEdit.isEnabled()) {
                        editPhoneButton.setText("Cancel");
                        phoneNumberEdit.requestFocus();
                        // The keyboard is requested 200 ms after the focus request instead of at
                        // once.
                        phoneNumberEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                keyboard.showSoftInput(phoneNumberEdit, 0);
                            }
                        }, 200);
                        updatePhoneButton.setVisibility(View.VISIBLE);
                    }
                    if (!phoneNumberEdit.isEnabled()) {
                        editPhoneButton.setText("Edit");
                        phoneNumberEdit.clearFocus();
                        // Leaving edit mode hides the keyboard and the update button again, and
                        // leaves the typed text in the field.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(phoneNumberEdit.getWindowToken(), 0);
                        updatePhoneButton.setVisibility(View.GONE);
                    }
                }
            });
        }


        // WithdrawStatusCallback dismisses this dialog on both success and error.
        showProgressDialog("Loading...");
        LoginApi apiService = new LoginApi(this);
        // The callback receives the phone views and the user service so it can attach the update
        // listener once fresh user data arrives.
        WithdrawStatusCallback withdrawStatusCallback = new WithdrawStatusCallback(this, updatePhoneButton, phoneNumberEdit, userService, editPhoneButton, phoneNumberLayout);
        apiService.refreshAccessToken(new MeRequestTask(apiService, withdrawStatusCallback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        coinHistoryList = findViewById(R.id.coin_history_lv);
        totalCoinsText = findViewById(R.id.total_coin_tv);
        withdrawButton = findViewById(R.id.withdraw_btn);

        withdrawCoinsText = findViewById(R.id.withdraw_coins_tv);
        withdrawDateText = findViewById(R.id.withdraw_date_tv);
        withdrawConfirmationLayout = findViewById(R.id.withdraw_confirmation_ll);
        freeCoinButton = findViewById(R.id.free_coin_btn);

        // Both buttons share onClick, which dispatches on the view id.
        withdrawButton.setOnClickListener(WithdrawActivity.this);
        freeCoinButton.setOnClickListener(WithdrawActivity.this);

        // Rewarded video is initialized here, before any free-coin click checks Appodeal.isLoaded.
        Appodeal.initialize(WithdrawActivity.this, WithdrawActivity.this.getString(R.string.appodeal_id), Appodeal.REWARDED_VIDEO, false);

        // Runs last because it uses every view bound above.
        refreshWithdrawUi();
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.withdraw_btn:
                // A new AdminApi refreshes its token with a WithdrawStatusRequester whose result
                // goes to WithdrawSuccessCallback. The dialog shown here is not closed anywhere in
                // this class.
                showProgressDialog("Loading...");
                AdminApi adminService = new AdminApi(this);
                adminService.refreshAccessToken(new WithdrawStatusRequester(adminService, new WithdrawSuccessCallback(this)));
                break;
            case R.id.free_coin_btn:

                // When no ad is loaded, only a toast ("Iklan Belum Tersedia.") is shown.
                if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                    Appodeal.show(WithdrawActivity.this, Appodeal.REWARDED_VIDEO);
                } else {
                    Toast.makeText(this, "Iklan Belum Tersedia.", Toast.LENGTH_SHORT).show();
                }

                // The rewarded-video callbacks are registered again on every free-coin click,
                // after the show call, whether or not an ad was shown.
                Appodeal.setRewardedVideoCallbacks(new WithdrawRewardedVideoCallbacks(this));
                break;
        }

    }
}
