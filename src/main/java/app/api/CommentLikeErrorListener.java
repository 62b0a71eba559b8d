package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CommentLikeErrorListener implements Response.ErrorListener {
    public CommentLikeErrorListener(CommentLikeRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
