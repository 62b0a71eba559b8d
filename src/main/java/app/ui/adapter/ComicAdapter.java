/*
 * Binds the items list to two row layouts, chosen for each position by the comic's isSection flag.
 * The caller fills items directly, and no sorting or header building happens here, so each header
 * must already sit in front of its comics. A click reads the comic at the holder's current
 * position and starts the chapter screen with its comic_id.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.ChaptersActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Alphabetical list. A comic with isSection set is a header row showing its letter; every other
 * comic is a row that opens its chapter list when tapped.
 */
public class ComicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type numbers returned by getItemViewType and tested in onCreateViewHolder: a section
     * row is 0 and a comic row is 1.
     */
    public static final int SECTION_VIEW = 0;
    public static final int COMIC_VIEW = 1;
    public Context context;
    /**
     * The list is public and mutable, and the RecyclerView only redraws after the caller sends a
     * notify call.
     */
    public ArrayList<Comic> items = new ArrayList<>();

    public ComicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [A section, Ace Striker] give types 0 and then 1, so the first row uses
        // the section layout.
        return items.get(position).isSection ? SECTION_VIEW : COMIC_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == SECTION_VIEW) {
            return new SectionViewHolder(inflater.inflate(R.layout.comic_section_item, parent, false));
        }
        return new ComicViewHolder(inflater.inflate(R.layout.comic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Comic comic = items.get(position);
        // The holder's class follows the view type chosen in onCreateViewHolder, so a section item
        // always gets a SectionViewHolder.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).titleView.setText(comic.Name);
        } else {
            ComicViewHolder comicHolder = (ComicViewHolder) holder;
            // The listColor colour fills the image until the cover at comic.Image loads.
            Picasso.get().load(comic.Image).placeholder(R.color.listColor).into(comicHolder.imageView);
            comicHolder.nameView.setText(comic.Name);
            comicHolder.genreView.setText(comic.Category);
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SectionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.section_title);
        }
    }

    public class ComicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public TextView genreView;

        public ComicViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_comic);
            nameView = view.findViewById(R.id.comic_name);
            genreView = view.findViewById(R.id.comic_genre);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(context, ChaptersActivity.class);
            // NEW_TASK lets startActivity work when the adapter's context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getAdapterPosition is read at tap time, so the id matches the row as it stands now,
            // not as it was when bound.
            i.putExtra("comic_id", items.get(getAdapterPosition()).comic_id);
            context.startActivity(i);
        }
    }
}
