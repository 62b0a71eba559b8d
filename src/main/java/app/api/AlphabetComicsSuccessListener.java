package app.api;

import com.belradex.hotcomic.Model.Comic;

import g.a.b.q;
import g.k.e.k_2;
import g.k.e.l_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlphabetComicsSuccessListener implements q.b<JSONObject> {
    public final AlphabetComicsRequester requester;

    public AlphabetComicsSuccessListener(AlphabetComicsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void a(JSONObject response) {
        JSONArray comics = response.optJSONArray("comics");
        l_2 gsonBuilder = new l_2();
        gsonBuilder.g_4 = "yyyy-MM-dd HH:mm:ss";
        k_2 gson = gsonBuilder.a();
        Type comicType = new AlphabetComicListType(this).b;
        ArrayList<Comic> comicList = (ArrayList<Comic>) gson.e(comics.toString(), comicType);
        requester.callback.onSuccess(comicList);
    }
}
