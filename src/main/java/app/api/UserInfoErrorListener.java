package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UserInfoErrorListener implements Response.ErrorListener {
    public UserInfoErrorListener(SendAdminRequestTask task) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
