/*
 * Checks the alphabetical comic list across paging. It adds comics on the test backend, opens the
 * list tab, and compares the flattened rows of the first page with those of the page loaded by
 * scrolling. It then makes the API address unreachable and checks that a third scroll sets the
 * loading flag, that the flag clears on failure and that the error toast appears.
 */
package com.belradex.hotcomic;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.comic.screens.ComicTabsFragment;
import app.ui.browse.ComicListFragment;

import static org.junit.Assert.*;

public class AlphabetListTest extends PageTest {
    @Test
    public void oneHeaderPerInitialLetterAcrossPages() {
        addComics("Horror", "Ghost 1", "Ghost 2", "Ghost 3", "Ghost 4", "Ghost 5", "Ghost 6", "Ghost 7", "ghost 8", "Zephyr");
        ComicTabsFragment tabs = page("ayu@example.com", 2);
        main.bottomNavigation.setSelectedItemId(R.id.navigation_third);
        ComicListFragment list = (ComicListFragment) tabs.pagerAdapter.getItem(tabs.viewPager.getCurrentItem());
        settle();
        // The first page holds ten comics, and a header comes before each comic whose initial
        // differs from the one before it.
        assertEquals("[A]Ace Striker [B]Blade of the Morning [C]Cafe on Rainy Street [D]Deep Station "
                + "[E]Echoes of the Valley [G]Garden of Lanterns Ghost 1 Ghost 2 Ghost 3 Ghost 4 ", rows(list));

        layout((RecyclerView) list.rootView, 300).scrollBy(0, 200);
        settle();
        // Ghost 5 goes on under page one's G header without a new one, and ghost 8, despite its
        // lower-case g, also gets no header; only Zephyr adds one.
        assertTrue(rows(list).endsWith("Ghost 4 Ghost 5 Ghost 6 Ghost 7 ghost 8 [Z]Zephyr "));

        // the server can't be reached: the failure is told and a later scroll may load again
        System.setProperty("hotcomic.api.url", "http://127.0.0.1:9/v1/");
        layout((RecyclerView) list.rootView, 300).scrollBy(0, 200);
        // Checked right after the scroll, before the failing request has finished.
        assertTrue(list.loading);
        assertTrue(idleUntil(() -> !list.loading));
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
    }

    private static String rows(ComicListFragment list) {
        StringBuilder rows = new StringBuilder();
        // A header is written as [letter] with no space and a comic as its name plus one space, so
        // each header runs into the next name.
        list.adapter.items.forEach(c -> rows.append(c.isSection ? "[" + c.Name + "]" : c.Name + " "));
        return rows.toString();
    }
}
