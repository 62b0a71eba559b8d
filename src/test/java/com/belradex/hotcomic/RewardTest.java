package com.belradex.hotcomic;

import android.view.View;

import com.belradex.hotcomic.helper.HotComicApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;

import app.comic.screens.HomeFragment;
import app.ui.BaseActivity;
import app.ui.dialog.AppStateUtil;

import static org.junit.Assert.*;

public class RewardTest extends PageTest {
    @Test
    public void rewardedVideoAwardsCoinsAndHidesTheButtonForHalfAnHour() throws Exception {
        HomeFragment home = page("ayu@example.com", 0);
        settle();
        assertTrue(idleUntil(() -> BaseActivity.currentDate != null));
        assertEquals(View.VISIBLE, home.rewardFab.getVisibility());

        home.rewardFab.performClick();
        settle();
        int total = backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("totalCoins").getAsInt();
        int award = total - 1500;
        assertTrue(award >= 5 && award < 50);
        assertEquals(String.valueOf(total), home.coinText.getText().toString());
        assertEquals(Collections.singletonList(award), AppStateUtil.getCoinHistory());
        assertEquals("Selamat Kamu Mendapatkan " + award + " coins.", ShadowToast.getTextOfLatestToast());
        String next = HotComicApplication.getStore().getString("NEXT_GET_REWARD_DATE");
        assertEquals(BaseActivity.currentDate.getTime() + 30 * 60000,
                new SimpleDateFormat("MMMM dd yyyy kk:mm:ss").parse(next).getTime());

        controller.pause().resume();
        settle();
        assertEquals(View.GONE, home.rewardFab.getVisibility());
    }
}
