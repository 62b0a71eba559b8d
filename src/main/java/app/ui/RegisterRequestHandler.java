package app.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.activities.RegisterActivity;

import app.api.LoginApi;
import app.api.LoginErrorLogListener;
import app.api.LoginResponseListener;
import app.db.dao.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's answer on whether a phone number is already registered,
 * and registers the user when it is not.
 */
public class RegisterRequestHandler implements ResponseCallback {
	public final RegisterActivity activity; 
	public final ProgressDialog progressDialog; 
	public final String phoneNumber; 
	public final LoginApi apiClient; 
	public final String referralCode; 

	/**
	 * Constructor for the reg-user-request handler.
	 * @param activity The register activity.
	 * @param progressDialog The progress dialog.
	 * @param phoneNumber The phone number of the user.
	 * @param apiClient The login API client.
	 * @param referralCode The referral code of the user.
	 */
	public RegisterRequestHandler(
			RegisterActivity activity,
			ProgressDialog progressDialog,
			String phoneNumber,
			LoginApi apiClient,
			String referralCode
	) 
	{
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.phoneNumber = phoneNumber;
		this.apiClient = apiClient;
		this.referralCode = referralCode;
	}

	/**
	 * This function is called when the server responds to the request.
	 * @param obj The server response.
	 */
	@Override public void onSuccess(Object obj) {
		// A null response means the phone number is free and registration proceeds; any non-null
		// response means it is taken.
		JSONObject response = (JSONObject) obj;

		// If the response is not null, then the phone number is already registered.
		if (response != null) {
			// Dismiss the progress dialog if it is showing.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Show the error message.
			Toast.makeText(activity, "Phone Number sudah terdaftar.", Toast.LENGTH_SHORT).show();
		}
		// If the response is null, then the phone number is not registered.
		else {
			// Create a new login model object.
			LoginModel loginModel = new LoginModel();
			// These reads use the keys LoginResponseHandler put in the extras; getInt gives 0 if
			// total_coins is absent.
			loginModel.setUserName(activity.extras.getString("name"));
			loginModel.setEmail(activity.extras.getString("email"));
			loginModel.setUserId(activity.extras.getString("user_id"));
			loginModel.setToken(activity.extras.getString("token"));
			loginModel.setPhoneNumber(phoneNumber);
			loginModel.setPhotoUrl(activity.extras.getString("photo_url"));
			loginModel.setTotalCoins(activity.extras.getInt("total_coins"));

			// Register the user in the API.
			// The response handler receives this object so it can dismiss the same progress dialog
			// and reach the activity.
			RegisterResponseHandler responseHandler = new RegisterResponseHandler(this, loginModel);
			String url = apiClient.buildUrl("register");
			// If building the body throws JSONException, no request is queued.
			try {
				JSONObject body = new JSONObject();
				body.put("user_name", loginModel.getUserName());
				body.put("email", loginModel.getEmail());
				body.put("user_id", loginModel.getUserId());
				body.put("token", loginModel.getToken());
				body.put("phone_number", phoneNumber);
				body.put("photo_url", loginModel.getPhotoUrl());
				body.put("total_coins", loginModel.getTotalCoins());
				// referralCode is the code the user typed, not the one RegisterResponseHandler
				// later reads from the response.
				body.put("inputed_referral_code", referralCode);
				// The device fields come from the Android ID, Build.BRAND and Build.DEVICE.
				body.put("device_id", Settings.Secure.getString(apiClient.context.getContentResolver(), "android_id"));
				body.put("device_name", Build.BRAND);
				body.put("device_model", Build.DEVICE);
				apiClient.queueHolder.addToRequestQueue(new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, body,
						new LoginResponseListener(apiClient, responseHandler), new LoginErrorLogListener(apiClient)));
			} catch (JSONException e) {}
		}
	}
}
