package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class KeywordComicsErrorListener implements Response.ErrorListener {
    public KeywordComicsErrorListener(KeywordComicsRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
