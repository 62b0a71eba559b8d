package app.ui;

import android.widget.Toast;

import com.belradex.hotcomic.activities.WithdrawActivity;

import app.api.AdminApi;
import app.api.SendAdminRequestTask;
import app.db.dao.ResponseCallback;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

/**
* Handles a successful withdrawal request.
*/
public class WithdrawSuccessCallback implements ResponseCallback {
  
  public final WithdrawActivity activity;

  /**
  * Constructs a new Withdraw success listener for the given WithdrawActivity.
  *
  * @param activity The activity that owns this listener.
  */
  public WithdrawSuccessCallback(WithdrawActivity activity) {
    this.activity = activity;
  }

  /**
  * Handles the callback for a successful withdrawal request.
  *
  * @param response The response object containing the result of the request.
  */
  @Override public void onSuccess(Object response) {
    // Dismiss the progress dialog.
    activity.dismissProgressDialog();
    // Show a success message to the user.
    Toast.makeText(activity, "Your Request has been sent.", Toast.LENGTH_SHORT).show();
    // Send the admin request.
    AdminApi adminApi = new AdminApi(activity);
    // The admin request's callback ignores its response, so the refresh below does not depend on
    // it.
    ResponseCallback callback = new WithdrawEmptyCallback(activity);
    adminApi.refreshAccessToken(new SendAdminRequestTask(adminApi, callback));
    // Refresh the withdrawal UI.
    activity.refreshWithdrawUi();
  }

  @Override public void onError(VolleyError error) {
    activity.dismissProgressDialog();
    Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
  }
}
