/*
 * Sets up every Robolectric test in the app. A time server is started once per JVM, and a new
 * BackendServer per test has its address put in the hotcomic.api.url property. Providers and a
 * Wi-Fi connection come from stubs.AppStart, and the app's singletons are reset to this test's
 * application. Subclasses sign in with signIn, drive activities with start, and wait with
 * idleUntil and nextStarted. After each test, stopStandIns shuts down the request queue and the
 * backend.
 */
package com.belradex.hotcomic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belradex.hotcomic.helper.HotComicApplication;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.api.RequestQueueHolder;
import app.session.SessionManager;
import app.ui.recycler.PreferencesManager;
import stubs.BackendServer;
import stubs.NtpServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-ins (a fresh backend per test, the time server once) and points the app's settings at them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so it survives across tests: the first test starts it, nothing here stops it, and
     * later tests reuse it.
     */
    static NtpServer ntp;
    protected BackendServer backend;
    protected Application app;
    protected android.net.NetworkInfo wifi;

    @Before
    public void startStandIns() throws Exception {
        if (ntp == null) {
            // Keeps a host already set from outside and otherwise points the app at the loopback
            // address.
            System.setProperty("hotcomic.ntp.host", System.getProperty("hotcomic.ntp.host", "127.0.0.1"));
            try {
                // 123 is the standard NTP port; if binding it throws, the server is started on
                // port 0 instead.
                ntp = NtpServer.start(123);
            } catch (java.io.UncheckedIOException alreadyRunningInAnotherSandbox) {
                ntp = NtpServer.start(0);
            }
        }
        // Started on port 0 each time, with the address read back through baseUrl, so every test
        // gets its own server and data.
        backend = BackendServer.start(0);
        System.setProperty("hotcomic.api.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        stubs.AppStart.installProviders(app);
        wifi = stubs.AppStart.connectWifi(app);
        // the app's singletons outlive one test's application: give them this one's
        PreferencesManager.instance = null;
        HotComicApplication.store = PreferencesManager.getInstance(app);
        // Cleared so the queue is built again on first use, bound to this test's application;
        // stopStandIns stops it only if a request created it.
        RequestQueueHolder.instance = null;
    }

    @After
    public void stopStandIns() {
        if (RequestQueueHolder.instance != null) RequestQueueHolder.instance.requestQueue.stop();
        backend.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        return stubs.AppStart.idleUntil(condition, 400);
    }

    /** The signed-in state the login leaves: the user and their access token stored; returns the stored user. */
    protected JsonObject signIn(String email) {
        // Matches the email exactly; an email no user has falls through to the
        // IllegalArgumentException.
        for (com.google.gson.JsonElement u : backend.data().getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!user.get("email").getAsString().equals(email)) continue;
            user = user.deepCopy(); // as the login answers it: a full photo URL
            user.addProperty("photoUrl", backend.baseUrl() + user.get("photoUrl").getAsString());
            HotComicApplication.getStore().putString("USER_INFO_CODE_KEY", user.toString());
            HotComicApplication.getStore().putBoolean("IS_USER_LOGGED_IN", true);
            SessionManager.saveAccessToken(app, "token-" + email.substring(0, email.indexOf('@')));
            return user;
        }
        throw new IllegalArgumentException(email);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // first-screen work has been posted before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        // Robolectric removes the returned intent from its queue, so each call gives the next
        // start and never the same one twice.
        return shadowOf(app).getNextStartedActivity();
    }
}
