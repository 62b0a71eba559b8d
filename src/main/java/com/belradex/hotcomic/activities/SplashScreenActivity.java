/*
 * Decides where the app goes after launch. With the stored login flag set, it logs in again by the
 * saved user's email. A JSON reply has its user and access token saved and a SplashToMainThread
 * started, while a null reply or an error starts a SplashToLoginThread instead. Without the flag,
 * a plain thread waits two seconds and opens LoginActivity. Each resume also checks connectivity
 * and offers a retry or exit.
 */
package com.belradex.hotcomic.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.helper.HotComicApplication;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import app.api.LoginApi;
import app.db.dao.ResponseCallback;
import app.db.dao.ResultCallback;
import app.session.SessionManager;
import app.ui.SplashToLoginThread;
import app.ui.SplashToMainThread;
import app.ui.SplashUserTypeToken;
import app.ui.dialog.AppStateUtil;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.model.ApiResponse;
import app.ui.recycler.PreferencesManager;

import com.android.volley.VolleyError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    public static final int retryCode = 0;
    public ImageView butterflyImage;

    /**
     * A Retry choice checks again and may reshow the dialog; any other choice closes this activity
     * and those below it in the task through finishAffinity.
     */
    public final void checkConnectionAndRetry() {
        if (!AppStateUtil.isNetworkConnected(this)) {
            String message = getString(R.string.error_occured);
            DialogUtils.showDialog(
                    this, message, DialogUtils.ButtonType.CANCEL_RETRY,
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

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // enable disk persistence of the database before any other use
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        butterflyImage = findViewById(R.id.butterly);
        Glide.with(this).load(R.drawable.buterfly).into(butterflyImage);

        // Fails with a NullPointerException if the application store is not yet set, before any
        // preference is read.
        Objects.requireNonNull(HotComicApplication.store);
        boolean userTokenStore = PreferencesManager.prefs.getBoolean("IS_USER_LOGGED_IN", false);

        if (userTokenStore) {
            // The saved user is read for its email, so a set login flag assumes a stored user is
            // present.
            LoginModel userStore = AppStateUtil.getLoginUser();

            LoginApi loginAPI = new LoginApi(SplashScreenActivity.this);
            ResponseCallback handler = new SplashLoginCallback(this) {
                @Override
                public void onSuccess(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    if (jsonObject != null) {
                        GsonBuilder gsonBuilder =
                                new GsonBuilder();
                        // Date fields in the user object are read with this pattern.
                        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                        Gson gson = gsonBuilder.create();
                        Type type = new SplashUserTypeToken(this).getType();
                        String jsonString = jsonObject.optJSONObject("user").toString();
                        LoginModel user = gson.fromJson(jsonString, type);

                        // The parsed user is serialised again and stored with the login flag,
                        // replacing the earlier saved user.
                        String userToken = new Gson().toJson(user, LoginModel.class);
                        HotComicApplication.getStore().putString("USER_INFO_CODE_KEY", userToken);
                        HotComicApplication.getStore().putBoolean("IS_USER_LOGGED_IN", true);

                        String accessToken = jsonObject.optString("access_token");
                        SessionManager.saveAccessToken(SplashScreenActivity.this, accessToken);

                        new SplashToMainThread(this).start();
                    } else {
                        new SplashToLoginThread(this).start();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    new SplashToLoginThread(this).start();
                }
            };
            loginAPI.loginByEmail(userStore.getEmail(), handler);
        } else {
            // The wait runs on its own thread so the main thread stays free, and finish removes
            // the splash so back does not return to it. An interrupt only prints the trace and
            // leaves the splash on screen.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(2000);

                        Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkConnectionAndRetry();
    }
}
