package app.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.helper.HotComicApplication;
import com.google.android.material.snackbar.Snackbar;

import app.api.LoginApi;
import app.api.MeRequestTask;
import app.db.dao.ResponseCallback;
import app.ui.recycler.NtpClient;
import app.ui.recycler.NtpSyncTask;

import java.util.Date;
import java.util.TimeZone;

/**
 * Subclasses must implement onPermissionGranted; it runs only when every requested permission
 * checks as granted.
 */
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
  /**
   * These fields are static, so one value is shared by every activity subclass.
   */
  public static String currentTimeText;
  public static Date currentDate;
  public ProgressDialog progressDialog;

/**
* Method for handling UI operations after a permission is granted.
* @param requestCode The request code for the permission request.
*/
  public abstract void onPermissionGranted(int requestCode);

/**
* Method for showing a progress dialog with a given message.
* @param message The message to show in the progress dialog.
*/
  public void showProgressDialog(String message) {
    // If the progress dialog hasn't been created, create a new one.
    if (progressDialog == null) {
      // One dialog is created on first use and then reused, so later calls only replace its
      // message.
      progressDialog = new ProgressDialog(this);
    }
    // Set the message to show in the progress dialog and make it non-cancelable by touching outside of it.
    progressDialog.setMessage(message);
    // This stops outside touches from closing the dialog; the back key is governed separately by
    // setCancelable.
    progressDialog.setCanceledOnTouchOutside(false);
    // Show the progress dialog.
    progressDialog.show();
  }

// Method for dismissing the progress dialog.
  public void dismissProgressDialog() {
    // If the progress dialog is currently showing, dismiss it.
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

// After a coin award: closes the loading dialog the award showed and stores the user as the server
// now has it, coins included.
  public void refreshCoins() {
    dismissProgressDialog();
    LoginApi loginApi = new LoginApi(this);
    loginApi.refreshAccessToken(new MeRequestTask(loginApi, new ResponseCallback() {
      @Override public void onSuccess(Object loginModel) {
        HotComicApplication.getStore().putString("USER_INFO_CODE_KEY",
        new com.google.gson.Gson().toJson(loginModel, LoginModel.class));
      }
    }));
  }

  /**
  This method is called to create the activity.
  */
  @Override public void onCreate(Bundle savedInstanceState) {
    // Call the superclass's implementation of onCreate
    super.onCreate(savedInstanceState);
    
    // Get the timezone for Jakarta
    final TimeZone jakartaTimeZone = TimeZone.getTimeZone("Asia/Jakarta");

    // Create an NtpClient.NtpCallback that does nothing
    NtpClient.NtpCallback callback = new NtpClient.NtpCallback() {
    };

    // Create a new thread that runs an NtpSyncTask using callback and jakartaTimeZone in the background
    new Thread(new NtpSyncTask(callback, jakartaTimeZone)).start();
  }

  /**
  This method is called when a request for permissions has been completed.
  */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
  int[] grantResults) {
    // Check if there is at least one grant result
    if (grantResults.length > 0) {
      // Count the number of permissions that were granted
      int numOfPermissions = 0;
      // Grant state is read again with checkSelfPermission rather than taken from grantResults,
      // and below API 23 every permission counts as granted. An empty permissions array gives 0 ==
      // 0 and counts as success.
      for (String permission : permissions) {
        // Check if the current permission is granted or not
        boolean isGranted =
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        if (isGranted) {
          numOfPermissions++;
        }
      }
      // If all permissions were granted, call onPermissionGranted with requestCode
      if (numOfPermissions == permissions.length) {
        onPermissionGranted(requestCode);
      }
      // Otherwise, show a Snackbar with a message that the permission was not granted
      else {
        Snackbar.make(findViewById(android.R.id.content), "Permission not granted",
        Snackbar.LENGTH_LONG).show();
      }
    }
    // If no grant results were returned, show a Snackbar with a message that the permission was not granted
    else {
      // An empty grantResults, as when the request is interrupted, takes this path.
      Snackbar.make(findViewById(android.R.id.content), "Permission not granted", Snackbar.LENGTH_LONG)
      .show();
    }
    // Call the superclass's implementation of onRequestPermissionsResult
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  
}
