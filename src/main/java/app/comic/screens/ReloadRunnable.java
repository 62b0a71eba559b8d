/*
 * Reloads the home fragment's content. It hands a banner task, carrying the fragment's banner
 * callback, to the banner service's refreshAccessToken, then rebinds the comic lists through
 * HomeFragment.bindLists.
 */
package app.comic.screens;

import java.util.ArrayList;

import app.api.BannerService;
import app.api.GetBannersTask;
import app.db.dao.ResponseCallback;

public class ReloadRunnable implements Runnable {
    public final HomeFragment parent;

    public ReloadRunnable(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        BannerService bannerService = parent.bannerLoader;
        ResponseCallback<ArrayList<String>> bannerCallback = parent.bannerCallback;
        bannerService.refreshAccessToken(new GetBannersTask(bannerService, bannerCallback));
        HomeFragment.bindLists(parent);
    }
}
