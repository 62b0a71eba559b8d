package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ComicViewErrorListener implements Response.ErrorListener {
    public ComicViewErrorListener(ComicViewRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
