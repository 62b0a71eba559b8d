package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.LoginActivity;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.RegisterActivity;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.db.dao.ResponseCallback;
import app.session.SessionManager;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
* A class that handles the response from a login request.
*/
public class LoginResponseHandler implements ResponseCallback {
  public final LoginActivity activity;

  public LoginResponseHandler(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * A null response means no account exists and leads to registration. Otherwise the response must
   * carry a "user" object, or the toString call on it throws.
   */
  @Override public void onSuccess(Object responseObj) {
    // Cast the response object to a JSONObject.
    JSONObject response = (JSONObject) responseObj;
    // If the response is not null, the user's account already exists.
    if (response != null) {
      // Create a new Gson object with the date format.
      com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
      // The pattern is set on this builder only; the userInfo stored below is written with a separate
      // default instance.
      gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
      com.google.gson.Gson gson = gsonBuilder.create();
      // Create a new LoginModelTypeToken object.
      Type type = new LoginModelTypeToken(this).getType();
      // Deserialize the JSON response into a LoginModel object.
      LoginModel loginModel = gson.fromJson(response.optJSONObject("user").toString(), type);
      // Save the login access token to the session manager.
      SessionManager.saveAccessToken(activity, response.optString("access_token"));
      // Create a new LoginModel object with the deserialized user information.
      LoginModel userInfo = new LoginModel();
      // Only these eight fields are copied, so any other field parsed from "user" is not stored.
      userInfo.setUserName(loginModel.getUserName());
      userInfo.setEmail(loginModel.getEmail());
      userInfo.setUserId(loginModel.getUserId());
      userInfo.setToken(loginModel.getToken());
      userInfo.setPhoneNumber(loginModel.getPhoneNumber());
      userInfo.setPhotoUrl(loginModel.getPhotoUrl());
      userInfo.setTotalCoins(loginModel.getTotalCoins());
      userInfo.setReferralCode(loginModel.getReferralCode());
      // Save the user information to the Hotcomic application store.
      HotComicApplication.getStore().putString("USER_INFO_CODE_KEY",
          new com.google.gson.Gson().toJson(userInfo, LoginModel.class));
      // Save a flag to the Hotcomic application store that indicates the user is logged in.
      HotComicApplication.getStore().putBoolean("IS_USER_LOGGED_IN", true);
      // Redirect the user to the main activity.
      // The login branch finishes this activity. The registration branch below does not, so pressing
      // back there returns here.
      // Create a new Intent object to start the MainActivity.
      Intent intent = new Intent(activity, MainActivity.class);
      // Start the MainActivity.
      activity.startActivity(intent);
      // Finish the current activity.
      activity.finish();
    }
    // If the response is null, send the user to registration.
    else {
      // Create a new Intent object to start the RegisterActivity.
      Intent intent = new Intent(activity, RegisterActivity.class);
      // Create a new Bundle object to store the user's information.
      Bundle extras = new Bundle();
      // These keys must match the ones RegisterRequestHandler reads from activity.extras.
      extras.putString("name", activity.account.getDisplayName());
      extras.putString("email", activity.account.getEmail());
      extras.putString("user_id", activity.account.getId());
      extras.putString("token", activity.account.getIdToken());
      // String.valueOf turns a null photo into the text "null".
      extras.putString("photo_url", String.valueOf(activity.account.getPhotoUrl()));
      // New accounts start with a fixed 1000 coins and no referral code.
      extras.putInt("total_coins", 1000);
      extras.putString("referral_code", null);
      // Add the Bundle to the Intent.
      intent.putExtras(extras);
      // Start the RegisterActivity.
      activity.startActivity(intent);
    }
  }

  /** A failed login gives the sign-in button back. */
  @Override public void onError(VolleyError error) {
    activity.loginButton.setVisibility(View.VISIBLE);
    activity.progressBar.setVisibility(View.GONE);
    Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
  }
}
