/*
 * Decodes a banner response for the callback held by GetBannersTask: the banners array is
 * re-serialized and parsed by Gson into strings, using the type from BannerListTypeToken. The key
 * must be present, as optJSONArray returns null when it is missing.
 */
package app.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class BannerResponseListener implements com.android.volley.Response.Listener {
    public final GetBannersTask task;

    public BannerResponseListener(GetBannersTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        com.google.gson.Gson gson = gsonBuilder.create();

        Type type = new BannerListTypeToken(this).getType();
        ArrayList<String> banners = gson.fromJson(
                response.optJSONArray("banners").toString(),
                type
        );

        task.callback.onSuccess(banners);
    }
}
