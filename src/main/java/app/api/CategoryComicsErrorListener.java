package app.api;

import g.a.b.q;
import g.a.b.u;

public class CategoryComicsErrorListener implements q.a {
    public CategoryComicsErrorListener(CategoryComicsRequester requester) {
    }

    @Override
    public void a(u error) {

    }
}
