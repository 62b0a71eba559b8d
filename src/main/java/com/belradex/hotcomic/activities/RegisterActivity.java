/*
 * Collects registration details, prefilling name and email from the launching intent's extras and
 * taking a phone number and an optional referral code from the user. A press of the register
 * button shows a progress dialog and rejects an empty phone number. Otherwise it posts the number
 * as JSON to the validate-phone-number endpoint built by LoginApi. The reply goes to a
 * LoginSuccessListener wrapping a RegisterRequestHandler that holds the dialog, phone number,
 * LoginApi and referral code, so the flow continues there. Each resume checks connectivity first.
 */
package com.belradex.hotcomic.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.belradex.hotcomic.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import app.api.LoginApi;
import app.api.LoginNoOpErrorListener;
import app.api.LoginSuccessListener;
import app.db.dao.ResultCallback;
import app.ui.RegisterRequestHandler;
import app.ui.dialog.AppStateUtil;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.model.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    public static final int retryCode = 0;
    public ImageView butterflyImage;

    public Bundle extras;
    public TextInputEditText nameInput, emailInput, phoneInput;
    public TextInputEditText referralInput;
    public Button registerButton;

    /**
     * Acts only when offline: a Retry choice checks again and may show the dialog once more, and
     * any other choice calls finishAffinity, closing this activity and those below it in the task.
     * With the network up nothing is shown.
     */
    public final void checkConnectionAndRetry() {
        if (!AppStateUtil.isNetworkConnected(this)) {
            String message = getString(R.string.error_occured);
            DialogUtils.showDialog(
                    this, message,
                    DialogUtils.ButtonType.CANCEL_RETRY,
                    new ResultCallback() {
                        @Override
                        public void onResult(@NotNull ApiResponse result) {
                            if (result == ApiResponse.RETRY) {
                                checkConnectionAndRetry();
                            } else {
                                // exit
                                finishAffinity();
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which Android otherwise
        // rejects.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register);

        butterflyImage = findViewById(R.id.butterly);
        Glide.with(this).load(R.drawable.buterfly).into(butterflyImage);

        registerButton = findViewById(R.id.register_button);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is shown before input is checked, so every early exit below has to
                // dismiss it.
                final ProgressDialog progressDialog = new ProgressDialog(RegisterActivity.this);
                progressDialog.show();
                progressDialog.setMessage("Loading...");
                progressDialog.setMax(100);
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);

                String phoneNumber = phoneInput.getText().toString().trim();
                String referralCode = referralInput.getText().toString().trim();
                // trim makes a number of only spaces count as empty.
                if (phoneNumber == null || phoneNumber.equals("")) {
                    Toast.makeText(RegisterActivity.this, "Phone Number wajib di isi.", Toast.LENGTH_SHORT).show();
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    return;
                }

                LoginApi loginAPI = new LoginApi(RegisterActivity.this);
                RegisterRequestHandler requestHandler = new RegisterRequestHandler(
                        RegisterActivity.this, progressDialog, phoneNumber, loginAPI, referralCode);
                String validatePhoneURI = "validate-phone-number";
                String validatePhoneURL = loginAPI.buildUrl(validatePhoneURI);

                try {
                    JSONObject jObject = new JSONObject();
                    jObject.put("phone_number", phoneNumber);

                    JsonObjectRequest validatePhoneRequest =
                            new JsonObjectRequest(Request.Method.POST, validatePhoneURL, jObject,
                                    new LoginSuccessListener(loginAPI, requestHandler),
                                    new LoginNoOpErrorListener(loginAPI));

                    // The request goes onto the queue held by this LoginApi instance, and its
                    // success listener receives the handler built above.
                    loginAPI.queueHolder.addToRequestQueue(validatePhoneRequest);
                } catch (JSONException e) {
                }
            }
        });

        // The launching intent must carry extras, since getExtras returns null without them and
        // the setText calls below would then throw. The inputs are looked up after the click
        // listener is set, which works because clicks only arrive after onCreate returns.
        extras = getIntent().getExtras();
        nameInput = findViewById(R.id.input_name);
        emailInput = findViewById(R.id.input_email);
        phoneInput = findViewById(R.id.input_phone_number);
        referralInput = findViewById(R.id.input_referral_code);

        nameInput.setText(extras.getString("name"));
        emailInput.setText(extras.getString("email"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after every return to the screen, so losing the network while away brings up the
        // retry dialog.
        checkConnectionAndRetry();
    }
}
