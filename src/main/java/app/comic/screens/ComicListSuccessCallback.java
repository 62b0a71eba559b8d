/*
 * Casts a successful result to a raw list and installs it, wrapped in a new list adapter, on the
 * parent fragment's hot recycler, so each success replaces the previous adapter.
 */
package app.comic.screens;

import java.util.ArrayList;

import app.db.dao.ResponseCallback;
import app.ui.adapter.ComicListAdapter;

public class ComicListSuccessCallback implements ResponseCallback {
    public final HomeFragment parent;

    public ComicListSuccessCallback(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList data = (ArrayList) result;
        parent.hotRecycler.setAdapter(new ComicListAdapter(parent.getActivity(), data));
    }
}
