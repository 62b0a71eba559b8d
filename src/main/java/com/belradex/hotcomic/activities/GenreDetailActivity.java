/*
 * Lists comics of the genre stored in ComicCache.selectedGenre in a three-column grid, loading
 * them page by page. loadComics sends a CategoryComicsRequester through
 * ComicApiService.refreshAccessToken for the current page and appends whatever comes back to the
 * adapter. A LoadMoreScrollListener given this activity is attached after the first request
 * starts.
 */
package com.belradex.hotcomic.activities;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;

import com.android.volley.VolleyError;

import app.ui.adapter.ComicChapterAdapter;
import app.api.CategoryComicsRequester;
import app.api.ComicApiService;
import app.cache.ComicCache;
import app.db.dao.ResponseCallback;
import app.ui.BaseActivity;
import app.ui.LoadMoreScrollListener;

import java.util.ArrayList;

public class GenreDetailActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public ComicChapterAdapter comicAdapter;
    /**
     * Cleared by both callbacks of loadComics; nothing in this class sets it.
     */
    public boolean isLoading = false;
    /**
     * Shows a progress dialog and requests the current page for the selected genre; both callbacks
     * dismiss the dialog.
     */
    public final void loadComics() {
        ComicApiService api=new ComicApiService(this);
        showProgressDialog("Loading...");
        api.refreshAccessToken(new CategoryComicsRequester(api,page,ComicCache.selectedGenre,new ResponseCallback(){
            @Override
            public void onSuccess(Object result) {
                ArrayList<Comic> comics = (ArrayList<Comic>) result;
                isLoading = false;
                if (comics.size() > 0) {
                    // New rows go after the existing ones: with 30 comics shown and 15 received,
                    // rows 30 to 44 are inserted and only those rows are bound.
                    int posStartChapter = comicAdapter.comics.size();
                    int countItemChapter = comics.size();
                    comicAdapter.comics.addAll(comics);
                    comicAdapter.notifyItemRangeInserted(posStartChapter, countItemChapter);
                } else {
                    // An empty page leaves the list as it is and only shows a toast.
                    Toast.makeText(GenreDetailActivity.this, "No data", Toast.LENGTH_SHORT).show();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(VolleyError error) {
                isLoading = false;
                Toast.makeText(GenreDetailActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why it sits here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_genre_detail);
        TextView genreName = findViewById(R.id.selected_genre);
        String genre = ComicCache.selectedGenre;
        genreName.setText(genre);
        recyclerView = findViewById(R.id.recycler_comic);
        gridLayoutManager=new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new j.b.a.a.a.b());
        comicAdapter = new ComicChapterAdapter(this);
        recyclerView.setAdapter(comicAdapter);
        // page is already 1 at this point, because field initialisers run at construction even
        // though the fields are declared further down.
        loadComics();
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));


    }

    public int totalItemCount = 0;
    public int lastVisibleItem = 0;
    /**
     * This class changes none of these fields; page is sent unchanged with every loadComics call.
     */
    public int visibleThreshold = 10, page = 1;

}
