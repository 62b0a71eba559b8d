package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CommentsErrorListener implements Response.ErrorListener {
    public CommentsErrorListener(SetChapterCommentTask task) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
