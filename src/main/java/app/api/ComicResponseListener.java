/*
 * Parses a get-comic-by-id response into one Comic for the callback in the shared holder. The
 * comic object is re-serialized and read by Gson with the type from ComicTypeToken; a response
 * without that key makes optJSONObject return null.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ComicResponseListener implements com.android.volley.Response.Listener {
    public final ComicCallbackHolder holder;

    public ComicResponseListener(ComicCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        com.google.gson.Gson gson = gsonBuilder.create();

        Type type = new ComicTypeToken(this).getType();
        Comic comic = gson.fromJson(
                response.optJSONObject("comic").toString(),
                type
        );

        holder.callback.onSuccess(comic);
    }
}
