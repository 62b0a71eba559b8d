/*
 * Subclassing Gson's TypeToken keeps the full generic type ArrayList<Comic>, so getType can hand
 * it to Gson when a response is turned into objects.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;

public class AlphabetComicListType extends com.google.gson.reflect.TypeToken<ArrayList<Comic>> {
    public AlphabetComicListType(AlphabetComicsSuccessListener listener) {
    }
}
