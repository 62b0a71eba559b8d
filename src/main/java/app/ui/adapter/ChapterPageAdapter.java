/*
 * Displays each page URL of a chapter as a zoomable PhotoView, loading the image with Glide when
 * the row is bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ChapterPageAdapter extends RecyclerView.Adapter<ChapterPageAdapter.PageViewHolder> {
    public Context context;
    public List<String> pages;
    /**
     * Starts at -1 before any bind. After that it holds the position bound most recently, which
     * can differ from the page on screen when neighbouring rows are bound ahead.
     */
    public int currentPosition = -1;

    public ChapterPageAdapter(Context ctx, List<String> pages) {
        context = ctx;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        this.currentPosition = position;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.textColor);
        // RGB_565 uses two bytes per pixel instead of four, halving bitmap memory at the cost of
        // alpha. The Integer.MIN_VALUE override asks Glide for the image's original size instead
        // of the view size.
        RequestOptions pageOptions = requestOptions
                .format(DecodeFormat.PREFER_RGB_565)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .error(R.color.about_background_color);

        Glide.with(context)
                .load(pages.get(position))
                .apply(pageOptions)
                .into(holder.pageView);

    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comic_chapter,
                parent, false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public PhotoView pageView;
        public PageViewHolder(@NonNull View view) {
            super(view);
            pageView = view.findViewById(R.id.chapter_image);
        }
    }
}
