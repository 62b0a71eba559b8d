package app.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class BannerResponseListener implements g.a.b.q.b {
    public final GetBannersTask task;

    public BannerResponseListener(GetBannersTask task) {
        this.task = task;
    }

    @Override
    public void a(Object data) {
        // Expects a "banners" array of strings; if it is absent, optJSONArray gives null and
        // toString throws.
        JSONObject response = (JSONObject) data;
        g.k.e.l_2 gsonBuilder = new g.k.e.l_2();
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        g.k.e.k_2 gson = gsonBuilder.a();

        Type type = new BannerListTypeToken(this).b;
        ArrayList<String> banners = (ArrayList<String>) gson.e(
                response.optJSONArray("banners").toString(),
                type
        );

        // The callback receives an ArrayList<String>.
        task.callback.onSuccess(banners);
    }
}
