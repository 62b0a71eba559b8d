package com.belradex.hotcomic;

import android.content.Intent;
import android.os.Bundle;

import com.belradex.hotcomic.activities.LoginActivity;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.RegisterActivity;

import org.junit.Test;

import app.ui.dialog.AppStateUtil;
import stubs.SignInService;

import static org.junit.Assert.*;

public class SignInTest extends AppTest {
    private Intent signInAs(String email) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.login_button).performClick();
        assertTrue(SignInService.answer(login, email));
        nextStarted(); // the sign-in screen's intent
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        return next[0];
    }

    @Test
    public void knownUserIsStoredAndReachesMain() {
        Intent next = signInAs("budi@example.com");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Budi Santoso", AppStateUtil.getLoginUser().getUserName());
        assertEquals(25000, AppStateUtil.getLoginUser().getTotalCoins());
        String token = app.getSharedPreferences("share", 0).getString("access_token", "");
        assertEquals("100002", backend.data().getAsJsonObject("tokens").get(token).getAsString());
    }

    @Test
    public void unknownUserGoesToRegisterWithAccountExtras() {
        Intent next = signInAs("new@example.com");
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals("new@example.com", extras.getString("email"));
        for (String key : new String[]{"name", "user_id", "token", "photo_url"}) assertTrue(key, extras.containsKey(key));
        assertEquals(1000, extras.getInt("total_coins"));
    }
}
