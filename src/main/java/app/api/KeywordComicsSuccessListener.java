/*
 * Converts the "comics" array of a keyword-search reply into an ArrayList<Comic> with Gson and
 * gives the list to the requester's callback.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeywordComicsSuccessListener implements Response.Listener<JSONObject> {
    public final KeywordComicsRequester requester;

    public KeywordComicsSuccessListener(KeywordComicsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray comics = response.optJSONArray("comics");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in the JSON are read with this pattern: date, a space, then 24-hour time.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonBuilder.create();
        Type comicType = new KeywordComicListType(this).getType();
        // The array is written back to text because Gson parses strings, not org.json objects.
        ArrayList<Comic> comicsList = gson.fromJson(comics.toString(), comicType);
        requester.callback.onSuccess(comicsList);
    }
}
