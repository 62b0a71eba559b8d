/*
 * Drives an a built with a clock and consent flag the test controls, and checks through sentEvents
 * which calls reach the sending task. Nothing is sent before consent, then Launch and Active are
 * sent. Inactive comes only once the clock has advanced 10,000 after a(10).
 */
package com.belradex.hotcomic;

import android.os.AsyncTask;

import com.criteo.publisher.a.a;
import com.criteo.publisher.a0.f_2;
import com.criteo.publisher.d0.b;
import com.criteo.publisher.e_2;
import com.criteo.publisher.model.u;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static com.criteo.publisher.a0.a.sentEvents;
import static org.junit.Assert.*;

public class EventThrottleTest extends AppTest {
    /**
     * Returned by the e_2 passed into each a, so changing it moves time for every instance at
     * once.
     */
    long now = 1_000_000L;

    a events(boolean consent) {
        return new a(app, new b(), new e_2() {
            @Override public long a() { return now; }
        }, new f_2(), new com.criteo.publisher.b0.a() {
            @Override public boolean h() { return consent; }
        }, new u());
    }

    /** Waits until the sent events are the given ones and the task that sent the last one has reported back. */
    static void assertSent(String... names) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] idle = {0};
        // idle counts consecutive polls where the list matches and the pool has no active task,
        // resetting to 0 otherwise; needing more than one such poll lets the finishing task report
        // back before the check passes.
        assertTrue(idleUntil(() -> (idle[0] = sentEvents.equals(List.of(names)) && pool.getActiveCount() == 0 ? idle[0] + 1 : 0) > 1));
    }

    @Test
    public void eventsGoThroughTheTaskOutsideTheThrottleWindow() {
        sentEvents.clear();
        events(false).e();
        a events = events(true);
        events.e();
        assertSent("Launch");
        events.c();
        assertSent("Launch", "Active");

        events.a(10);
        now += 9_999;
        events.d();
        events.c();
        assertSent("Launch", "Active");
        now += 1;
        events.d();
        assertSent("Launch", "Active", "Inactive");
    }
}
