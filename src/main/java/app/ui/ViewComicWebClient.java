/*
 * WebViewClient for the comic viewer that closes the activity's progress dialog once a page
 * finishes loading. Load errors get only the default WebViewClient handling.
 */
package app.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belradex.hotcomic.activities.ViewComicActivity;

public class ViewComicWebClient extends WebViewClient {
    public final ViewComicActivity activity;

    public ViewComicWebClient(ViewComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog is dismissed only while it is showing, so later page-finished events leave it
        // alone.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
