package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinsAndInterErrorListener implements Response.ErrorListener {
    public CoinsAndInterErrorListener(CoinsAndInterRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
