/*
 * Screen that shows a remote terms page in a WebView with JavaScript and DOM storage enabled,
 * covered by a progress dialog until the page finishes loading.
 */
package com.belradex.hotcomic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class TermAndCondition extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_condition);

        // The dialog is cancelable, so the user can close it before loading ends; onPageFinished
        // then finds it not showing and skips dismiss.
        ProgressDialog progressDialog = new ProgressDialog(TermAndCondition.this);
        progressDialog.show();
        progressDialog.setMessage("Loading...");
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // This client is the one in effect when loading starts. It closes the dialog when a page
        // finishes and passes errors to the default handling.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // isShowing prevents a second dismiss when several pages or redirects finish.
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        webView.loadUrl("https://comics-app.example/terms.html");
    }
}
