/*
 * Adds ten Action comics, opens the genre tab and taps Action. Its detail screen must load ten
 * comics, then two more on scrolling. An unreachable server must close the loading dialog with an
 * error toast and keep the list.
 */
package com.belradex.hotcomic;

import android.widget.TextView;

import com.belradex.hotcomic.activities.GenreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.comic.screens.ComicTabsFragment;
import app.ui.browse.GenreFragment;

import static org.junit.Assert.*;

public class GenreTest extends PageTest {
    @Test
    public void genreOpensItsComicsPageByPage() {
        addComics("Action", "Arrow 1", "Arrow 2", "Arrow 3", "Arrow 4", "Arrow 5", "Arrow 6", "Arrow 7", "Arrow 8",
                "Arrow 9", "Arrow 10");
        ComicTabsFragment tabs = page("ayu@example.com", 2);
        main.bottomNavigation.setSelectedItemId(R.id.navigation_third);
        tabs.tabLayout.getTabAt(1).select();
        // The fragment is taken from the pager adapter at the selected position, the genre tab
        // just chosen.
        GenreFragment genres = (GenreFragment) tabs.pagerAdapter.getItem(tabs.viewPager.getCurrentItem());
        assertEquals(9, genres.adapter.getItemCount());
        assertEquals("Action", text(genres.recyclerView, 0, R.id.genre_name));

        genres.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the tap started is passed to start, since Robolectric records the start but
        // does not launch the activity.
        GenreDetailActivity detail = start(GenreDetailActivity.class, nextStarted());
        settle();
        assertEquals("Action", ((TextView) detail.findViewById(R.id.selected_genre)).getText().toString());
        assertEquals(10, detail.comicAdapter.getItemCount());
        assertEquals("Ace Striker", text(detail.recyclerView, 0, R.id.comic_name));
        layout(detail.recyclerView, 400).scrollBy(0, 300);
        settle();
        // Twelve in all: the ten added comics and two more Action comics from the backend's data.
        assertEquals(12, detail.comicAdapter.getItemCount());
        assertFalse(detail.progressDialog.isShowing());

        // the server can't be reached: the loading dialog closes and the failure is told
        System.setProperty("hotcomic.api.url", "http://127.0.0.1:9/v1/");
        detail.loadComics();
        assertTrue(detail.progressDialog.isShowing());
        assertTrue(idleUntil(() -> !detail.progressDialog.isShowing()));
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
        assertEquals(12, detail.comicAdapter.getItemCount());
    }
}
