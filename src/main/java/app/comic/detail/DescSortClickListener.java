/*
 * Mirror of the ascending listener: a tap sets the shared sortOrder to desc, reloads the episodes,
 * then paints the descending label red and the ascending label white.
 */
package app.comic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belradex.hotcomic.R;

public class DescSortClickListener implements View.OnClickListener {

    public final EpisodeListFragment owner;
    public final TextView ascView;
    public final TextView descView;

    public DescSortClickListener(final EpisodeListFragment owner, final TextView ascView, final TextView descView) {
        this.owner = owner;
        this.ascView = ascView;
        this.descView = descView;
    }

    @Override
    public void onClick(final View v) {
        // Must come before loadEpisodes, which reads sortOrder when it builds the chapter request.
        owner.sortOrder = "desc";
        owner.loadEpisodes();

        ascView.setTextColor(ContextCompat.getColor(owner.getActivity(),R.color.white));
        descView.setTextColor(ContextCompat.getColor(owner.getActivity(),R.color.red));

    }
}
