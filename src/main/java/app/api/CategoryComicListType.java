/*
 * Subclassing Gson's TypeToken keeps the full generic type ArrayList<Comic>, so getType can hand
 * it to Gson for category replies.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;

public class CategoryComicListType extends com.google.gson.reflect.TypeToken<ArrayList<Comic>> {
    public CategoryComicListType(CategoryComicsSuccessListener listener) {
    }
}
