/*
 * Drives LoginActivity through the sign-in screen, which SignInService answers, and checks where
 * it leads. A known email stores that user and an access token and goes to MainActivity. An
 * unknown one goes to RegisterActivity with the account's name, email, a 21-digit id, an ID token
 * and 1000 starting coins. A cancelled sign-in or an unreachable server gives the login button
 * back.
 */
package com.belradex.hotcomic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.belradex.hotcomic.activities.LoginActivity;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.AppStateUtil;
import stubs.SignInService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {
    private Intent signInAs(String email, String name) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.login_button).performClick();
        // Answers the pending sign-in as the given account, and the test requires this to report
        // success.
        assertTrue(SignInService.answer(login, email, name));
        nextStarted(); // the sign-in screen's intent
        Intent[] next = new Intent[1];
        // The intent after the sign-in screen's one is LoginActivity's next screen, started once
        // the backend has answered.
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        return next[0];
    }

    @Test
    public void knownUserIsStoredAndReachesMain() {
        Intent next = signInAs("budi@example.com", "Budi Santoso");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Budi Santoso", AppStateUtil.getLoginUser().getUserName());
        // 25000 is the known user's total from the backend, not the 1000 a new account starts
        // with.
        assertEquals(25000, AppStateUtil.getLoginUser().getTotalCoins());
        String token = app.getSharedPreferences("share", 0).getString("access_token", "");
        assertEquals("100002", backend.data().getAsJsonObject("tokens").get(token).getAsString());
    }

    @Test
    public void unknownUserGoesToRegisterWithAccountExtras() throws Exception {
        Intent next = signInAs("new@example.com", "Rina Putri");
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals("Rina Putri", extras.getString("name"));
        assertEquals("new@example.com", extras.getString("email"));
        String userId = extras.getString("user_id");
        // The id must be exactly 21 digits, and the id itself is the failure message.
        assertTrue(userId, userId.matches("\\d{21}"));
        // the ID token is issued for the app's web client id, to this account
        JSONObject claims = new JSONObject(new String(Base64.decode(extras.getString("token").split("\\.")[1], Base64.URL_SAFE)));
        assertEquals(app.getString(R.string.default_web_client_id), claims.getString("aud"));
        assertEquals(userId, claims.getString("sub"));
        assertEquals("new@example.com", claims.getString("email"));
        // The photo URL arrives as the string "null", not as a missing extra.
        assertEquals("null", extras.getString("photo_url"));
        assertEquals(1000, extras.getInt("total_coins"));
    }

    @Test
    public void cancelledOrFailedSignInGivesTheButtonBack() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // the user backs out of the sign-in screen
        login.findViewById(R.id.login_button).performClick();
        // Handing RESULT_CANCELED with no data to the pending sign-in request is what backing out
        // looks like to the activity.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertEquals(View.GONE, login.progressBar.getVisibility());

        // signed in, but the server can't be reached: the login fails and says so
        System.setProperty("hotcomic.api.url", "http://127.0.0.1:9/v1/");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(SignInService.answer(login, "budi@example.com", "Budi Santoso"));
        assertTrue(idleUntil(() -> login.loginButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
    }
}
