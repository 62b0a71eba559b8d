/*
 * Shows a three-column grid of comics for the current search text and loads more pages as the user
 * scrolls. Public fields such as page, loading, totalItemCount and lastVisibleItem are shared with
 * PagingScrollListener, which raises page, sets loading and calls loadNextPage. loadNextPage
 * appends a page of results to the existing adapter, while search swaps in a new adapter holding
 * the first results for query. Both pass a KeywordComicsRequester with the current page and query
 * to ComicApiService.refreshAccessToken.
 */
package app.comic.screens;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ComicApiService;
import app.api.KeywordComicsRequester;
import app.cache.ComicCache;
import app.db.dao.ResponseCallback;
import app.ui.adapter.ComicChapterAdapter;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;
import com.android.volley.VolleyError;

import j.b.a.a.a.b;

import java.util.ArrayList;

public class ComicListFragment extends PermissionResultFragment
{

    public RecyclerView recyclerView;
    public ComicChapterAdapter adapter;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;

    // Variables
    public int totalItemCount = 0;
    /**
     * True while a page request is in flight. The scroll listener sets it and both outcomes of
     * loadNextPage clear it, so the scroll listener starts no second page request until the first
     * one answers.
     */
    public boolean loading = false;
    public int lastVisibleItem;
    /**
     * How many items from the end a scroll may reach before the next page is requested.
     */
    public int visibleThreshold = 10;

    public View rootView;
    public static final int START_PAGE = 0;
    /**
     * Page numbers start at 1, one past START_PAGE.
     */
    public int page = START_PAGE + 1;
    public SearchView searchView;
    public String query = "";

    public void search()
    {
        ComicApiService service = new ComicApiService(getActivity());
        service.refreshAccessToken(new KeywordComicsRequester(service, page, query, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ArrayList<Comic> comics = (ArrayList<Comic>)object;
                        // Success sets page back to 1, so later scroll loads continue from the
                        // search result's first page.
                        page = START_PAGE + 1;
                        // Load page
                        if(comics.size() > 0) {
                            // A fresh adapter drops the previous results, so size is 0 and the
                            // insert covers exactly the new comics, e.g. positions 0 to 19 for 20
                            // results.
                            adapter = new ComicChapterAdapter(getActivity());

                            recyclerView.setAdapter(adapter);

                            int size = adapter.comics.size();
                            adapter.comics.addAll(comics);
                            adapter.notifyItemRangeInserted(size, comics.size());
                        } else {
                            // With no results the old list and adapter stay in place, though page
                            // has already been reset.
                            Toast.makeText(getActivity(),"No result",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    )
    {
        if (rootView == null) {

            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_second, container, false);
            searchView = rootView.findViewById(R.id.search_view);
            // Dropping and then clearing focus keeps the search box from holding focus when the
            // screen first opens.
            searchView.setFocusable(false);
            searchView.requestFocusFromTouch();
            searchView.clearFocus();

            // The search field and its icons are reached through appcompat's internal view ids so
            // they can be recolored white.
            EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setTextColor(getResources().getColor(R.color.white));
            searchEditText.setHintTextColor(getResources().getColor(R.color.white));

            ImageView searchViewIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            ImageView closeButtonImage = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            searchViewIcon.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            closeButtonImage.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            recyclerView = rootView.findViewById(R.id.recycler_comic);
            layoutManager = new GridLayoutManager(getActivity(), 3);

            recyclerView.setLayoutManager(layoutManager);

            RecyclerView.ItemDecoration itemDecoration = new b();
            recyclerView.addItemDecoration(itemDecoration);

            swipeRefresh = rootView.findViewById(R.id.swipe_to_refresh);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
            swipeRefresh.setOnRefreshListener(new RefreshListener(this));

            // Swipe refresh
            swipeRefresh.post(new LoadNextPageRunnable(this));

            // Set before the scroll listener is added; loadNextPage appends to adapter.comics and
            // would fail without it.
            adapter = new ComicChapterAdapter(getActivity());

            recyclerView.setAdapter(adapter);


            recyclerView.addOnScrollListener(new PagingScrollListener(this));

        }
        return rootView;

    }


    public final void loadNextPage() {
            ComicApiService service = new ComicApiService(getActivity());
            service.refreshAccessToken(new KeywordComicsRequester(service, page, query, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            ArrayList<Comic> comics = (ArrayList<Comic>) object;
                            // Each loaded page replaces the static ComicCache.comics with that
                            // page's comics alone, not the whole list.
                            ComicCache.comics = comics;
                            // Appends after the current items; e.g. with 30 shown and 15 returned,
                            // positions 30 to 44 are announced as inserted.
                            int size = adapter.comics.size();
                            adapter.comics.addAll(comics);
                            adapter.notifyItemRangeInserted(size, comics.size());

                            loading = false;
                            // Clears the refresh spinner when one is showing, e.g. after a
                            // pull-to-refresh.
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Failure clears loading too, so scrolling can start another request.
                            loading = false;
                            swipeRefresh.setRefreshing(false);
                            Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                        }
                    }));


    }


}
