/*
 * Receives the newest-comics list requested by HomeFragment.bindLists, puts it into comicRecycler
 * through a ComicListAdapter, and stops the swipe-refresh spinner if it is running.
 */
package app.comic.screens;

import java.util.ArrayList;

import app.db.dao.ResponseCallback;
import app.ui.adapter.ComicListAdapter;

public class LatestComicsCallback implements ResponseCallback<ArrayList> {
    public final HomeFragment fragment;

    public LatestComicsCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(ArrayList response) {
        final ComicListAdapter adapter =
                new ComicListAdapter(fragment.getActivity(), response);
        fragment.comicRecycler.setAdapter(adapter);
        // This is where a swipe refresh started through bindLists ends its spinner, once data
        // arrives.
        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
