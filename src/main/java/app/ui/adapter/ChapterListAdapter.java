/*
 * Shows a comic's chapters in a RecyclerView. Each row has the chapter name, a reformatted date,
 * like and comment counts, and a title color that marks whether the logged-in user has read it.
 * Read state comes from the local chapter DAO, queried on every bind with the user id, the comic
 * id and the chapter name. Each bind also attaches a fresh ChapterClickListener, and the holder's
 * onClick forwards taps to it, so clicks depend on the row having been bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.ChapterDao;
import app.db.dao.ItemClickListener;
import app.ui.dialog.AppStateUtil;

import com.belradex.hotcomic.Model.Chapter;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {
    public Context context;
    public List<Chapter> chapters;
    public LayoutInflater inflater;
    public final String comicId;

    public ChapterListAdapter(Context ctx, List<Chapter> chapters, String comicId) {
        context = ctx;
        this.chapters = chapters;
        this.inflater = LayoutInflater.from(context);
        this.comicId = comicId;
    }


    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterListAdapter.ChapterViewHolder holder, int position) {
        holder.titleView.setText(chapters.get(position).Name);
        try {
            // Parses the full timestamp and rewrites it as day/month/year, dropping the time of
            // day; a new formatter is built on each bind.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(chapters.get(position).Date);
            SimpleDateFormat smp = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = smp.format(date);
            holder.dateView.setText(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        LoginModel loginModel = AppStateUtil.getLoginUser();

        ChapterDao chapterDao = MainActivity.database.chapterDao();

        int check = chapterDao.isChapterLegible(
                loginModel.getUserId(), this.comicId, chapters.get(position).Name);

        // Both branches set the color, so a recycled holder never carries over the previous row's
        // read color.
        if (check == 1) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        holder.clickListener = new ChapterClickListener(this, loginModel);

        holder.likeCountView.setText(chapters.get(position).tranformedLikeCount);
        holder.commentCountView.setText(chapters.get(position).tranformedCommentCount);
    }

    @NonNull
    @Override
    public ChapterListAdapter.ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.chapter_item, parent, false);
        return new ChapterViewHolder(view);
    }

    /**
     * Looks up the four text views once per inflated row and registers itself as the row's click
     * handler.
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView dateView;
        public TextView likeCountView;
        public TextView commentCountView;
        public ItemClickListener clickListener;

        public ChapterViewHolder(View view) {

            super(view);
            titleView = view.findViewById(R.id.chapter_title);
            dateView = view.findViewById(R.id.chapter_date);
            likeCountView = view.findViewById(R.id.like_count);
            commentCountView = view.findViewById(R.id.comment_count);

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Passes the holder's current adapter position, not the position it was bound at, so
            // the listener indexes the list as it is now.
            this.clickListener.onItemClick(view, this.getAdapterPosition());
        }
    }


}
