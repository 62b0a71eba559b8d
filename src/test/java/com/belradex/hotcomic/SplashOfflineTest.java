/*
 * Starts the splash screen offline, with a stored login and an unreachable API, and checks its
 * error dialog. A retry while still offline shows a new dialog, a retry once online closes it, and
 * after a resume while offline the cancel button finishes the splash. The failed login then leads
 * to LoginActivity. answer clicks a button on the latest dialog and runs the main looper, so the
 * click's effects happen before the next check.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belradex.hotcomic.activities.LoginActivity;
import com.belradex.hotcomic.activities.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SplashOfflineTest extends AppTest {
    private void online(boolean connected) {
        // Sets the state of the wifi network info kept by AppTest, which is what the app reads as
        // its connection.
        shadowOf(wifi).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private static AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void offlineDialogRetriesUntilOnlineAndCancelExits() {
        online(false);
        // offline the stored user's login can't reach the server: the splash moves on only after 2 s
        signIn("ayu@example.com");
        // A loopback connection on port 9 fails, so the stored login cannot reach the server.
        System.setProperty("hotcomic.api.url", "http://127.0.0.1:9/v1/");
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(app.getString(R.string.error_occured),
                ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        answer(AlertDialog.BUTTON_POSITIVE); // still offline: asked again
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // A retry while offline builds a new dialog rather than showing the old one again.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        online(true);
        answer(AlertDialog.BUTTON_POSITIVE); // online: no more dialog
        // Once online no new dialog is made, so the latest is still the second one, now closed,
        // and the splash stays open.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertFalse(second.isShowing());
        assertFalse(splash.get().isFinishing());

        online(false);
        // The resume runs the connection check again, and offline it shows a fresh dialog whose
        // negative button finishes the activity.
        splash.pause().resume();
        assertNotSame(second, answer(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(splash.get().isFinishing());

        // the failed login has led on to the sign-in screen
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
