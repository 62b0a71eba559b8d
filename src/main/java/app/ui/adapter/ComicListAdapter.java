/*
 * Binds a comics list, kept by reference from the constructor, to comic_item rows. Each bind loads
 * the cover with Picasso, fills four text fields and gives the holder a new ComicClickListener on
 * this adapter. The holder is its row's click listener and passes the tapped view and its current
 * position to that listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.ItemClickListener;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Each row shows a comic's cover, name, category, view count and like count. Tapping a row opens
 * its chapter list.
 */
public class ComicListAdapter extends RecyclerView.Adapter<ComicListAdapter.ComicViewHolder> {
    public Context context;
    /**
     * This is the caller's list itself, not a copy; after its size changes, the caller must send a
     * notify call before the view matches it.
     */
    public List<Comic> comics;
    /**
     * Built once from the constructor's context and reused for every row that is created.
     */
    public LayoutInflater inflater;

    public ComicListAdapter(Context ctx, List<Comic> comics) {

        context = ctx;
        this.comics = comics;
        this.inflater = LayoutInflater.from(context);

    }


    @Override
    public int getItemCount() {
        return comics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ComicViewHolder holder, int position) {
        // A new image request is built from this row's Image URL and aimed at holder.imageView on
        // every bind, recycled holders included.
        RequestCreator request = Picasso.get().load(comics.get(position).Image);
        request.noFade();
        request.placeholder(R.color.listColor);
        // noFade shows the image at once, and the null callback means nothing reacts to a load
        // succeeding or failing.
        request.into(holder.imageView, null);
        holder.nameView.setText(comics.get(position).Name);
        holder.genreView.setText(comics.get(position).Category);
        // The counts are shown exactly as stored in the tranformed fields. No formatting happens
        // here.
        holder.viewCountView.setText(comics.get(position).tranformedViewCount);
        holder.likeCountView.setText(comics.get(position).tranformedLikeCount);
        // The listener reads comics at click time, so list changes made after binding are seen.
        holder.clickListener = new ComicClickListener(this);
    }

    @NonNull
    @Override
    public ComicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = inflater.inflate(R.layout.comic_item, parent, false);
        return new ComicViewHolder(view);
    }

    public class ComicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public TextView genreView;
        public TextView viewCountView;
        public TextView likeCountView;
        /**
         * Set in onBindViewHolder; a holder has no listener until its first bind.
         */
        public ItemClickListener clickListener;

        public ComicViewHolder(View view) {

            super(view);
            imageView = view.findViewById(R.id.image_comic);
            nameView = view.findViewById(R.id.comic_name);
            genreView = view.findViewById(R.id.comic_genre);
            viewCountView = view.findViewById(R.id.view_count);
            likeCountView = view.findViewById(R.id.like_count);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position is taken when the click happens.
            this.clickListener.onItemClick(view, this.getAdapterPosition());
        }
    }


}
