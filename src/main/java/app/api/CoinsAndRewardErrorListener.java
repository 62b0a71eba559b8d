package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinsAndRewardErrorListener implements Response.ErrorListener {
    public CoinsAndRewardErrorListener(CoinsAndRewardRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
