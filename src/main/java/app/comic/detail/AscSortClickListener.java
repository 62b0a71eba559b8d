/*
 * Switches the episode list to ascending order: a tap sets the fragment's shared sortOrder,
 * reloads the episodes, then paints the ascending label red and the descending one white.
 */
package app.comic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belradex.hotcomic.R;

public class AscSortClickListener implements View.OnClickListener {
    public final EpisodeListFragment owner;
    public final TextView ascView;
    public final TextView descView;

    public AscSortClickListener(EpisodeListFragment owner, TextView ascView, TextView descView) {

        this.owner = owner;
        this.ascView = ascView;
        this.descView = descView;
    }

    @Override
    public void onClick(View v) {
        // loadEpisodes reads sortOrder when it builds its request, so this must be set first.
        owner.sortOrder = "asc";
        owner.loadEpisodes();

        ascView.setTextColor(ContextCompat.getColor(owner.getActivity(),R.color.red));
        descView.setTextColor(ContextCompat.getColor(owner.getActivity(),R.color.white));
    }
}
