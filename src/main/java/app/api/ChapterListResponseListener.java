/*
 * Turns a chapter list response into Chapter objects for the callback held by GetChaptersTask. The
 * chapters array is re-serialized to text and parsed by Gson with the ArrayList<Chapter> type from
 * ChapterListTypeToken, reading date fields with the pattern set below; the chapters key must be
 * present.
 */
package app.api;

import com.belradex.hotcomic.Model.Chapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ChapterListResponseListener implements com.android.volley.Response.Listener {
    public final GetChaptersTask task;

    public ChapterListResponseListener(GetChaptersTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        com.google.gson.Gson gson = gsonBuilder.create();

        Type type = new ChapterListTypeToken(this).getType();
        ArrayList<Chapter> chapters = gson.fromJson(
                response.optJSONArray("chapters").toString(),
                type
        );

        task.callback.onSuccess(chapters);
    }
}
