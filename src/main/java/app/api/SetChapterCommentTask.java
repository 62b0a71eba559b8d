/*
 * Posts a comment for one chapter when onSuccess is called, ignoring its argument. It packs the
 * chapter id and text into a JSON body, sends it with an explicit POST to set-chapter-comment with
 * the stored token in the query, and routes the reply to SetCommentSuccessListener and failures to
 * SetCommentErrorListener.
 */
package app.api;

import app.db.dao.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues one comment request per onSuccess call.
 */
public class SetChapterCommentTask implements ResponseCallback {
    public final ComicApiService service;
    public final int chapterId;
    public final String comment;
    public final ResponseCallback callback;

    public SetChapterCommentTask(ComicApiService service,
                                 int chapterId,
                                 String comment,
                                 ResponseCallback callback) {
        this.service = service;
        this.chapterId = chapterId;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        String url = service.buildAuthUrl("set-chapter-comment");

        try {
            JSONObject jsonObject = new JSONObject();
            // Chapter 7 with text Nice gives {"chapter_id":7,"comment":"Nice"}; a null comment
            // leaves the comment key out, since org.json removes a key put with null.
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("comment", comment);

            com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                    com.android.volley.Request.Method.POST,
                    url,
                    jsonObject,
                    new SetCommentSuccessListener(this),
                    new SetCommentErrorListener(this)
            );

            service.queueHolder.addToRequestQueue(request);
        } catch (JSONException e) {
        }
    }
}
