package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AlphabetComicsErrorListener implements Response.ErrorListener {
    public AlphabetComicsErrorListener(AlphabetComicsRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
