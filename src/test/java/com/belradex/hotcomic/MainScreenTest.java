/*
 * Signs a seeded user in, changes that user's coin total on the backend, and starts MainActivity.
 * It then checks four things: resuming issues a new access token and stores the server's copy of
 * the user, each bottom navigation item selects its pager page, the chapter database answers, and
 * two back presses a second apart finish the activity. The sign-in state and the backend's JSON
 * data come from AppTest, and the first stored user is the one signed in.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.view.KeyEvent;

import com.belradex.hotcomic.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.AppStateUtil;

import static org.junit.Assert.*;

public class MainScreenTest extends AppTest {
    @Test
    public void pagesRefreshedUserDatabaseAndBackTwiceToExit() {
        signIn("ayu@example.com");
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("totalCoins", 2222); // changed on the server since the sign-in
        MainActivity main = start(MainActivity.class, new Intent());
        // on resume: new-access-token, then me; the server's user is stored
        assertTrue(idleUntil(() -> AppStateUtil.getLoginUser().getTotalCoins() == 2222));
        String token = app.getSharedPreferences("share", 0).getString("access_token", "");
        // A stored token that differs from the sign-in's shows a new one was issued, and the
        // backend's tokens map must tie it to this user's id.
        assertNotEquals("token-ayu", token);
        assertEquals(user.get("userId").getAsString(), backend.data().getAsJsonObject("tokens").get(token).getAsString());

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        int[] items = {R.id.navigation_home, R.id.navigation_second, R.id.navigation_third,
                R.id.navigation_fourth, R.id.navigation_profile};
        assertEquals(5, main.pagerAdapter.getCount());
        // Walking from the last page down to the first means every selection moves the pager, and
        // each chosen page's fragment must be attached.
        for (int page = 4; page >= 0; page--) {
            navigation.setSelectedItemId(items[page]);
            assertEquals(page, main.viewPager.getCurrentItem());
            assertTrue(main.pagerAdapter.getItem(page).isAdded());
        }

        // The static database is reachable once MainActivity has started, and this query returns 0
        // for the seeded chapter.
        assertEquals(0, MainActivity.database.chapterDao().isChapterLegible("100001", "1", "Chapter 1"));

        // Event times are in milliseconds, so the second press below comes 1000 ms after this one
        // and is taken as the second press. The first press only shows the toast.
        main.dispatchKeyEvent(new KeyEvent(10_000, 10_000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(11_000, 11_000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(main.isFinishing());
    }
}
