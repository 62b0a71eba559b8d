/*
 * Opens the about, help and licence screens and checks their texts and the two clickable rows on
 * the about screen. It then checks that the terms and privacy screens load their page with
 * JavaScript on, under a loading dialog that closes when the page finishes.
 */
package com.belradex.hotcomic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InfoScreensTest extends AppTest {
    /** The shown view whose text is the given one, or null. */
    static TextView find(View view, String text) {
        // Depth-first: a view is checked before its children and children in order, so the first
        // match in that order is returned; a leaf that is not a matching TextView gives null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View content(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    @Test
    public void aboutHelpAndLicenceScreensShowTheirContent() {
        Activity about = start(AboutUs.class, new Intent());
        assertNotNull(find(content(about), "Version 1.0"));
        assertNotNull(find(content(about), "CONNECT WITH US!"));
        // Built with the current year, so the text must match the year the test runs in.
        String copyright = "Copyright " + Calendar.getInstance().get(Calendar.YEAR) + " Example Studio";
        ((View) find(content(about), copyright).getParent()).performClick();
        assertEquals(copyright, ShadowToast.getTextOfLatestToast());
        ((View) find(content(about), about.getString(R.string.about_description_googleplay)).getParent()).performClick();
        // Tapping the Google Play row starts an activity whose data is the store page for the
        // app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.belradex.hotcomic",
                shadowOf(about).getNextStartedActivity().getDataString());

        assertNotNull(find(content(start(Help.class, new Intent())), "Help"));
        assertFalse(start(LicenseBuilder.class, new Intent()).isFinishing());
    }

    @Test
    public void termsAndPrivacyLoadTheirPageUnderALoadingDialog() {
        for (Class<? extends Activity> type : java.util.List.of(TermAndCondition.class, PrivacyAndPolicy.class)) {
            Activity screen = start(type, new Intent());
            // The newest dialog right after start is the loading one the screen opened.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            WebView page = screen.findViewById(R.id.webView);
            assertTrue(page.getSettings().getJavaScriptEnabled());
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.endsWith(type == TermAndCondition.class ? "/terms.html" : "/privacy.html"));
            // Robolectric's WebView loads nothing, so the test calls onPageFinished itself to act
            // out the end of the load.
            shadowOf(page).getWebViewClient().onPageFinished(page, url);
            assertFalse(loading.isShowing());
        }
    }
}
