package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Shows one chapter page per row, loaded from the URL strings in pages.
 */
public class ChapterPageAdapter extends RecyclerView.Adapter<ChapterPageAdapter.PageViewHolder> {
    public Context context;
    public List<String> pages;
    /**
     * This is -1 until the first bind. After that it is the last position bound, which can be a
     * prefetched neighbour and not the page on screen.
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
        g.d.a.p.a requestOptions = (g.d.a.p.e_2) new g.d.a.p.e_2()
                .j(R.color.textColor);
        // Both option keys get PREFER_RGB_565: 2 bytes per pixel instead of 4. A 1000x1500 page
        // then takes 3,000,000 bytes instead of 6,000,000.
        g.d.a.p.e_2 pageOptions = ((g.d.a.p.e_2) requestOptions
                .m(g.d.a.l.w.c.n_2.f, g.d.a.l.b.PREFER_RGB_565)
                .m(g.d.a.l.w.g.i_2.a, g.d.a.l.b.PREFER_RGB_565))
                .i(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .e(R.color.about_background_color);

        // The page at this position is loaded into the zoomable PhotoView.
        g.d.a.b.d(context)
                .j(pages.get(position))
                .a(pageOptions)
                .w(holder.pageView);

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
            ProgressBar progressBar = view.findViewById(R.id.progessbar);
        }
    }
}
