/*
 * Click handler for the withdraw dialog's phone-number field. A blank field only shows a
 * "required" toast; otherwise the entered number goes to the user service with a callback. On
 * success, the callback stores the number in the login model and the app store and sets the next
 * allowed change to three days after BaseActivity.currentTimeText. It then clicks the withdraw
 * button if it is enabled and hides the confirmation layout. An error only shows a generic toast
 * and leaves stored data unchanged.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.activities.WithdrawStatusCallback;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.api.UpdatePhoneTask;
import app.api.UserService;
import app.db.dao.ResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

public class WithdrawPhoneClickListener implements View.OnClickListener {
    public final WithdrawStatusCallback dialogViews;
    public final LoginModel loginModel;

    public WithdrawPhoneClickListener(WithdrawStatusCallback dialogViews, LoginModel loginModel) {
        this.dialogViews = dialogViews;
        this.loginModel = loginModel;
    }

    @Override
    public void onClick(View v) {
        // toString never returns null, so only the emptiness test decides. Input made only of
        // spaces counts as filled.
        if (dialogViews.phoneNumberEdit.getText().toString() != null && !dialogViews.phoneNumberEdit.getText().toString().equals("")) {

            UserService userService = dialogViews.userService;
            String userId = loginModel.getUserId();
            String phoneNumber = dialogViews.phoneNumberEdit.getText().toString();
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The field is read again here, so the saved number is whatever the field
                    // holds when the response arrives, which may differ from what was sent.
                    loginModel.setPhoneNumber(dialogViews.phoneNumberEdit.getText().toString());
                    // The whole login model is serialized again with Gson and overwrites the user
                    // info stored under USER_INFO_CODE_KEY.
                    HotComicApplication.getStore().putString("USER_INFO_CODE_KEY", new com.google.gson.Gson().toJson(loginModel, LoginModel.class));

                    // BaseActivity.currentTimeText must be in this month-name pattern. A
                    // ParseException skips saving the next date, the withdraw click and the toast,
                    // though the phone number has already been stored above.
                    SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd yyyy");
                    try {
                        Date current = formatter.parse(BaseActivity.currentTimeText);
                        // Setting the date to the given date
                        Calendar c = Calendar.getInstance();
                        c.setTime(current);

                        // Number of Days to add
                        c.add(Calendar.DAY_OF_MONTH, 3);
                        // Calendar.add carries into the month and year, so three days past a
                        // month's end lands in the next month. Parsing and formatting use the same
                        // pattern in the device's default locale.
                        String output = formatter.format(c.getTime());

                        HotComicApplication.getStore().putString("NEXT_PHONE_NUMBER_UPDATE_DATE", output);
                        // The withdraw click is simulated only when the button is enabled; a
                        // disabled button is left untouched.
                        if (dialogViews.withdrawActivity.withdrawButton.isEnabled()) dialogViews.withdrawActivity.withdrawButton.performClick();
                        dialogViews.withdrawActivity.withdrawConfirmationLayout.setVisibility(View.GONE);
                        Toast.makeText(dialogViews.withdrawActivity, "Ubah nomor handphone berhasil, nomor handphone anda hanya bisa di ubah dalam 3 hari sekali.", Toast.LENGTH_LONG).show();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(dialogViews.withdrawActivity, R.string.error_occured, Toast.LENGTH_SHORT).show();
                }
            };

            // The update runs through userService, and this listener saves the number only on a
            // successful response.
            userService.refreshAccessToken(new UpdatePhoneTask(userService, userId, phoneNumber, callback));
        } else {
            Toast.makeText(dialogViews.withdrawActivity, "Nomor handphone wajib diisi.", Toast.LENGTH_SHORT).show();
        }
    }
}
