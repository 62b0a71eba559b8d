/*
 * Applies fresh user data from the account request to WithdrawActivity. It closes the progress
 * dialog and shows the coin total. It then sets the withdraw button's state from the withdraw
 * status, a 20000-coin minimum and whether today is the payout day. Pending blocks withdrawing
 * outright, and any other status goes through the coin and date checks, so the callback enables
 * the button only with at least 20000 coins on the 1st of the month. It also attaches the phone
 * update listener when the activity allows a phone change, and on error it only closes the dialog
 * and shows a toast.
 */
package com.belradex.hotcomic.activities;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;

import app.db.dao.ResponseCallback;
import app.api.UserService;
import app.ui.BaseActivity;
import app.ui.WithdrawPhoneClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.widget.Toast;
import com.android.volley.VolleyError;

public class WithdrawStatusCallback implements ResponseCallback {

    public final WithdrawActivity withdrawActivity;
    /**
     * These are view references passed in by refreshWithdrawUi. The callback object itself is
     * handed to WithdrawPhoneClickListener, which can reach them through these public fields.
     */
    public final TextView updatePhoneButton;
    public final EditText phoneNumberEdit;
    public final UserService userService;
    public final TextView editPhoneButton;
    public final LinearLayout phoneNumberLayout;

    public WithdrawStatusCallback(WithdrawActivity withdrawActivity, TextView updatePhoneButton,
                                  EditText phoneNumberEdit, UserService userService,
                                  TextView editPhoneButton, LinearLayout phoneNumberLayout) {
        this.withdrawActivity = withdrawActivity;
        this.updatePhoneButton = updatePhoneButton;
        this.phoneNumberEdit = phoneNumberEdit;
        this.userService = userService;
        this.editPhoneButton = editPhoneButton;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    @Override
    public void onSuccess(Object responseData) {
        // The response is cast without a check, so it must be a LoginModel.
        LoginModel loginModel = (LoginModel) responseData;
        // The dialog is dismissed first so it closes before any of the UI updates below run.
        withdrawActivity.dismissProgressDialog();
        withdrawActivity.totalCoinsText.setText(String.valueOf(loginModel.getTotalCoins()));
        String nextPayoutDate;
        // A null status counts as neither Pending nor Approved.
        if (loginModel.getWithdrawStatus() != null &&
                loginModel.getWithdrawStatus().equalsIgnoreCase("Pending")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                withdrawActivity.withdrawButton.setBackgroundTintList(
                        ContextCompat.getColorStateList(withdrawActivity,
                                R.color.darkitem));
            }
            withdrawActivity.withdrawButton.setEnabled(false);
            withdrawActivity.withdrawButton.setClickable(false);

            // The confirmation layout is shown only for Pending and hidden for Approved; any other
            // status leaves it as it was.
            withdrawActivity.withdrawConfirmationLayout.setVisibility(View.VISIBLE);
        } else {
            if (loginModel.getWithdrawStatus() != null &&
                    loginModel.getWithdrawStatus().equalsIgnoreCase("Approved")) {
                withdrawActivity.withdrawConfirmationLayout.setVisibility(View.GONE);
                // Zero withdrawn coins keeps the previous text; for example, 5000 shows "-5000
                // Coins".
                if (loginModel.getWithDrawCoins() != 0) {
                    withdrawActivity.withdrawCoinsText.
                            setText(new StringBuilder("-").append(loginModel.getWithDrawCoins())
                                    .append(" Coins").toString());
                }
            }

            // The enabled tint is applied first and then overridden by the coin and date checks
            // below. The enabled flags are set only inside those checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                withdrawActivity.withdrawButton.setBackgroundTintList(
                        ContextCompat.getColorStateList(withdrawActivity,
                                R.color.colorbuttonnav));
            }

            int totalCoins = loginModel.getTotalCoins();

            // Below 20000 coins withdrawing is blocked whatever the date; for example, 19999
            // disables the button.
            if (totalCoins < 20000) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    withdrawActivity.withdrawButton.setBackgroundTintList(
                            ContextCompat.getColorStateList(withdrawActivity,
                                    R.color.darkitem));
                    withdrawActivity.withdrawButton.setEnabled(false);
                    withdrawActivity.withdrawButton.setClickable(false);
                }
            } else {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd yyyy");
                    Date currentDateParsed = simpleDateFormat.parse(BaseActivity.currentTimeText);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDateParsed);
                    // Unless today is the first of the month, the payout day is the first of next month
                    if (calendar.get(Calendar.DAY_OF_MONTH) != 1) {
                        // Lenient rollover makes day 32 of a 31-day month resolve to the next
                        // month's 1st.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
                    }
                    nextPayoutDate = simpleDateFormat.format(calendar.getTime());
                } catch (ParseException parseE) {
                    parseE.printStackTrace();
                    // On a parse failure the date stays null, and equalsIgnoreCase(null) returns
                    // false, so the button ends up disabled.
                    nextPayoutDate = null;
                }
                // Any day other than the 1st is moved to the next month, so this match can hold
                // only on the 1st. Even then it needs currentTimeText to format back to the same
                // text.
                if (BaseActivity.currentTimeText.
                        equalsIgnoreCase(nextPayoutDate)) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        withdrawActivity.withdrawButton.setBackgroundTintList(
                                ContextCompat.getColorStateList(withdrawActivity, R.color.colorbuttonnav));
                        withdrawActivity.withdrawButton.setEnabled(true);
                        withdrawActivity.withdrawButton.setClickable(true);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        withdrawActivity.withdrawButton.setBackgroundTintList(
                                ContextCompat.getColorStateList(withdrawActivity, R.color.darkitem));
                        withdrawActivity.withdrawButton.setEnabled(false);
                        withdrawActivity.withdrawButton.setClickable(false);
                    }
                }
            }

        }
        // The update listener is attached only when a phone change is allowed, and it uses the
        // user model just received.
        if (withdrawActivity.canUpdatePhoneNumber()) {
            updatePhoneButton.setOnClickListener(new WithdrawPhoneClickListener(this, loginModel));
        }
    }

    @Override
    public void onError(VolleyError error) {
        // The dialog is closed on failure too, and the withdraw button is left unchanged.
        withdrawActivity.dismissProgressDialog();
        Toast.makeText(withdrawActivity, R.string.error_occured, Toast.LENGTH_SHORT).show();
    }
}
