/*
 * Posts a new phone number for a user when onSuccess is called, ignoring its argument. The user
 * uuid and number form a JSON body sent by POST to update-phone-number with the stored token in
 * the query; PhoneUpdateResponseListener returns the raw reply and PhoneUpdateErrorListener the
 * error, both via callback.
 */
package app.api;

import app.db.dao.ResponseCallback;

import org.json.JSONObject;

public class UpdatePhoneTask implements ResponseCallback {
    public final UserService service;
    public final String userUuid;
    public final String phoneNumber;
    public final ResponseCallback callback;

    public UpdatePhoneTask(UserService service,
                           String userUuid,
                           String phoneNumber,
                           ResponseCallback callback) {
        this.service = service;
        this.userUuid = userUuid;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        String url = service.buildAuthUrl("update-phone-number");

        try {
            JSONObject jsonObject = new JSONObject();
            // Both values go as text, e.g. {"user_uuid":"u1","phone_number":"555"}; a null value
            // leaves its key out of the body.
            jsonObject.put("user_uuid", userUuid);
            jsonObject.put("phone_number", phoneNumber);

            com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                    com.android.volley.Request.Method.POST,
                    url,
                    jsonObject,
                    new PhoneUpdateResponseListener(this),
                    new PhoneUpdateErrorListener(this)
            );

            service.queueHolder.addToRequestQueue(request);
        } catch (Exception e) {
        }
    }
}
