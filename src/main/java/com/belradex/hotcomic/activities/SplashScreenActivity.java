package com.belradex.hotcomic.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.helper.HotComicApplication;

import f.b.c.h_2;

import app.api.LoginApi;
import app.db.dao.ResponseCallback;
import app.db.dao.ResultCallback;
import app.session.SessionManager;
import app.ui.SplashToLoginThread;
import app.ui.SplashToMainThread;
import app.ui.SplashUserTypeToken;
import app.ui.dialog.AppStateUtil;
import app.ui.dialog.DialogUtils;
import app.ui.recycler.PreferencesManager;

import g.k.d.q.d;
import g.k.e.k_2;
import g.k.e.l_2;

import java.lang.reflect.Type;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class SplashScreenActivity extends h_2 {

    public static final int retryCode = 0;
    public ImageView butterflyImage;

    public final void checkConnectionAndRetry() {
        if (AppStateUtil.isNetworkConnected(this)) {
            String message = getString(2131822529);
            DialogUtils.showDialog(
                    this, message, DialogUtils.ButtonType.CANCEL_RETRY,
                    new ResultCallback() {
                        @Override
                        public void onResult(@NotNull DialogUtils.ApiResponse result) {
                            if (result == DialogUtils.ApiResponse.RETRY) {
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

        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash_screen);

        // enable disk persistence of the database before any other use
        g.k.d.q.h_2 firebaseDb = g.k.d.q.h_2.a();
        synchronized (firebaseDb) {
            if (firebaseDb.c != null) {
                throw new d("Calls to " + "setPersistenceEnabled"
                        + "() must be made before any other usage of FirebaseDatabase instance.");
            }
            g.k.d.q.u.h_2 databaseConfig = firebaseDb.b;
            synchronized (databaseConfig) {
                if (databaseConfig.i) {
                    throw new d("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                databaseConfig.g_4 = true;
            }
        }

        butterflyImage = findViewById(R.id.butterly);
        g.d.a.b.e(this).i(R.drawable.buterfly).w(butterflyImage);

        Objects.requireNonNull(HotComicApplication.store);
        boolean userTokenStore = PreferencesManager.preferences.getBoolean("IS_USER_LOGGED_IN", false);

        if (userTokenStore) {
            LoginModel userStore = AppStateUtil.getLoginUser();

            LoginApi loginAPI = new LoginApi(SplashScreenActivity.this);
            ResponseCallback handler = new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    if (jsonObject != null) {
                        l_2 gsonBuilder =
                                new l_2();
                        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
                        k_2 gson = gsonBuilder.a();
                        Type type = new SplashUserTypeToken(this).b;
                        String jsonString = jsonObject.optJSONObject("user").toString();
                        LoginModel user = (LoginModel) gson.e(jsonString, type);

                        String userToken = new k_2().k(user, LoginModel.class);
                        HotComicApplication.getStore().putString("USER_INFO_CODE_KEY", userToken);
                        HotComicApplication.getStore().putBoolean("IS_USER_LOGGED_IN", true);

                        String accessToken = jsonObject.optString("access_token");
                        SessionManager.saveAccessToken(SplashScreenActivity.this, accessToken);

                        new SplashToMainThread(this).start();
                    } else {
                        new SplashToLoginThread(this).start();
                    }
                }
            };
            loginAPI.loginByEmail(userStore.getEmail(), handler);
        } else {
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
