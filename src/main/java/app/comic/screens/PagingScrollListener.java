/*
 * Asks the comic list fragment for its next page when a downward scroll comes within
 * visibleThreshold items of the end, using the fragment's shared fields to track progress.
 */
package app.comic.screens;

import androidx.recyclerview.widget.RecyclerView;

public class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final ComicListFragment fragment;

    public PagingScrollListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
        if(dy > 0) //check for scroll down
        {
            fragment.totalItemCount = fragment.layoutManager.getItemCount();
            fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();

            // Example: 30 items, last visible 21 and threshold 10 give 30 <= 31, so page rises and
            // a load starts unless one is already running.
            if (!fragment.loading && fragment.totalItemCount <= (fragment.lastVisibleItem + fragment.visibleThreshold))
            {
                fragment.page = fragment.page + 1;
                fragment.loading = true;
                fragment.loadNextPage();
            }
        }
    }
}
