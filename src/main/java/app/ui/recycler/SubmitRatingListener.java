/*
 * Submits the chosen star rating for one comic. A rating of 0 is rejected with a toast. Otherwise
 * comicId and the rating are wrapped with a callback in a SetComicRatingTask, which is passed to
 * ComicApiService.refreshAccessToken. Success dismisses the dialog and shows a confirmation toast,
 * while an error leaves the dialog open and shows the error string.
 */
package app.ui.recycler;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.api.ComicApiService;
import app.api.SetComicRatingTask;
import app.db.dao.ResponseCallback;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

public class SubmitRatingListener implements View.OnClickListener {
   public final StarRatingHelper rating;
   public final Activity activity;
   public final String comicId;
   public final Dialog dialog;

   public SubmitRatingListener(final StarRatingHelper rating,
                        Activity activity, String comicId, Dialog dialog) {
      this.rating = rating;
      this.activity = activity;
      this.comicId = comicId;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // 0 is StarRatingHelper's starting value, so this branch holds until one of the star
      // listeners has set a rating.
      if (rating.rating == 0) {
         Toast.makeText(activity, "Penilaian wajib di isi.", Toast.LENGTH_SHORT).show();
      } else {
         ComicApiService comicApiService = new ComicApiService(activity);
         ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
               dialog.dismiss();
               Toast.makeText(activity, "Penilaian berhasil di isi.", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(VolleyError error) {
                // The dialog is not dismissed on error, so the user can press submit again with
                // the same rating.
                Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
            }
         };
         SetComicRatingTask requester = new SetComicRatingTask(comicApiService, comicId, rating.rating, responseCallback);
         comicApiService.refreshAccessToken(requester);
      }
   }
}
