/*
 * Drives RegisterActivity with the extras a new account brings, then checks what submitting a
 * phone number and referral code does. A free number creates the user on the backend with the
 * referrer's id and the device model, stores the login and an access token, and starts
 * MainActivity after a two second delay. A blank, taken or server-refused submission only toasts
 * why, and submit clears the last toast first so that toast waits for the new one.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.RegisterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.api.RequestQueueHolder;
import app.ui.dialog.AppStateUtil;
import app.ui.recycler.PreferencesManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {
    private RegisterActivity register(String email) {
        // the extras LoginResponseHandler hands on for an unknown account
        return start(RegisterActivity.class, new Intent().putExtra("name", "Dewi Anggraini").putExtra("email", email)
                .putExtra("user_id", "200001").putExtra("token", "id-token").putExtra("photo_url", "null")
                .putExtra("total_coins", 1000));
    }

    private void submit(RegisterActivity activity, String phone, String referral) {
        // Without the reset, toast would return the previous submission's message at once.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.input_phone_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.input_referral_code)).setText(referral);
        activity.findViewById(R.id.register_button).performClick();
    }

    private static String toast() {
        // idleUntil's result is ignored: if no toast comes, null is returned and the caller's
        // assertEquals fails.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject user(String email) {
        for (JsonElement u : backend.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equals(email)) return u.getAsJsonObject();
        }
        // Gives null when no stored user has that email, which lets the wait below poll until the
        // account appears.
        return null;
    }

    @Test
    public void freePhoneRegistersAndReachesMainAfterTwoSeconds() {
        RegisterActivity activity = register("dewi@example.com");
        submit(activity, "081299999999", "AYU7K2");
        assertTrue(idleUntil(() -> user("dewi@example.com") != null && AppStateUtil.getLoginUser() != null));
        JsonObject user = user("dewi@example.com");
        assertEquals("Dewi Anggraini", user.get("userName").getAsString());
        assertEquals("id-token", user.get("token").getAsString());
        assertEquals("081299999999", user.get("phoneNumber").getAsString());
        // The referral code belongs to user 100001, so referred_by holds that referrer's id, not
        // the code itself.
        assertEquals("100001", user.get("referred_by").getAsString());
        assertEquals(Build.DEVICE, user.get("device_model").getAsString());
        assertEquals(user.get("referral_code").getAsString(), AppStateUtil.getLoginUser().getReferralCode());
        String token = app.getSharedPreferences("share", 0).getString("access_token", "");
        assertEquals("200001", backend.data().getAsJsonObject("tokens").get(token).getAsString());
        // Nothing has started yet, because MainActivity follows only after the two second delay
        // that idleFor runs out below.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTakenAndRefusedRegistrationsShowWhy() {
        RegisterActivity activity = register("ayu@example.com");
        // A phone made only of spaces is refused as empty, before any request; the request queue
        // holder is still unset below.
        submit(activity, "  ", "");
        assertEquals("Phone Number wajib di isi.", toast());
        assertNull(RequestQueueHolder.instance); // no request made
        // This number belongs to an existing user, so it is refused as taken.
        submit(activity, "081200000002", "");
        assertEquals("Phone Number sudah terdaftar.", toast());
        // a free phone, but the server refuses the email: its message is shown, nothing stored
        submit(activity, "081288888888", "");
        assertEquals("Email already registered", toast());
        // There are still three users, so none of the refused submissions added one.
        assertEquals(3, backend.data().getAsJsonArray("users").size());
        assertFalse(PreferencesManager.prefs.getBoolean("IS_USER_LOGGED_IN", false));
        assertNull(nextStarted());
    }
}
