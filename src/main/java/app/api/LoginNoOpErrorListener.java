/*
 * An error listener for login calls that ignores every failure it receives.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginNoOpErrorListener implements Response.ErrorListener {
    public LoginNoOpErrorListener(LoginApi api) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
