package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.Model.FavoriteComicModel;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.ChaptersActivity;
import com.belradex.hotcomic.activities.MainActivity;

import app.db.dao.FavoriteComicDao;
import app.db.dao.FavoriteComicDao_Impl;

/**
* onClick listener for an icon to add/remove a comic to/from the favorites list.
*/
public class FavoriteClickListener implements View.OnClickListener {
  public final ChaptersActivity activity;
  public final Comic comic;
  public final LoginModel loginModel;
  public final ImageView imageView;

  
  public FavoriteClickListener(ChaptersActivity activity, Comic comic,
  LoginModel loginModel, ImageView imageView) {
    this.activity = activity;
    this.comic = comic;
    this.loginModel = loginModel;
    this.imageView = imageView;
  }

  /**
  * Called when the user clicks on the favorite icon.
  * @param view The view that was clicked.
  */
  @Override public void onClick(View view) {
    // Create a new FavoriteComicModel object with the comic information.
    FavoriteComicModel favorite = new FavoriteComicModel();
    // comic_id must be a decimal integer string. Otherwise Integer.valueOf throws
    // NumberFormatException before anything is written.
    favorite.setId(Integer.valueOf(comic.comic_id));
    favorite.setImage(comic.Image);
    favorite.setName(comic.Name);
    favorite.setGenre(comic.Category);
    favorite.setUser_id(loginModel.getUserId());
    favorite.setComic_id(comic.comic_id);
    // Check if the user has already favorited this comic.
    FavoriteComicDao favoriteComicDao = MainActivity.database.favoriteComicDao();
    String userId = loginModel.getUserId();
    String comicId = comic.comic_id;
    // Any result other than 1 is treated as not favorited and leads to an insert.
    int isFavorite = ((FavoriteComicDao_Impl) favoriteComicDao).isFavorite(userId, comicId);
    // If not, add it to the database.
    if (isFavorite != 1) {
      // The icon changes before the write, so it shows the new state even if the write throws.
      imageView.setImageResource(R.drawable.heart_icon_36);
      imageView.setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
      FavoriteComicDao_Impl dao = (FavoriteComicDao_Impl) MainActivity.database.favoriteComicDao();
      // The finally block makes endTransaction() run whether or not the insert throws.
      // setTransactionSuccessful() is reached only after insert(favorite) returns.
      dao.database.beginTransaction();
      try {
        dao.insertAdapter.insert(favorite);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
    // If so, remove it from the database.
    else {
      imageView.setImageResource(R.drawable.heart_outline_icon_36);
      imageView.setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
      FavoriteComicDao_Impl dao = (FavoriteComicDao_Impl) MainActivity.database.favoriteComicDao();
      dao.database.beginTransaction();
      try {
        // The row is matched by the id parsed from comic_id.
        dao.deleteAdapter.handle(favorite);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }
}
