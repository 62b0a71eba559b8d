package app.comic.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the tab backgrounds in step with the chosen tab. Two callbacks repaint the highlight from
 * tab.d, and the third does nothing.
 */
public class TabSelectedListener implements TabLayout.d
{

    public final ComicTabsFragment fragment;

    public TabSelectedListener(ComicTabsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        fragment.updateTabHighlight(tab.d);
    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        final int position = tab.d;
        fragment.updateTabHighlight(position);
    }


}
