/*
 * Turns the JSON reply of the newest-chapter comics request into an ArrayList of Comic and passes
 * it to the callback of the task that built this listener. A Gson instance is set up with a date
 * format on each response. The type token supplies the generic list type, and only the "comics"
 * array is read.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class NewestChapterComicsResponseListener implements com.android.volley.Response.Listener {
    public final GetNewestChapterComicsTask task;

    public NewestChapterComicsResponseListener(GetNewestChapterComicsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        // data must be a JSONObject with a "comics" array; otherwise optJSONArray gives null and
        // toString throws.
        JSONObject response = (JSONObject) data;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // Every list listener here uses this same pattern, so keep them in step.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        com.google.gson.Gson gson = gsonBuilder.create();

        Type type = new NewestChapterComicsTypeToken(this).getType();
        // The array is turned back into text so Gson can read it; an empty array gives an empty
        // list.
        ArrayList<Comic> comics = gson.fromJson(
                response.optJSONArray("comics").toString(),
                type
        );

        // The callback receives an ArrayList<Comic>.
        task.callback.onSuccess(comics);
    }
}
