package app.api;

import com.belradex.hotcomic.Model.Chapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ChapterListResponseListener implements g.a.b.q.b {
    public final GetChaptersTask task;

    public ChapterListResponseListener(GetChaptersTask task) {
        this.task = task;
    }

    @Override
    public void a(Object data) {
        // data must be a JSONObject with a "chapters" array; otherwise optJSONArray gives null and
        // toString throws.
        JSONObject response = (JSONObject) data;
        g.k.e.l_2 gsonBuilder = new g.k.e.l_2();
        // Every list listener here uses this same pattern, so keep them in step.
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        g.k.e.k_2 gson = gsonBuilder.a();

        Type type = new ChapterListTypeToken(this).b;
        ArrayList<Chapter> chapters = (ArrayList<Chapter>) gson.e(
                response.optJSONArray("chapters").toString(),
                type
        );

        // The callback receives an ArrayList<Chapter>.
        task.callback.onSuccess(chapters);
    }
}
