/*
 * Shows the genre names held in items, which starts empty and is filled by the caller. The adapter
 * stores no context; inflation and the click both use the view's own context.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.ComicCache;

import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.GenreDetailActivity;

import java.util.ArrayList;

/**
 * Genre names. A tapped genre becomes ComicCache.selectedGenre and GenreDetailActivity shows its
 * comics.
 */
public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {
    /**
     * Public, so the caller fills it directly and must send a notify call for the view to update.
     */
    public ArrayList<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        holder.nameView.setText(items.get(position));
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_item, parent, false);
        return new GenreViewHolder(view);
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;

        public GenreViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.genre_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Set before startActivity, so the value is in place when the new screen starts; a
            // later tap overwrites it.
            ComicCache.selectedGenre = items.get(getAdapterPosition());
            Context context = view.getContext();
            context.startActivity(new Intent(context, GenreDetailActivity.class));
        }
    }
}
