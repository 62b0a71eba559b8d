/*
 * Turns a comment list response into Comment objects for the callback held by GetCommentsTask.
 * Gson reads the re-serialized comments array using the ArrayList<Comment> type from
 * CommentListTypeToken, with date fields parsed by the pattern yyyy-MM-dd HH:mm:ss. The comments
 * key must be present in the response.
 */
package app.api;

import com.belradex.hotcomic.Model.Comment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CommentListResponseListener implements com.android.volley.Response.Listener {
    public final GetCommentsTask task;

    public CommentListResponseListener(GetCommentsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        com.google.gson.Gson gson = gsonBuilder.create();

        Type type = new CommentListTypeToken(this).getType();
        ArrayList<Comment> comments = gson.fromJson(
                response.optJSONArray("comments").toString(),
                type
        );

        task.callback.onSuccess(comments);
    }
}
