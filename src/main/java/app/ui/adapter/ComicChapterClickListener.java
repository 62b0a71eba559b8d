/*
 * Opens ChaptersActivity for the tapped card in a ComicChapterAdapter, passing that comic's
 * comic_id as an extra and adding NEW_TASK so the adapter's context need not be an Activity.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.db.dao.ItemClickListener;

import com.belradex.hotcomic.activities.ChaptersActivity;

public class ComicChapterClickListener implements ItemClickListener {
    public final ComicChapterAdapter adapter;

    public ComicChapterClickListener(ComicChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(adapter.context, ChaptersActivity.class);
        i.putExtra("comic_id", this.adapter.comics.get(position).comic_id);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(i);
    }
}
