/*
 * Adds twelve Drama comics and drives the search page. The unfiltered list loads ten. A keyword
 * search loads its first ten, then the rest on scrolling, and pull to refresh goes back to its
 * first page. A keyword with a space and an ampersand finds its one comic.
 */
package com.belradex.hotcomic;

import org.junit.Test;

import app.comic.screens.ComicListFragment;

import static org.junit.Assert.*;

public class KeywordSearchTest extends PageTest {
    @Test
    public void searchFindsComicsByKeywordPageByPageAndRefreshes() {
        addComics("Drama", "Theme 1", "Theme 2", "Theme 3", "Theme 4", "Theme 5", "Theme 6", "Theme 7",
                "Theme 8", "Theme 9", "Theme 10", "Theme 11", "Cats & Dogs");
        ComicListFragment search = page("ayu@example.com", 1);
        main.bottomNavigation.setSelectedItemId(R.id.navigation_second);
        // Choosing the second navigation item must move the pager to the search page at index 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        settle();
        assertEquals(10, search.adapter.getItemCount());
        assertEquals("Ace Striker", text(search.recyclerView, 0, R.id.comic_name));

        search.searchView.setQuery("the", true);
        settle();
        assertEquals(10, search.adapter.getItemCount());
        assertEquals("Blade of the Morning", text(search.recyclerView, 0, R.id.comic_name));
        layout(search.recyclerView, 400).scrollBy(0, 300);
        settle();
        // Thirteen comics match "the" in all: ten from the first page and three from the next.
        assertEquals(13, search.adapter.getItemCount());
        assertEquals("Theme 9", search.adapter.comics.get(12).Name);

        pull(search.swipeRefresh);
        settle();
        // Blade of the Morning first again shows that the refresh keeps the keyword and reloads
        // only its first page.
        assertEquals(10, search.adapter.getItemCount());
        assertEquals("Blade of the Morning", text(search.recyclerView, 0, R.id.comic_name));
        assertFalse(search.swipeRefresh.isRefreshing());

        // a keyword with a space and an ampersand reaches the server whole
        search.searchView.setQuery("s & d", true);
        settle();
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("Cats & Dogs", search.adapter.comics.get(0).Name);
    }
}
