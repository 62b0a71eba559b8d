/*
 * Opens a five-star rating dialog for a comic when the rating icon is tapped. Each tap builds a
 * new dialog from rating_dialog, wires every star to its own listener and the submit label to
 * SubmitRatingListener, then shows it. All six listeners share one StarRatingHelper, the activity
 * and the dialog, so whatever a star tap records in the helper is what the submit listener sees.
 */
package app.comic.detail;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;

import app.ui.recycler.RatingFiveListener;
import app.ui.recycler.RatingFourListener;
import app.ui.recycler.RatingOneListener;
import app.ui.recycler.RatingThreeListener;
import app.ui.recycler.RatingTwoListener;
import app.ui.recycler.StarRatingHelper;
import app.ui.recycler.SubmitRatingListener;

public class RatingClickListener implements View.OnClickListener {
    public final ComicDetailFragment owner;
    public final Comic comic;

    public RatingClickListener(ComicDetailFragment owner, Comic comic) {

        this.owner = owner;
        this.comic = comic;
    }

    @Override
    public void onClick(View v) {
        final StarRatingHelper rating = new StarRatingHelper();

        final FragmentActivity activity = owner.getActivity();
        // The id comes from the loaded Comic's comic_id field, not from the fragment's comicId.
        final String comicId = comic.comic_id;

        Dialog dialog = new Dialog(activity);
        //set layout for dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);//dialog cannot be cancelled by pressing the BACK key
        dialog.setContentView(R.layout.rating_dialog);

        // These views are looked up in the dialog's own content, so the star ids reach the
        // dialog's copies, not the stars on the detail screen.
        ImageView oneStar = dialog.findViewById(R.id.comic_rating_star_1);
        ImageView twoStar = dialog.findViewById(R.id.comic_rating_star_2);
        ImageView threeStar = dialog.findViewById(R.id.comic_rating_star_3);
        ImageView fourStar = dialog.findViewById(R.id.comic_rating_star_4);
        ImageView fiveStar = dialog.findViewById(R.id.comic_rating_star_5);
        TextView submitRating = dialog.findViewById(R.id.submit_rating);

        oneStar.setOnClickListener(new RatingOneListener(rating, activity, dialog));
        twoStar.setOnClickListener(new RatingTwoListener(rating, activity, dialog));
        threeStar.setOnClickListener(new RatingThreeListener(rating, activity, dialog));
        fourStar.setOnClickListener(new RatingFourListener(rating, activity, dialog));
        fiveStar.setOnClickListener(new RatingFiveListener(rating, activity, dialog));
        // The dialog cannot be cancelled with BACK, and the listeners wired here are the only ones
        // handed the dialog.
        submitRating.setOnClickListener(new SubmitRatingListener(rating, activity, comicId, dialog));

        //now that the dialog is set up, it's time to show it
        dialog.show();
    }
}
