package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WithdrawStatusErrorListener implements Response.ErrorListener {
    public WithdrawStatusErrorListener(WithdrawStatusRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
