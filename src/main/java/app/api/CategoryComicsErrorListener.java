package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryComicsErrorListener implements Response.ErrorListener {
    public CategoryComicsErrorListener(CategoryComicsRequester requester) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
