package app.api;

import com.belradex.hotcomic.Model.Comic;

/**
 * Captures Comic as a generic argument, read the same way as the list tokens.
 */
public class ComicTypeToken extends g.k.e.e0.a<Comic> {
    public ComicTypeToken(ComicResponseListener listener) {
    }
}
