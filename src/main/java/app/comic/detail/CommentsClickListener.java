/*
 * Opens the comment list screen for the owning fragment's comic, passing its comicId as the
 * comic_id extra.
 */
package app.comic.detail;

import android.content.Intent;
import android.view.View;

import com.belradex.hotcomic.activities.CommentListActivity;

public class CommentsClickListener implements View.OnClickListener {
    public final ComicDetailFragment owner;

    public CommentsClickListener(ComicDetailFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Uses owner.getActivity() both to build and to start the intent, so the fragment must be
        // attached when the link is tapped.
        Intent commentIntent = new Intent(owner.getActivity(), CommentListActivity.class);
        commentIntent.putExtra("comic_id", owner.comicId);
        commentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getActivity().startActivity(commentIntent);
    }
}
