/*
 * Binds the favourites list given to the constructor, kept by reference, to favorite_comic_item
 * rows. Each holder is its own row's click listener. On a tap it starts ChaptersActivity for the
 * favourite at the holder's current position.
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

import com.belradex.hotcomic.Model.FavoriteComicModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.ChaptersActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The favourite comics with cover, name and genre. Tapping one opens its chapter list.
 */
public class FavoriteComicAdapter extends RecyclerView.Adapter<FavoriteComicAdapter.FavoriteViewHolder> {
    public ArrayList<FavoriteComicModel> favorites;
    public Context context;

    public FavoriteComicAdapter(ArrayList<FavoriteComicModel> favorites, Context context) {
        this.favorites = favorites;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
        FavoriteComicModel favorite = favorites.get(position);
        // The listColor placeholder fills the view until the cover at the model's image loads.
        Picasso.get().load(favorite.getImage()).placeholder(R.color.listColor).into(holder.imageView);
        holder.nameView.setText(favorite.getName());
        holder.genreView.setText(favorite.getGenre());
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.favorite_comic_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public TextView genreView;

        public FavoriteViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_comic);
            nameView = view.findViewById(R.id.comic_name);
            genreView = view.findViewById(R.id.comic_genre);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(context, ChaptersActivity.class);
            // NEW_TASK lets the adapter's context start the screen even when that context is not
            // an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra carries the model's comic_id, not its row id, so the chapter screen gets
            // the comic's own key.
            i.putExtra("comic_id", favorites.get(getAdapterPosition()).getComic_id());
            context.startActivity(i);
        }
    }
}
