/*
 * NewestChapterComicsResponseListener uses this class to get the list type it hands to Gson.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;

/**
 * The subclass keeps ArrayList<Comic> as a generic argument, which erasure would otherwise drop.
 */
public class NewestChapterComicsTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Comic>> {
    /**
     * The listener argument is not stored; only the generic type matters.
     */
    public NewestChapterComicsTypeToken(NewestChapterComicsResponseListener listener) {
    }
}
