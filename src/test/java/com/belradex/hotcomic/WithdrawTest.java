/*
 * Tests WithdrawActivity: the coin total, the next payout date on the first of next month, free
 * coins that stop after three a day, withdrawal only on the 1st with enough coins and no pending
 * request, and a phone number that changes once in three days. timeSync runs the same NTP sync
 * BaseActivity does, so BaseActivity's date and text are set before a screen opens. open signs in,
 * starts the screen and waits for the coin total, and dates are compared in the Jakarta zone the
 * sync uses.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belradex.hotcomic.activities.WithdrawActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import app.ui.BaseActivity;
import app.ui.recycler.NtpClient;
import app.ui.recycler.NtpSyncTask;

import static org.junit.Assert.*;

public class WithdrawTest extends AppTest {
    static final TimeZone JAKARTA = TimeZone.getTimeZone("Asia/Jakarta");

    /** The time sync BaseActivity runs on each screen, run to its end as the screens before this one did. */
    static void timeSync() {
        // Runs on the calling thread with a callback that keeps its default methods, so the sync's
        // effect here is the shared time it sets.
        new NtpSyncTask(new NtpClient.NtpCallback() {}, JAKARTA).run();
    }

    /**
     * Formats a date as month name, two-digit day and year in Jakarta time, matching the screen's
     * text.
     */
    static String day(Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd yyyy");
        format.setTimeZone(JAKARTA);
        return format.format(date.getTime());
    }

    WithdrawActivity open(String email) {
        signIn(email);
        WithdrawActivity screen = start(WithdrawActivity.class, new Intent());
        assertTrue(idleUntil(() -> screen.totalCoinsText.length() > 0));
        return screen;
    }

    JsonObject user(String email) {
        for (JsonElement u : backend.data().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("email").getAsString().equals(email)) return u.getAsJsonObject();
        return null;
    }

    @Test
    public void showsCoinsPayoutDateAndGivesFreeCoins() {
        timeSync();
        WithdrawActivity screen = open("budi@example.com");
        assertEquals("25000", screen.totalCoinsText.getText().toString());
        // The next payout is the 1st of next month. The day is set to 1 before a month is added,
        // so that a day such as the 31st cannot roll over into a later month.
        Calendar today = Calendar.getInstance(JAKARTA), next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals("Pencairan Berikutnya " + day(next), screen.withdrawDateText.getText().toString());
        // The withdraw button is enabled only when today is the 1st.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) == 1, screen.withdrawButton.isEnabled());

        screen.freeCoinButton.performClick();
        assertTrue(idleUntil(() -> screen.totalCoinsText.getText().toString().equals("25025")));
        assertEquals(1, screen.coinHistoryList.getCount());
        // The history list holds the awarded amounts, and one click gives 25 coins, so 25000
        // becomes 25025.
        assertEquals(25, screen.coinHistoryList.getItemAtPosition(0));
        assertTrue(ShadowToast.showedToast("Selamat Kamu Mendapatkan 25 coins."));
    }

    @Test
    public void freeCoinsStopAfterThreeADay() throws InterruptedException {
        timeSync();
        WithdrawActivity screen = open("ayu@example.com");
        for (int i = 1; i <= 3; i++) {
            int count = i;
            assertTrue(screen.freeCoinButton.isEnabled());
            screen.freeCoinButton.performClick();
            assertTrue(idleUntil(() -> screen.coinHistoryList.getCount() == count));
        }
        // Three clicks of 25 coins on 1500 give 1575 on the backend.
        assertEquals(1575, user("ayu@example.com").get("totalCoins").getAsInt());
        assertFalse(screen.freeCoinButton.isEnabled());
        // later the same day, after another screen's sync
        Thread.sleep(1100);
        timeSync();
        assertFalse(open("ayu@example.com").freeCoinButton.isEnabled());
    }

    @Test
    public void withdrawNeedsCoinsTheFirstOfTheMonthAndNoPendingRequest() {
        // what the last sync leaves, as on the 1st; this screen's own sync then gets no answer and leaves it
        timeSync();
        // With the time server stopped and cleared, the screen's own sync gets no answer, and
        // BaseActivity keeps the values set below.
        ntp.stop();
        ntp = null;
        // The two-digit day between spaces becomes 01, so that both the text and the date say the
        // 1st.
        BaseActivity.currentTimeText = BaseActivity.currentTimeText.replaceFirst(" \\d\\d ", " 01 ");
        BaseActivity.currentDate.setDate(1);

        // On the 1st the first user, with 1500 coins, still cannot withdraw, while the user with
        // 25000 can.
        assertFalse(open("ayu@example.com").withdrawButton.isEnabled());
        WithdrawActivity screen = open("budi@example.com");
        assertTrue(screen.withdrawButton.isEnabled());
        // the server can't be reached: the loading dialog closes and the failure is told
        String api = System.getProperty("hotcomic.api.url");
        System.setProperty("hotcomic.api.url", "http://127.0.0.1:9/v1/");
        screen.withdrawButton.performClick();
        assertTrue(idleUntil(() -> !screen.progressDialog.isShowing()));
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
        // Restored so that the next request reaches the backend again.
        System.setProperty("hotcomic.api.url", api);

        screen.withdrawButton.performClick();
        assertTrue(idleUntil(() -> screen.withdrawConfirmationLayout.getVisibility() == View.VISIBLE));
        // A request that succeeds hides the button, marks the user's withdrawal Pending and adds
        // one admin request.
        assertFalse(screen.withdrawButton.isEnabled());
        assertEquals("Pending", user("budi@example.com").get("withdrawStatus").getAsString());
        assertTrue(idleUntil(() -> backend.data().getAsJsonArray("adminRequests").size() == 1));
    }

    @Test
    public void phoneNumberNeedsTextAndChangesOnceInThreeDays() {
        timeSync();
        WithdrawActivity screen = open("ayu@example.com");
        EditText phone = screen.findViewById(R.id.etUpdatePhoneNumber);
        View update = screen.findViewById(R.id.update_phone_number_btn);
        screen.findViewById(R.id.edit_phone_number_btn).performClick();
        assertTrue(phone.isEnabled());
        phone.setText("");
        update.performClick();
        // An empty number is refused before any request is made.
        assertEquals("Nomor handphone wajib diisi.", ShadowToast.getTextOfLatestToast());

        phone.setText("081299999999");
        update.performClick();
        assertTrue(idleUntil(() -> ShadowToast.showedToast(
                "Ubah nomor handphone berhasil, nomor handphone anda hanya bisa di ubah dalam 3 hari sekali.")));
        assertEquals("081299999999", user("ayu@example.com").get("phoneNumber").getAsString());
        // A newly opened screen hides the edit controls, because the number was just changed.
        assertEquals(View.GONE, open("ayu@example.com").findViewById(R.id.phone_number_action_container).getVisibility());
        // with 1500 coins the number changes, but no withdrawal is asked for
        assertTrue(user("ayu@example.com").get("withdrawStatus").isJsonNull());
        assertEquals(0, backend.data().getAsJsonArray("adminRequests").size());
    }
}
