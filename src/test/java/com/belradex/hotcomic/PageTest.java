/*
 * Base for tests of the main screen's pager pages. page signs in and builds MainActivity up to its
 * resumed state, keeping the controller so subclasses can pause and resume it later. The helpers
 * add comics to the shared backend data, wait until the app's request queue is empty, fire a
 * pull-to-refresh, lay out views and read row texts. Call page before anything that needs main.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belradex.hotcomic.activities.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import app.api.RequestQueueHolder;

import static org.junit.Assert.assertTrue;

/** The main screen's pages as the app shows them: MainActivity with its pager, signed in. */
public abstract class PageTest extends AppTest {
    /**
     * Kept so tests can drive lifecycle changes, such as pause then resume, after page.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** Signed in, then the main screen; returns its page. */
    @SuppressWarnings("unchecked")
    protected <T> T page(String email, int position) {
        signIn(email);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        // The unchecked cast lets the caller choose the fragment type, and a wrong choice fails at
        // the caller's assignment.
        return (T) main.pagerAdapter.getItem(position);
    }

    /** Adds comics of the given category, one per name, each with the chapters of comic "1". */
    protected void addComics(String category, String... names) {
        // Each copy starts from the first comic, so it carries that comic's chapters and other
        // fields, and only id, name and category differ. For example, name "A" gives comic_id
        // "xA", so repeated names give repeated ids.
        JsonObject first = backend.data().getAsJsonArray("comics").get(0).getAsJsonObject();
        for (String name : names) {
            JsonObject comic = first.deepCopy();
            comic.addProperty("comic_id", "x" + name);
            comic.addProperty("Name", name);
            comic.addProperty("Category", category);
            backend.data().getAsJsonArray("comics").add(comic);
        }
    }

    /** Runs the main looper until no request of the app is left in flight. */
    protected static void settle() {
        // Reads the request queue's private set of in-flight requests by reflection.
        // RequestQueueHolder.instance must already be set, so some request must have been made
        // before this is called.
        assertTrue(idleUntil(() -> ((Set<?>) ReflectionHelpers.getField(RequestQueueHolder.instance.requestQueue, "mCurrentRequests")).isEmpty()));
    }

    /** A pull on the list: the layout shows its spinner and tells its listener. */
    protected static void pull(SwipeRefreshLayout swipe) {
        // setRefreshing alone does not call the listener, so the private mListener is fetched and
        // called as a real pull would do.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Lays the view out 1080 px wide and the given height, as a screen would. */
    protected static <T extends View> T layout(T view, int height) {
        return stubs.AppStart.layout(view, 1080, height);
    }

    /** The text shown in the given view of a list's row. */
    protected static String text(RecyclerView list, int position, int id) {
        // A row only has a view holder once the list is laid out, so an unbound row triggers a
        // 1080x1920 layout before the second lookup. A row outside that height still gives null.
        if (list.findViewHolderForAdapterPosition(position) == null) layout(list, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
