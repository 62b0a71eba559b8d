package app.api;

import app.db.dao.ResponseCallback;

public class GetCommentsTask implements ResponseCallback {
    public final ComicApiService service;
    public final int chapterId;
    public final ResponseCallback callback;

    public GetCommentsTask(ComicApiService service,
                           int chapterId,
                           ResponseCallback callback) {
        this.service = service;
        this.chapterId = chapterId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The token sent is the one buildAuthUrl reads.
        // chapterId is appended as decimal text, so 7 gives get-comments-by-chapter-id/7 and a
        // negative id keeps its minus sign.
        String url = service.buildAuthUrl("get-comments-by-chapter-id/" + chapterId);

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                url,
                null,
                new CommentListResponseListener(this),
                new CommentListErrorListener(this)
        );

        service.queueHolder.addToRequestQueue(request);
    }
}
