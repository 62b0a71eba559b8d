package com.belradex.hotcomic.activities;

import android.accounts.Account;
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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import app.api.LoginApi;
import app.db.dao.ResultCallback;
import app.ui.LoginResponseHandler;
import app.ui.dialog.AppStateUtil;
import app.comic.core.util.RetryDialog;

import g.i.a.a.e_2;
import g.k.b.e.b.i.r;
import g.k.b.e.i.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    public g.k.b.e.a.a.f.b signInClient;

    public MaterialButton loginButton;
    public ProgressBar progressBar;
    public ImageView butterflyImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (InAppUpdateManager.i_3 == null) {
            InAppUpdateManager.i_3 = new InAppUpdateManager(this, 9);
        }
        InAppUpdateManager inAppUpdateManager = InAppUpdateManager.i_3;
        inAppUpdateManager.e = true;
        inAppUpdateManager.d_3 = i.a.a.a.a.a.IMMEDIATE;
        inAppUpdateManager.j();
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_login);
        butterflyImage = (ImageView) findViewById(R.id.butterly);
        Glide.with(this).load(R.drawable.buterfly).into(butterflyImage);

        // sign-in options: the default sign-in plus an ID token for the web client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f;
        String serverClientId = defaultOptions.g_4;
        Account selectedAccount = defaultOptions.c;
        String hostedDomain = defaultOptions.h;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.w(defaultOptions.i);
        String logSessionId = defaultOptions.j;
        String webClientId = getString(R.string.default_web_client_id);
        r.h(webClientId);
        r.b(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.l);
        if (scopes.contains(GoogleSignInOptions.o)) {
            Scope redundantScope = GoogleSignInOptions.n;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        if (selectedAccount == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.m);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), selectedAccount, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        signInClient = new g.k.b.e.a.a.f.b(this, gso);
        loginButton = findViewById(R.id.login_button);
        progressBar = findViewById(R.id.progress_bar);
        loginButton.setOnClickListener(this);
        loginButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    public final void showConnectionDialog() {
        if (AppStateUtil.isNetworkConnected(this))
            RetryDialog.show(LoginActivity.this,
                    getString(R.string.error_occured), RetryDialog.DialogButtons.CANCEL_RETRY, new ResultCallback() {
                        @Override
                        public void onResult(@NotNull RetryDialog.ApiResponse result) {
                            if (result == RetryDialog.ApiResponse.RETRY) {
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
        showConnectionDialog();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                i_2<GoogleSignInAccount> task = e_2.H(data);
                try {

                    account = task.m(g.k.b.e.b.h.b.class);
                    if (account != null) {
                        LoginApi loginApi = new LoginApi(this);
                        loginApi.loginByEmail(account.d, new LoginResponseHandler(this));
                    }


                } catch (g.k.b.e.b.h.b e) {
                    Log.d("google-sign", "signInResult:failed code=" + e.a.b);

                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                    loginButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

        }
    }

    public GoogleSignInAccount account;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                startActivityForResult(signInClient.g(), 1234);
                break;
        }
    }


}
