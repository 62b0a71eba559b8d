/*
 * Shows one comic's rating, stars, description and first comment, fetched from the server by the
 * id given at construction. loadDetails opens a progress dialog, asks ComicApiService for the
 * comic, and fills the kept rootView in the callback. It also wires the rating icon to
 * RatingClickListener and the comments link to CommentsClickListener. rootView is inflated once
 * and reused, and a load runs on that first inflation and again on every resume.
 */
package app.comic.detail;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ComicApiService;
import app.comic.screens.PermissionResultFragment;
import app.db.dao.ResponseCallback;
import app.ui.adapter.CommentAdapter;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;
import com.android.volley.VolleyError;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ComicDetailFragment extends PermissionResultFragment {
    public final String comicId;
    public View rootView;
    public LinearLayoutManager layoutManager;

    public ComicDetailFragment(final String comicId) {
        this.comicId = comicId;
    }

    public final void loadDetails() {
        // Each load makes its own dialog; both callbacks close it, checking isShowing first
        // because it is cancelable and may already be gone.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        //set attribute to progressDialog
        progressDialog.setMessage("Loading...");
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        final TextView description = rootView.findViewById(R.id.comic_description);
        final TextView rating = rootView.findViewById(R.id.comic_rating);
        final TextView showAllComments = rootView.findViewById(R.id.show_all_comments);


        new ComicApiService(getActivity()).fetchComicById(comicId, new ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                Comic comic = (Comic) object;

                // A missing rating is treated as zero, so the text reads 0.0 and the star loop
                // below paints none.
                Double averageRating = comic.averateRating;
                DecimalFormat df = new DecimalFormat("0.0");
                if (null != averageRating) {
                    rating.setText(df.format(averageRating));
                } else {

                    averageRating = 0.0;
                    rating.setText(df.format(0l));
                }

                // Fills one star per rounded point, starting from the first. Example: 3.46 shows
                // as 3.5 in the text, but Math.round gives 3, so stars 1 to 3 turn yellow; stars
                // past that are not touched.
                for (int h = 0; h < Math.round(averageRating); h++) {
                    int resourceId = 0;
                    if (h==0) {
                        resourceId = R.id.comic_rating_star_1;
                    } else if (h==1) {
                        resourceId = R.id.comic_rating_star_2;
                    } else if (h==2) {
                        resourceId = R.id.comic_rating_star_3;
                    } else if (h==3) {
                        resourceId = R.id.comic_rating_star_4;
                    } else if (h==4) {
                        resourceId = R.id.comic_rating_star_5;
                    }
                    ImageView oneStar = rootView.findViewById(resourceId);
                    oneStar.setImageResource(R.drawable.star_icon);
                    oneStar.setColorFilter(getResources().getColor(R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
                }

                ImageView icon = rootView.findViewById(R.id.set_rating_icon);
                // The listener keeps this loaded Comic, so the dialog rates the comic as fetched
                // in this load.
                icon.setOnClickListener(new RatingClickListener(ComicDetailFragment.this, comic));


                description.setText(comic.description);
                RecyclerView recyclerView = rootView.findViewById(R.id.recycler_comments);

                recyclerView.setHasFixedSize(true);

                // Each load stores a new layout manager in the shared field, and its orientation
                // sets the divider's direction.
                layoutManager = new LinearLayoutManager(getActivity());

                recyclerView.setLayoutManager(layoutManager);

                RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
                // The divider of an earlier load goes first, so one divider stays.
                if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(itemDecoration);

                // Only the first transformed comment is listed here; an empty list gives an empty
                // adapter.
                ArrayList comments = new ArrayList<>();
                if (comic.tranformedComments.size() > 0) {
                    comments.add(comic.tranformedComments.get(0));
                }
                CommentAdapter adapter = new CommentAdapter(getActivity(), comments);
                recyclerView.setAdapter(adapter);

                // Opens the full comment list for this comicId through CommentsClickListener.
                showAllComments.setOnClickListener(new CommentsClickListener(ComicDetailFragment.this));
                showAllComments.setVisibility(View.GONE);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onError(VolleyError error) {
                // On failure only a toast is shown; the views keep whatever an earlier load put in
                // them.
                Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating only when rootView is null keeps the same view and its filled data when the
        // view is asked for again, and limits the load here to the first inflation.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_comic_detail, container, false);
            loadDetails();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the first showing issues two requests:
        // one from onCreateView and one here.
        loadDetails();
    }

}
