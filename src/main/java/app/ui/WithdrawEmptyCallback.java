package app.ui;

import com.belradex.hotcomic.activities.WithdrawActivity;

import app.db.dao.ResponseCallback;

/**
* Receives the response of the admin request and ignores it.
*/
public class WithdrawEmptyCallback implements ResponseCallback {
  
  /**
  * Constructs a new WithdrawEmptyCallback.
  * @param activity The activity that owns this listener.
  */
  public WithdrawEmptyCallback(WithdrawActivity activity) {}

  
  /**
  * Receives the response from the server without acting on it.
  * @param responseObj The response from the server, expected to be a JSONObject.
  */
  @Override public void onSuccess(Object responseObj) {
  }
}
