/*
 * Captures the Comic type for Gson's single-comic parse.
 */
package app.api;

import com.belradex.hotcomic.Model.Comic;

public class ComicTypeToken extends com.google.gson.reflect.TypeToken<Comic> {
    public ComicTypeToken(ComicResponseListener listener) {
    }
}
