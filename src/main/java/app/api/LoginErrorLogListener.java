/*
 * Writes the message of a Volley error from a login call to the debug log, and does nothing else.
 */
package app.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorLogListener implements Response.ErrorListener {
    public LoginErrorLogListener(LoginApi api) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // getMessage is typed String, so String.valueOf resolves to its Object overload and a null
        // message is logged as the text "null".
        Log.d("wew1", String.valueOf(error.getMessage()));
    }
}
