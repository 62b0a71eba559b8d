package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class PopularComicsResponseListener implements g.a.b.q.b {
    public final GetPopularComicsTask task;

    public PopularComicsResponseListener(GetPopularComicsTask task) {
        this.task = task;
    }

    @Override
    public void a(Object data) {
        // data must be a JSONObject with a "comics" array; otherwise optJSONArray gives null and
        // toString throws.
        JSONObject response = (JSONObject) data;
        g.k.e.l_2 gsonBuilder = new g.k.e.l_2();
        // Every list listener here uses this same pattern, so keep them in step.
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        g.k.e.k_2 gson = gsonBuilder.a();

        Type type = new PopularComicsTypeToken(this).b;
        ArrayList<Comic> comics = (ArrayList<Comic>) gson.e(
                response.optJSONArray("comics").toString(),
                type
        );

        // The callback receives an ArrayList<Comic>.
        task.callback.onSuccess(comics);
    }
}
