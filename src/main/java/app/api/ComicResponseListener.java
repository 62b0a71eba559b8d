package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ComicResponseListener implements g.a.b.q.b {
    public final ComicCallbackHolder holder;

    public ComicResponseListener(ComicCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(Object data) {
        // Expects a "comic" object; if it is absent, optJSONObject gives null and toString throws.
        JSONObject response = (JSONObject) data;
        g.k.e.l_2 gsonBuilder = new g.k.e.l_2();
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        g.k.e.k_2 gson = gsonBuilder.a();

        Type type = new ComicTypeToken(this).b;
        Comic comic = (Comic) gson.e(
                response.optJSONObject("comic").toString(),
                type
        );

        // The callback is read from the holder when the response arrives, after fetchComicById has
        // set it.
        holder.callback.onSuccess(comic);
    }
}
