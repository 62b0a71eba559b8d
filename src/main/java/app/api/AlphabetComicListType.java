package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;

public class AlphabetComicListType extends g.k.e.e0.a<ArrayList<Comic>> {
    public AlphabetComicListType(AlphabetComicsSuccessListener listener) {
    }
}
