/*
 * Opens the announcement image popup when the announcement button is tapped and records that the
 * announcement was seen. The window size comes from the popup object: the full display, 80% by 60%
 * of the display, or its own stored size. The window is shown first, then wired to its close and
 * image listeners, then dimmed behind. Last, it saves the announcement URL, which HomeFragment
 * compares against so the popup opens on its own only once per URL.
 */
package app.comic.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belradex.hotcomic.R;

import g.e.a.a;
import g.e.a.b;
import g.e.a.c;

import app.ui.recycler.PreferencesManager;

public class AnnouncementPopupClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final c imagePopup;
    public final String url;

    public AnnouncementPopupClickListener(HomeFragment fragment, c imagePopup, String url) {
        this.fragment = fragment;
        this.imagePopup = imagePopup;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Reads the real display size in pixels; the popup's context must be an Activity or this
        // cast throws.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) imagePopup.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // With the i flag set, the window takes the whole display size.
        if (imagePopup.i) {
            imagePopup.b = new PopupWindow(imagePopup.c, width, height, true);
        } else if (imagePopup.e == 0 && imagePopup.f == 0) {
            // No explicit size: use 80% of the screen width and 60% of its height
            imagePopup.b = new PopupWindow(imagePopup.c, (int) (width * 0.8), (int) (height * 0.6), true);
        } else {
            // Passes f as the width and e as the height, matching PopupWindow's (view, width,
            // height, focusable) order.
            imagePopup.b = new PopupWindow(imagePopup.c, imagePopup.f, imagePopup.e, true);
        }
        // Must run before the dimming block below, since updateViewLayout only works on a view
        // already added to the window manager.
        imagePopup.b.showAtLocation(imagePopup.c, Gravity.CENTER, 0, 0);
        ImageView closeButton = imagePopup.c.findViewById(R.id.closeBtn);
        // When h is set the close icon is hidden, but it still gets its listener below.
        if (imagePopup.h) {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new a(imagePopup));
        // Only with g set does tapping the image itself get a listener.
        if (imagePopup.g) {
            imagePopup.d.setOnClickListener(new b(imagePopup));
        }

        // Dim the content behind the popup
        PopupWindow window = imagePopup.b;
        // Climbs from the content view to the window's root view, the one holding
        // WindowManager.LayoutParams. How many levels up depends on whether a background wraps the
        // content and on API 23+. A failed cast or null parent is caught, and the popup then stays
        // undimmed.
        try {
            View parent;
            if (window.getBackground() == null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    parent = (View) window.getContentView().getParent();
                } else {
                    parent = window.getContentView();
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                parent = (View) window.getContentView().getParent().getParent();
            } else {
                parent = (View) window.getContentView().getParent();
            }
            WindowManager windowManager = (WindowManager) window.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) parent.getLayoutParams();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // 0.3 darkens the content behind the popup by 30%.
            layoutParams.dimAmount = 0.3F;
            windowManager.updateViewLayout(parent, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored only after a real open, so HomeFragment's check stops calling performClick for
        // this same URL next time.
        PreferencesManager.getInstance(fragment.getActivity()).putString("announcement_url", url);
    }
}
