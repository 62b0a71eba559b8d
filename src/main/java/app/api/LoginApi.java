/*
 * Logs a user in by email. loginByEmail POSTs a body holding only the email to the "login"
 * endpoint, built with buildUrl rather than buildAuthUrl, and reports to the given callback. The
 * reply is passed on whole when it holds a "user" object, and null is passed otherwise. Volley
 * errors are forwarded to onError.
 */
package app.api;

import android.content.Context;

import app.db.dao.ResponseCallback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi extends ApiClient {
    public LoginApi(Context context) {
        super(context);
    }

    /**
     * The callback gets one of three outcomes: the full reply when a user came back, null when the
     * server answered without one, or onError on failure. If building the body throws
     * JSONException, no request is sent and none of these happens.
     */
    public void loginByEmail(String email, final ResponseCallback<JSONObject> callback) {
        String loginUrl = buildUrl("login");
        try {
            JSONObject loginRequestBody = new JSONObject();
            loginRequestBody.put("email", email);

            queueHolder.addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            loginUrl,
                            loginRequestBody,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    JSONObject user = response.optJSONObject("user");
                                    if (user != null) {
                                        // The whole reply is passed on, not just the "user"
                                        // object, so the caller reads the user and any other
                                        // fields itself.
                                        callback.onSuccess(response);
                                    } else {
                                        // null, not an error, is what tells the caller that the
                                        // server answered without a "user" object.
                                        callback.onSuccess(null);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    callback.onError(error);
                                }
                            }
                    )
            );
        } catch (JSONException ignored) {

        }
    }
}
