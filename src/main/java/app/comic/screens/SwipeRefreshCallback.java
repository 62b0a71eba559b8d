package app.comic.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.api.BannerService;
import app.api.GetBannersTask;
import app.db.dao.ResponseCallback;

public class SwipeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment parent;

    public SwipeRefreshCallback(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        // Sets decorationDisabled before the banners and comic lists are reloaded.
        parent.decorationDisabled = true;
        BannerService bannerService = parent.bannerLoader;
        ResponseCallback<ArrayList<String>> bannerCallback = parent.bannerCallback;
        // Banners reload through bannerLoader, and bindLists reloads the comic lists.
        bannerService.refreshAccessToken(new GetBannersTask(bannerService, bannerCallback));
        // bindLists reloads the lists only while no refresh is showing: the pull's spinner goes first.
        parent.swipeRefresh.setRefreshing(false);
        HomeFragment.bindLists(parent);
    }
}
