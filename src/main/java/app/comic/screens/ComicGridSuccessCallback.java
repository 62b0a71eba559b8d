/*
 * Receives the result of a latest-chapters load, casts it to a raw list and installs it in a new
 * chapter adapter on the parent fragment's latest recycler, replacing any previous adapter.
 */
package app.comic.screens;

import java.util.ArrayList;

import app.db.dao.ResponseCallback;
import app.ui.adapter.ComicChapterAdapter;

public class ComicGridSuccessCallback implements ResponseCallback {
    public final HomeFragment parent;

    public ComicGridSuccessCallback(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList data = (ArrayList) result;
        parent.latestRecycler.setAdapter(new ComicChapterAdapter(parent.getActivity(), data));
    }
}
