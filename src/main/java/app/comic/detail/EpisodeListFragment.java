/*
 * Lists the chapters of one comic in the order held in sortOrder. loadEpisodes shows a progress
 * dialog and hands a GetChaptersTask, carrying sortOrder and comicId, to
 * ComicApiService.refreshAccessToken. Its callback stores the chapter list in ComicCache, updates
 * the count label and fills the recycler view. onResume triggers each load and wires the two sort
 * labels to listeners that change sortOrder and call loadEpisodes again.
 */
package app.comic.detail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ComicApiService;
import app.api.GetChaptersTask;
import app.cache.ComicCache;
import app.comic.screens.PermissionResultFragment;
import app.db.dao.ResponseCallback;
import app.ui.adapter.ChapterListAdapter;

import com.belradex.hotcomic.R;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import android.widget.Toast;
import com.android.volley.VolleyError;

public class EpisodeListFragment extends PermissionResultFragment {

    public final String comicId;
    public View rootView;
    public LinearLayoutManager layoutManager;
    /**
     * Starts as asc; the sort listeners write asc or desc here, and loadEpisodes reads it for each
     * request.
     */
    public String sortOrder = "asc";

    public EpisodeListFragment(final String comicId) {
        this.comicId = comicId;
    }

    public final void loadEpisodes() {
        // Each call creates its own dialog; both callbacks dismiss it only if it is still showing,
        // since the user can cancel it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        //set attribute to progressDialog
        progressDialog.setMessage("Loading...");
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        ComicApiService service = new ComicApiService(getActivity());
        service.refreshAccessToken(new GetChaptersTask(service, sortOrder,comicId, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ArrayList chapters = (ArrayList) object;
                        // Each successful load replaces the static ComicCache.chapters with the
                        // newest list in the current sort order. The count label that follows
                        // reads, for 12 chapters, Up ke 12 Episodes.
                        ComicCache.chapters = chapters;
                        ((TextView) rootView.findViewById(R.id.comic_episode_count)).setText(new StringBuilder().append("Up ke ").append(chapters.size()).append(" Episodes").toString());
                        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_chapter);

                        recyclerView.setHasFixedSize(true);

                        layoutManager = new LinearLayoutManager(getActivity());

                        recyclerView.setLayoutManager(layoutManager);

                        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
                        // The divider of an earlier load goes first, so one divider stays.
                        if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
                        recyclerView.addItemDecoration(itemDecoration);

                        // A fresh adapter on each load replaces the old list outright, so a
                        // re-sort shows the chapters in the new order.
                        ChapterListAdapter adapter = new ChapterListAdapter(getActivity(), chapters, comicId);
                        recyclerView.setAdapter(adapter);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On failure the previous list and count stay on screen.
                        Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; unlike the comic detail fragment, nothing loads
        // here, and the first load waits for onResume.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_episode, container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the load starts first and the listeners are set after it;
        // setOnClickListener replaces the listeners set on the previous resume, so one tap still
        // starts one load.
        loadEpisodes();

        final TextView ascView = rootView.findViewById(R.id.asc_sort);
        final TextView descView = rootView.findViewById(R.id.desc_sort);

        ascView.setOnClickListener(new AscSortClickListener(this, ascView, descView));
        descView.setOnClickListener(new DescSortClickListener(this, ascView, descView));
    }

}
