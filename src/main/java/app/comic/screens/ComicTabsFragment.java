/*
 * Hosts a two-tab pager, one tab for the comic list and one for genres, with custom tab views
 * whose backgrounds mark the chosen tab. onViewCreated builds the TabPagerAdapter on the child
 * fragment manager, fills its parallel fragment and title lists, and links the TabLayout to the
 * ViewPager. It then replaces each tab's view with an inflated tab_item_top and registers
 * TabSelectedListener. That listener calls updateTabHighlight, which paints the chosen tab red and
 * the other grey.
 */
package app.comic.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belradex.hotcomic.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.browse.ComicListFragment;
import app.ui.browse.GenreFragment;

import java.util.ArrayList;
import java.util.List;

public class ComicTabsFragment extends PermissionResultFragment {
    /**
     * Labels for the custom tab views, indexed by tab position and kept in the same order as the
     * titles added to the adapter.
     */
    public static String[] TAB_TITLES;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Activity activity;
    public FragmentManager childFragmentManager;
    public TabPagerAdapter pagerAdapter;
    public View rootView;

    static {
        TAB_TITLES = new String[]{"Comic List", "Genre"};
    }

    /**
     * Serves pages from two lists filled by the caller; fragments and titles must be added in
     * pairs, so that one index names the same tab in both lists.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;
        public Context context;

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<String>();
            this.context = context;
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated anew on each call and kept in rootView for onViewCreated.
        return this.rootView = inflater.inflate(R.layout.fragment_third, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();

        this.childFragmentManager = getChildFragmentManager();
        this.viewPager = this.rootView.findViewById(R.id.viewpager);
        this.tabLayout = this.rootView.findViewById(R.id.tabs);
        // Each view creation builds a new adapter and new page fragments.
        this.pagerAdapter = new TabPagerAdapter(this.childFragmentManager, this.activity);

        // ComicListFragment here is the one imported from app.ui.browse, not the class of that
        // name in this package.
        Fragment tabFragment = new ComicListFragment();
        Fragment genreview = new GenreFragment();
        this.pagerAdapter.fragments.add(tabFragment);
        this.pagerAdapter.titles.add("Comic List");
        this.pagerAdapter.fragments.add(genreview);
        this.pagerAdapter.titles.add("Genre");

        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);

        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            View tabItemView = LayoutInflater.from(this.pagerAdapter.context).inflate(R.layout.tab_item_top, null);
            ((TextView) tabItemView.findViewById(R.id.tab_title)).setText(TAB_TITLES[i]);
            // updateTabHighlight reads the custom view back and expects it to contain the tab_title view
            // inflated here.
            tab.setCustomView(tabItemView);
        }

        // Null turns off the ripple, so only the painted backgrounds show the selection.
        this.tabLayout.setTabRippleColor(null);

        // Register the listener only once
        TabSelectedListener listener = new TabSelectedListener(this);
        this.tabLayout.addOnTabSelectedListener(listener);

        // The listener is added after the pager has selected its first tab, so it has not painted
        // that tab; this call does it.
        this.updateTabHighlight(0);
    }


    public final void updateTabHighlight(final int tabPosition) {
        // Loops over a fixed two tabs, matching the two pages added in onViewCreated; e.g.
        // tabPosition 1 makes tab 0 grey and tab 1 red.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tabPosition != i) {

                ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setBackground(getResources().getDrawable(R.drawable.grey_background));
            } else {

                ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setBackground(getResources().getDrawable(R.drawable.red_background));
            }
        }
    }

}
