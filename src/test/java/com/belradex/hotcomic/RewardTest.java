/*
 * Tests the rewarded video on the home page. A watched video draws an amount from the reward
 * settings, adds it to the user's coins on the backend and on screen, and records it in the coin
 * history. It also sets the next reward time half an hour after the network time, so the button is
 * hidden on the next resume. The second test covers a video closed early and an empty settings
 * list.
 */
package com.belradex.hotcomic;

import android.view.View;

import com.belradex.hotcomic.helper.HotComicApplication;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;

import app.comic.screens.HomeFragment;
import app.comic.screens.HomeRewardedVideoCallbacks;
import app.ui.BaseActivity;
import app.ui.dialog.AppStateUtil;

import static org.junit.Assert.*;

public class RewardTest extends PageTest {
    @Test
    public void rewardedVideoAwardsCoinsAndHidesTheButtonForHalfAnHour() throws Exception {
        HomeFragment home = page("ayu@example.com", 0);
        settle();
        // The next reward time is measured from BaseActivity.currentDate, so the test waits until
        // the time sync has set it.
        assertTrue(idleUntil(() -> BaseActivity.currentDate != null));
        assertEquals(View.VISIBLE, home.rewardFab.getVisibility());

        home.rewardFab.performClick();
        settle();
        int total = backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("totalCoins").getAsInt();
        // The user starts with 1500 coins, so a total of 1530, for example, means an award of 30.
        // The default settings keep that award between 5 and 50.
        int award = total - 1500;
        assertTrue(award >= 5 && award <= 50);
        assertEquals(String.valueOf(total), home.coinText.getText().toString());
        assertEquals(Collections.singletonList(award), AppStateUtil.getCoinHistory());
        assertEquals("Selamat Kamu Mendapatkan " + award + " coins.", ShadowToast.getTextOfLatestToast());
        String next = HotComicApplication.getStore().getString("NEXT_GET_REWARD_DATE");
        // The stored date is text in the shown pattern, where kk is the 1 to 24 hour field. 30 *
        // 60000 ms is half an hour.
        assertEquals(BaseActivity.currentDate.getTime() + 30 * 60000,
                new SimpleDateFormat("MMMM dd yyyy kk:mm:ss").parse(next).getTime());

        // Pausing and resuming makes the page read the stored next reward time again, and that
        // time is still ahead.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, home.rewardFab.getVisibility());
    }

    @Test
    public void rewardNeedsAWatchedVideoAndDrawsUpToTheMaximum() {
        // one setting whose bounds meet: its one amount is drawn
        backend.data().getAsJsonObject("rewardShuffleSetting").add("value",
                JsonParser.parseString("[{\"name\": \"fixed\", \"min\": 20, \"max\": 20}]"));
        HomeFragment home = page("ayu@example.com", 0);
        settle();
        assertTrue(idleUntil(() -> BaseActivity.currentDate != null));

        // a video closed before its end gives nothing
        new HomeRewardedVideoCallbacks(home).onRewardedVideoClosed(false);
        settle();
        assertNull(AppStateUtil.getCoinHistory());

        home.rewardFab.performClick();
        settle();
        // 1500 plus the only amount that can be drawn, 20, gives 1520.
        assertEquals("1520", home.coinText.getText().toString());
        assertEquals(Collections.singletonList(20), AppStateUtil.getCoinHistory());

        // no setting to draw from: no coins, and the failure is told
        home.rewardSettings.clear();
        new HomeRewardedVideoCallbacks(home).onRewardedVideoClosed(true);
        settle();
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
        // The failure leaves the coin history as it was.
        assertEquals(Collections.singletonList(20), AppStateUtil.getCoinHistory());
    }
}
