/*
 * Click handler for the third star of the rating dialog. It sets the shared StarRatingHelper to 3
 * and redraws the dialog's stars through StarRatingHelper.showRating, leaving stars four and five
 * outlined.
 */
package app.ui.recycler;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class RatingThreeListener implements View.OnClickListener {
   public final StarRatingHelper rating;
   public final Activity activity;
   public final Dialog dialog;

   public RatingThreeListener(StarRatingHelper rating, Activity activity, Dialog dialog) {
      this.rating = rating;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      StarRatingHelper.showRating(rating, activity, dialog, 3);
   }
}
