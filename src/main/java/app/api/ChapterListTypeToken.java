/*
 * Captures ArrayList<Chapter> as a runtime Type, the target Gson uses for chapter lists.
 */
package app.api;

import com.belradex.hotcomic.Model.Chapter;

import java.util.ArrayList;

public class ChapterListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Chapter>> {
    public ChapterListTypeToken(ChapterListResponseListener listener) {
    }
}
