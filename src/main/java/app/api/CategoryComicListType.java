package app.api;

import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;

public class CategoryComicListType extends g.k.e.e0.a<ArrayList<Comic>> {
    public CategoryComicListType(CategoryComicsSuccessListener listener) {
    }
}
