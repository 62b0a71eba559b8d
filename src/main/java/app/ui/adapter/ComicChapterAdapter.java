/*
 * Lists comics as cards showing a cover image, the name, the latest chapter name, and view and
 * like counts. Binding a row loads the cover with Picasso and attaches a
 * ComicChapterClickListener. The holder's onClick forwards taps to that listener, so tapping a
 * card opens that comic's chapter list.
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

import com.belradex.hotcomic.Model.Chapter;
import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ComicChapterAdapter extends RecyclerView.Adapter<ComicChapterAdapter.ComicChapterViewHolder> {
    public Context context;
    public ArrayList<Comic> comics;
    public final LayoutInflater inflater;

    /**
     * Starts with an empty list, so the adapter reports zero items until a list is supplied.
     */
    public ComicChapterAdapter(Context context) {
        comics = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public ComicChapterAdapter(Context context, ArrayList<Comic> comics) {
        // Chains to the other constructor for the context and inflater, then replaces the empty
        // list with the given one, keeping the caller's list by reference.
        this(context);
        this.comics = comics;
    }

    @Override
    public int getItemCount() {
        return this.comics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ComicChapterViewHolder holder, int position) {
        RequestCreator request = Picasso.get().load(comics.get(position).Image);
        // noFade shows the loaded cover without a fade-in, and the placeholder color fills the
        // view until the image arrives.
        request.noFade();
        request.placeholder(R.color.listColor);
        request.into(holder.imageView, null);

        holder.nameView.setText(comics.get(position).Name);
        // The last element of Chapters is taken as the latest chapter; a comic with no chapters
        // makes get(-1) throw IndexOutOfBoundsException.
        Chapter chapter = comics.get(position).Chapters.get(comics.get(position).Chapters.size() - 1);
        holder.chapterView.setText(chapter.Name);
        holder.viewCountView.setText(comics.get(position).tranformedViewCount);
        holder.likeCountView.setText(comics.get(position).tranformedLikeCount);
        // A new listener is created on each bind; it holds only the adapter and looks up the comic
        // from the click position.
        holder.clickListener = new ComicChapterClickListener(this);
    }

    @NonNull
    @Override
    public ComicChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.second_fragment_comic_item, parent, false);
        return new ComicChapterViewHolder(view);
    }

    public class ComicChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public TextView chapterView;
        public TextView viewCountView;
        public TextView likeCountView;
        public ItemClickListener clickListener;

        public ComicChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_comic);
            nameView = itemView.findViewById(R.id.comic_name);
            chapterView = itemView.findViewById(R.id.comic_chapter);
            viewCountView = itemView.findViewById(R.id.view_count);
            likeCountView = itemView.findViewById(R.id.like_count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            this.clickListener.onItemClick(v, this.getAdapterPosition());
        }
    }
}
