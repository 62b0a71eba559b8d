/*
 * Google sign-in screen. onCreate sets up the update manager, goes full screen, loads an image
 * with Glide and builds a GoogleSignInClient that asks for an ID token and the email. A tap on the
 * login button swaps the button for a progress bar and starts the sign-in intent under request
 * code 1234. onActivityResult reads the account for that code and passes its email to
 * LoginApi.loginByEmail with a LoginResponseHandler, or restores the button on failure or cancel.
 * Every onResume also checks the network and shows a retry dialog while offline.
 */
package com.belradex.hotcomic.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belradex.hotcomic.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import app.api.LoginApi;
import app.db.dao.ResultCallback;
import app.ui.LoginResponseHandler;
import app.ui.dialog.AppStateUtil;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.model.ApiResponse;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultCode = 0;
    public GoogleSignInClient signInClient;

    public MaterialButton loginButton;
    public ProgressBar progressBar;
    public ImageView butterflyImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One manager is kept in a static field; it is created with this activity only the first
        // time, and later launches reuse it.
        if (InAppUpdateManager.i_3 == null) {
            InAppUpdateManager.i_3 = new InAppUpdateManager(this, 9);
        }
        InAppUpdateManager inAppUpdateManager = InAppUpdateManager.i_3;
        inAppUpdateManager.e = true;
        inAppUpdateManager.d_3 = i.a.a.a.a.a.IMMEDIATE;
        inAppUpdateManager.j();
        // The window feature and fullscreen flags are set before setContentView, because
        // requesting a feature after content is added throws AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_login);
        butterflyImage = findViewById(R.id.butterly);
        Glide.with(this).load(R.drawable.buterfly).into(butterflyImage);

        // sign-in options: the default sign-in plus an ID token for the web client
        String webClientId = getString(R.string.default_web_client_id);
        // The ID token is requested for the web client id from resources. requestEmail is needed
        // because the email is what onActivityResult sends to the login API.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId).requestEmail().build();
        signInClient = GoogleSignIn.getClient(this, gso);
        loginButton = findViewById(R.id.login_button);
        progressBar = findViewById(R.id.progress_bar);
        loginButton.setOnClickListener(this);
        // Start state: button shown and progress bar hidden. onClick and onActivityResult switch
        // between the two.
        loginButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Does nothing when connected. When offline it shows a cancel/retry dialog: retry runs the
     * check again, which shows the dialog again if the device is still offline. Any other answer
     * calls finishAffinity, which closes this task's activities.
     */
    public final void showConnectionDialog() {
        if (!AppStateUtil.isNetworkConnected(this))
            DialogUtils.showDialog(LoginActivity.this,
                    getString(R.string.error_occured), DialogUtils.ButtonType.CANCEL_RETRY, new ResultCallback() {
                        @Override
                        public void onResult(@NotNull ApiResponse result) {
                            if (result == ApiResponse.RETRY) {
                                showConnectionDialog();
                            } else {
                                finishAffinity();
                            }
                        }
                    });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the Google sign-in screen.
        showConnectionDialog();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1234 matches the code used in onClick; other request codes are ignored here.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {

                    // getResult throws ApiException when sign-in failed, which lands in the catch
                    // below.
                    account = task.getResult(ApiException.class);
                    if (account != null) {
                        LoginApi loginApi = new LoginApi(this);
                        // Only the email is sent; what happens after login is left to
                        // LoginResponseHandler.
                        loginApi.loginByEmail(account.getEmail(), new LoginResponseHandler(this));
                    }


                } catch (ApiException e) {
                    Log.d("google-sign", "signInResult:failed code=" + e.getStatusCode());

                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                    loginButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Set from the sign-in result in onActivityResult.
     */
    public GoogleSignInAccount account;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                // The code 1234 ties this launch to the check in onActivityResult.
                startActivityForResult(signInClient.getSignInIntent(), 1234);
                break;
        }
    }


}
