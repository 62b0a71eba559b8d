package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ChapterLikeErrorListener implements Response.ErrorListener {
    public ChapterLikeErrorListener(ChapterLikeRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
