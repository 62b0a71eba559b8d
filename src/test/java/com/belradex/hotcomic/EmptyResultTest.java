/*
 * Checks the empty cases. A search with no match keeps the previous list and shows "No result". A
 * genre with no comics shows "No data", an empty list and no loading dialog.
 */
package com.belradex.hotcomic;

import android.content.Intent;

import com.belradex.hotcomic.activities.GenreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.cache.ComicCache;
import app.comic.screens.ComicListFragment;

import static org.junit.Assert.*;

public class EmptyResultTest extends PageTest {
    @Test
    public void noMatchSaysNoResultAndAnEmptyGenreSaysNoData() {
        ComicListFragment search = page("ayu@example.com", 1);
        settle();
        search.searchView.setQuery("zzz", true);
        settle();
        assertEquals("No result", ShadowToast.getTextOfLatestToast());
        // The six comics loaded before the search stay on screen.
        assertEquals(6, search.adapter.getItemCount());

        // With the fifth comic removed from the backend, the test expects Sports to have no comics
        // left.
        backend.data().getAsJsonArray("comics").remove(4);
        ComicCache.selectedGenre = "Sports";
        GenreDetailActivity detail = start(GenreDetailActivity.class, new Intent());
        settle();
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail.comicAdapter.getItemCount());
        assertFalse(detail.progressDialog.isShowing());
    }
}
