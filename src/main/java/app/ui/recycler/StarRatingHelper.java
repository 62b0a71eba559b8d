/*
 * Holds the star rating chosen in a dialog and redraws the dialog's five stars to match it.
 * showRating stores val, resets every star to an outline, then fills stars one through val.
 * SubmitRatingListener reads the stored rating, where the initial 0 means no star has been picked.
 */
package app.ui.recycler;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.belradex.hotcomic.R;

public class StarRatingHelper {
   public int rating = 0;

   public static void showRating(StarRatingHelper rating, Activity activity, Dialog dialog, int val) {
      rating.rating = val;
      // Resetting all five first is what returns higher stars to outlines when the rating is
      // lowered, for example from 5 to 2.
      for (int i = 0; i < 5; i++) {
         int id = 0;
         if (i == 0) {
            id = R.id.comic_rating_star_1;
         } else if (i == 1) {
            id = R.id.comic_rating_star_2;
         } else if (i == 2) {
            id = R.id.comic_rating_star_3;
         } else if (i == 3) {
            id = R.id.comic_rating_star_4;
         } else if (i == 4) {
            id = R.id.comic_rating_star_5;
         }
         ImageView star = dialog.findViewById(id);
         star.setImageResource(R.drawable.star_outline_icon);
         star.setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
      }

      // val is expected in 0 to 5. With val 3 this fills stars one to three, and four and five
      // stay outlined from the loop above.
      for (int i = 0; i < val; i++) {
         int id = 0;
         if (i == 0) {
            id = R.id.comic_rating_star_1;
         } else if (i == 1) {
            id = R.id.comic_rating_star_2;
         } else if (i == 2) {
            id = R.id.comic_rating_star_3;
         } else if (i == 3) {
            id = R.id.comic_rating_star_4;
         } else if (i == 4) {
            id = R.id.comic_rating_star_5;
         }
         ImageView star = dialog.findViewById(id);
         star.setImageResource(R.drawable.star_icon);
         star.setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
      }

   }
}
