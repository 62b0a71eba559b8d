/*
 * Checks where the splash screen sends the app on start. A user left signed in goes to
 * MainActivity with a fresh access token, and one with no stored sign-in goes to LoginActivity.
 */
package com.belradex.hotcomic;

import android.content.Intent;

import com.belradex.hotcomic.activities.LoginActivity;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.SplashScreenActivity;
import com.belradex.hotcomic.helper.HotComicApplication;

import org.junit.Test;

import app.ui.dialog.AppStateUtil;

import static org.junit.Assert.*;

public class AppStartTest extends AppTest {
    @Test
    public void signedInUserIsLoggedInByEmailAndReachesMain() {
        signIn("ayu@example.com");
        // Clearing the "share" preferences drops any access_token stored there, so the non-empty
        // token checked at the end must have been written while the splash screen ran.
        app.getSharedPreferences("share", 0).edit().clear().commit();
        start(SplashScreenActivity.class, new Intent());
        // A lambda cannot assign a local, so the one-element array carries the started intent out
        // of the polling condition.
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Ayu Lestari", AppStateUtil.getLoginUser().getUserName());
        assertNotEquals("", app.getSharedPreferences("share", 0).getString("access_token", ""));
    }

    @Test
    public void newUserGoesToLogin() {
        start(SplashScreenActivity.class, new Intent());
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
