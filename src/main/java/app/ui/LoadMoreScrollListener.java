package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.activities.GenreDetailActivity;

/**
* A listener for when the user scrolls down a list of Comics.
* When the user scrolls near the end, the list is loaded with more Comics.
*/
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  public final GenreDetailActivity activity;

  
  /**
  * Constructs a new LoadMoreScrollListener.
  *
  * @param activity The activity that owns this listener.
  */
  public LoadMoreScrollListener(GenreDetailActivity activity) {
    this.activity = activity;
  }

  
  /**
  * Called when the user scrolls the list of Comics.
  *
  * @param recyclerView The list of Comics.
  * @param dx The number of pixels scrolled horizontally.
  * @param dy The number of pixels scrolled vertically.
  */
  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // If the user has scrolled down, load more Comics.
    if (dy > 0) {
      // Get the number of items and the last visible position.
      activity.totalItemCount = activity.gridLayoutManager.getItemCount();
      // More items load when count <= last visible + visibleThreshold. For example, 40 items, last
      // visible 25 and visibleThreshold 20 give 40 <= 45, which loads the next page.
      activity.lastVisibleItem = activity.gridLayoutManager.findLastVisibleItemPosition();

      // If the list is not loading and the user has scrolled near the end of the list,
      // then load more Comics.
      if (!activity.isLoading && activity.totalItemCount
      <= activity.lastVisibleItem + activity.visibleThreshold) {
        // Increment the page number and set the loading flag to true.
        activity.page++;
        // The flag is set before loadComics, so further scroll events skip loading while it stays
        // true.
        activity.isLoading = true;

        // Load more Comics.
        activity.loadComics();
      }
    }
  }
}
