package app.ui;

import com.belradex.hotcomic.activities.ChaptersActivity;
import com.google.android.material.tabs.TabLayout;

/**
* Listener for when a tab is selected, unselected, or reselected on the ChaptersActivity's tab layout.
* Passes the position of a selected or reselected tab to the activity.
*/
public class ChapterTabListener implements TabLayout.OnTabSelectedListener {
  // Reference to the activity that owns this listener.
  public final ChaptersActivity activity;

  /**
  * Constructs a new ChapterTabListener for the given activity.
  * @param activity The activity that owns this listener.
  */
  public ChapterTabListener(ChaptersActivity activity) {
    this.activity = activity;
  }

  /**
  * Called when a tab is selected.
  * Passes the tab's position to the activity.
  * @param tab The tab that is being selected.
  */
  @Override public void onTabSelected(TabLayout.Tab tab) {
    // Selecting and reselecting both call highlightTab with the tab's position, so tapping the current tab
    // again applies it once more.
    activity.highlightTab(tab.getPosition());
  }

  /**
  * Called when a tab is unselected.
  * Does nothing.
  * @param tab The tab that is being unselected.
  */
  @Override public void onTabUnselected(TabLayout.Tab tab) {
    // Do nothing.
  }

  /**
  * Called when the currently selected tab is selected again.
  * Passes the tab's position to the activity.
  * @param tab The tab that is being reselected.
  */
  @Override public void onTabReselected(TabLayout.Tab tab) {
    activity.highlightTab(tab.getPosition());
  }
}
