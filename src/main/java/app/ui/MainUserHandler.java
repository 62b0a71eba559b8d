package app.ui;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.comic.screens.HomeFragment;
import app.db.dao.ResponseCallback;

/**
* Main user handler for the hotcomic app.
* Saves the new LoginModel to the store and refreshes the home fragment.
*/
public class MainUserHandler implements ResponseCallback {
  public final MainActivity activity;

  /**
  * Constructor for `MainUserHandler`.
  * @param activity The `MainActivity` to update the UI for.
  */
  public MainUserHandler(MainActivity activity) {
    this.activity = activity;
  }

  /**
  * Called when the user's data is successfully retrieved.
  * @param loginModelObj The user's data.
  */
  @Override public void onSuccess(Object loginModelObj) {
    // Convert the user's data to a `LoginModel` object.
    LoginModel loginModel = (LoginModel) loginModelObj;
    // Save the new `LoginModel` to the store.
    HotComicApplication.getStore().putString("USER_INFO_CODE_KEY", new com.google.gson.Gson().toJson(loginModel,
    LoginModel.class));
    // Refresh the home fragment if its views exist.
    HomeFragment homeFragment = (HomeFragment) activity.pagerAdapter.getItem(0);
    // The store is written first, so the new data is kept even when the home fragment or its
    // coinText is missing and setupData is skipped.
    if (homeFragment != null && homeFragment.coinText != null) {
      homeFragment.setupData();
    }
  }
}
