package app.comic.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ComicListFragment owner;

    public RefreshListener(ComicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadNextPage();
    }


}
