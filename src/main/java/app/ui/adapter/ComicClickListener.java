/*
 * Opens ChaptersActivity for the tapped row of a ComicListAdapter, passing the comic_id at that
 * position and adding NEW_TASK so a non-Activity context can start it.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.db.dao.ItemClickListener;

import com.belradex.hotcomic.activities.ChaptersActivity;

public class ComicClickListener implements ItemClickListener {
    public final ComicListAdapter adapter;

    public ComicClickListener(ComicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(adapter.context, ChaptersActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("comic_id", this.adapter.comics.get(position).comic_id);
        this.adapter.context.startActivity(i);
    }
}
