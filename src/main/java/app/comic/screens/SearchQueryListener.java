/*
 * Connects a SearchView to ComicListFragment by copying the query into owner.query and calling
 * owner.search(). That happens on submit, and while typing only when the box is cleared.
 */
package app.comic.screens;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ComicListFragment owner;

    public SearchQueryListener(ComicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only a cleared query triggers a search while typing
        if (newText == null || newText.equals("")) {
            owner.query = newText;
            owner.search();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        owner.query = query;
        owner.search();
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }
}
