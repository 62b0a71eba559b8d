package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;

// This class extends a TypeToken to specify the type of the object that will be deserialized from a JSON string
public class KeywordComicListType extends com.google.gson.reflect.TypeToken<ArrayList<Comic>> {
    // The constructor takes a listener as a parameter, but doesn't do anything with it
    public KeywordComicListType(KeywordComicsSuccessListener listener) {
    }
}
