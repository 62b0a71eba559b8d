package app.comic.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the tab backgrounds in step with the chosen tab. Two callbacks repaint the highlight from
 * the tab's position, and the third does nothing.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener
{

    public final ComicTabsFragment fragment;

    public TabSelectedListener(ComicTabsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.updateTabHighlight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        fragment.updateTabHighlight(position);
    }


}
