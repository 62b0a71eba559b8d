/*
 * Loads the next comic page for ComicListFragment when the user scrolls down near the end of the
 * list. It writes the fragment's totalItemCount and lastVisibleItem, then raises page and sets
 * loading before calling loadComics, so no further page is requested until the response callback
 * clears loading.
 */
package app.ui.browse;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
   public final LinearLayoutManager layoutManager;
   public final ComicListFragment fragment;

   public InfiniteScrollListener(ComicListFragment fragment, LinearLayoutManager layoutManager){
      this.fragment = fragment;
      this.layoutManager = layoutManager;
   }

   @Override
   public void onScrolled(RecyclerView v, int dx, int dy) {
      // Only downward scrolls are checked. Example: 120 items with last visible position 25 gives
      // 120 <= 125, so the next page is requested.
      if (dy > 0) {
         fragment.totalItemCount = layoutManager.getItemCount();
         fragment.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
         if (!fragment.loading
            && (fragment.totalItemCount <= (fragment.lastVisibleItem + fragment.visibleThreshold))) {
            fragment.page++;
            fragment.loading = true;
            fragment.loadComics();
         }
      }
   }
}
