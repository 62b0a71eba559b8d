package app.ui;

import android.os.Handler;
import android.widget.Toast;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.activities.RegisterActivity;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.db.dao.ResponseCallback;
import app.session.SessionManager;

import org.json.JSONObject;

/**
* Handles the response from a hotcomic register request.
* If the request was successful, the handler saves the user's info to the hotcomic application store and redirects them to the main activity.
* If the request was unsuccessful, the handler shows an error message to the user.
*/
public class RegisterResponseHandler implements ResponseCallback {
  public final RegisterRequestHandler request;
  public final LoginModel loginModel;

  public RegisterResponseHandler(RegisterRequestHandler request, LoginModel loginModel) {
    this.request = request;
    this.loginModel = loginModel;
  }

  /**
  * Listens for and handles the response from a register request.
  *
  */
  @Override public void onSuccess(Object obj) {
    // Cast the object to a JSONObject.
    JSONObject response = (JSONObject) obj;

    // Dismiss the progress dialog if it is showing.
    if (request.progressDialog.isShowing()) {
      // This is the dialog of the RegisterRequestHandler that started the request, and it is
      // dismissed on both outcomes.
      request.progressDialog.dismiss();
    }

    // If the request was successful, save the user's info to the hotcomic application store and redirect them to the main activity.
    if (response.optBoolean("success", false)) {
      // Get the referral code from the response.
      String referralCode = response.optJSONObject("user").optString("referral_code");

      // Save the referral code to the loginModel.
      loginModel.setReferralCode(referralCode);

      // Save the user's info to the hotcomic application store.
      HotComicApplication.getStore().putString("USER_INFO_CODE_KEY",
      new com.google.gson.Gson().toJson(loginModel, LoginModel.class));

      // Set that the user is logged in.
      HotComicApplication.getStore().putBoolean("IS_USER_LOGGED_IN", true);

      // Save the access token to the session manager.
      SessionManager.saveAccessToken(request.activity,
      response.optString("access_token"));

      // Redirect the user to the main activity.
      Handler handler = new Handler();
      // The redirect fires after 2000 ms, which is 2 s, so the store and token writes above happen
      // first. new Handler() binds to the calling thread's Looper, so this code must run on a
      // thread that has one.
      long delay = 2000;
      handler.postDelayed(new RegisterRedirectTask(request.activity), delay);
    }
    // If the request was unsuccessful, show an error message to the user.
    else {
      // On failure the server's "message" text is shown and the user stays on this screen.
      Toast.makeText(request.activity, response.optString("message"),
      Toast.LENGTH_LONG)
      .show();
    }
  }
}
