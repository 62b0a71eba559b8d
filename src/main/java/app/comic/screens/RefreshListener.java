/*
 * Swipe-to-refresh handler for ComicListFragment: it resets the page counter, empties the shown
 * list and loads again.
 */
package app.comic.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ComicListFragment owner;

    public RefreshListener(ComicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // A refresh starts the list over from its first page.
        owner.page = ComicListFragment.START_PAGE + 1;
        // The adapter's list is changed directly, so notifyDataSetChanged is needed for the old
        // items to disappear before new ones load.
        owner.adapter.comics.clear();
        owner.adapter.notifyDataSetChanged();
        owner.loadNextPage();
    }


}
