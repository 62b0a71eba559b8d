/*
 * Opens the home page as Ayu and checks coins, banners, the three comic lists, the native ad, and
 * the settings and share buttons. It also checks that pull to refresh fetches banners and lists
 * again. A second test checks that the announcement popup comes once per announcement URL across
 * resumes.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.widget.TextView;

import com.belradex.hotcomic.activities.WithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import app.comic.screens.HomeFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.shadow.api.Shadow.extract;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends PageTest {
    @Test
    public void homeShowsCoinsBannersListsAdAndItsButtons() {
        HomeFragment home = page("ayu@example.com", 0);
        settle();
        assertEquals("1500", home.coinText.getText().toString());
        assertEquals(3, home.bannerSlider.getAdapter().getCount());
        assertEquals("Echoes of the Valley", text(home.hotRecycler, 0, R.id.comic_name));
        assertEquals("Cafe on Rainy Street", text(home.latestRecycler, 0, R.id.comic_name));
        assertEquals("Ace Striker", text(home.comicRecycler, 0, R.id.comic_name));
        // The native ad appears after time passes on the main looper, so five seconds are run
        // before checking it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Ad", ((TextView) home.rootView.findViewById(R.id.native_ads_view)).getText().toString());

        home.settingButton.performClick();
        assertEquals(WithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.shareButton.performClick();
        // Share starts a chooser, and the text sent sits in the intent inside it.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("AYU7K2"));

        // pull to refresh: banners and lists come again from the server
        backend.data().getAsJsonArray("banners").add("files/banners/4.png");
        // Raising the fifth comic's view count to 5000 is expected to put Ace Striker first in the
        // hot list after the refresh.
        backend.data().getAsJsonArray("comics").get(4).getAsJsonObject().addProperty("viewCount", 5000);
        pull(home.swipeRefresh);
        settle();
        assertEquals(4, home.bannerSlider.getAdapter().getCount());
        assertEquals("Ace Striker", text(home.hotRecycler, 0, R.id.comic_name));
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void announcementPopsUpOncePerUrl() {
        page("ayu@example.com", 0);
        settle();
        assertEquals(1, popups());
        controller.pause().resume();
        settle();
        // Resuming with the same URL adds no second popup.
        assertEquals(1, popups());
        backend.data().getAsJsonObject("announcement").addProperty("url", "files/announcement-2.png");
        controller.pause().resume();
        settle();
        // The first popup was never closed, so a count of two means the new URL brought a new
        // popup.
        assertEquals(2, popups());
    }

    /** The announcement popups on screen. */
    private long popups() {
        // Counts shown views that contain a close button, across every window the activity's
        // window manager holds.
        return ((ShadowWindowManagerImpl) extract(main.getWindowManager())).getViews().stream()
                .filter(v -> v.findViewById(R.id.closeBtn) != null && v.isShown()).count();
    }
}
