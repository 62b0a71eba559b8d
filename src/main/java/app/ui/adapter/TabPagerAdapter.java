/*
 * Backs a five-tab pager with fragments created once in the constructor: home, comic list, comic
 * tabs, favorites and profile, in that order, so the list index equals the tab position.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.comic.screens.ComicListFragment;
import app.comic.screens.ComicTabsFragment;
import app.comic.screens.FavoriteComicFragment;
import app.comic.screens.HomeFragment;
import app.comic.screens.ProfileFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager frag) {
        super(frag);

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ComicListFragment());
        fragments.add(new ComicTabsFragment());
        fragments.add(new FavoriteComicFragment());
        fragments.add(new ProfileFragment());
    }

    public Fragment getItem(int position) {
        // Returns the same stored instance every time; a position outside 0 to 4 throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
