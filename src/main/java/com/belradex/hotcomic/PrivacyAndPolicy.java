/*
 * Shows a web page in the layout's WebView while a cancelable progress dialog covers the loading
 * time. The dialog is dismissed from the client's onPageFinished callback, so the client must be
 * set before loadUrl is called.
 */
package com.belradex.hotcomic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyAndPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_and_policy);

        // Declared final so the anonymous client below can capture it and dismiss it when the page
        // finishes.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("Loading...");
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        WebView view = findViewById(R.id.webView);
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(new WebViewClient());
        view.getSettings().setDomStorageEnabled(true);
        view.setWebViewClient(new WebViewClient());
        // Each setWebViewClient call replaces the one before, so only this anonymous client
        // receives callbacks.
        view.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                // The check skips dismissing when the user has already cancelled the dialog, which
                // setCancelable(true) allows.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });

        view.loadUrl("https://policy.example/privacy.html");
    }
}
