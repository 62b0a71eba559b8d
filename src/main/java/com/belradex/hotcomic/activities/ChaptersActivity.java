/*
 * Shows one comic as a screen with a banner ad, a back button, a header and a two-page pager.
 * onCreate reads the comic_id extra, builds a detail page and an episode page for it, puts them in
 * TabPagerAdapter, links the tabs to the pager and gives each tab a custom view. highlightTab
 * switches those custom views between a red and a grey background. onResume fetches the same comic
 * through ComicApiService each time the screen comes back to the front, then fills the header from
 * the result: title, favourite heart, banner image, category chips and counts.
 */
package com.belradex.hotcomic.activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.appodeal.ads.Appodeal;
import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import app.api.ComicApiService;
import app.db.dao.FavoriteComicDao;
import app.db.dao.FavoriteComicDao_Impl;
import app.db.dao.ResponseCallback;
import app.comic.detail.ComicDetailFragment;
import app.comic.detail.EpisodeListFragment;
import app.ui.ChapterTabListener;
import app.ui.FavoriteClickListener;
import app.ui.dialog.AppStateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChaptersActivity extends AppCompatActivity {
    /**
     * Tab captions, applied to the custom tab views by index. The array must hold at least as many
     * entries as the adapter has pages, or the loop in onCreate throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] tabTitles = {"Detil", "Episodes"};
    public FragmentManager fragmentManager;
    public ViewPager viewPager;
    public TabPagerAdapter adapter;
    public TabLayout tabLayout;
    /**
     * Marks the tab at position red and every other tab grey by changing the background of the
     * tab_title view inside each tab's custom view. It walks indexes 0 and 1, so both tabs must
     * already exist and hold their custom views; onCreate sets those up before its first call. A
     * position outside 0..1 leaves both tabs grey.
     */
    public final void highlightTab(int position) {
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (position != i) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
                textView.setBackground(getResources().getDrawable(R.drawable.grey_background));
            } else {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
                textView.setBackground(getResources().getDrawable(R.drawable.red_background));
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chapters);
        // Binds the ad banner to appodeal_banner_view in the layout just set, so show with
        // BANNER_VIEW fills that view.
        Appodeal.setBannerViewId(R.id.appodeal_banner_view);
        Appodeal.initialize(this, getString(R.string.Appodeal_ID), Appodeal.BANNER, false);
        Appodeal.show(ChaptersActivity.this, Appodeal.BANNER_VIEW);

        View backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragmentManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.viewpager);

        // This id drives both fragments here and also the fetch in onResume, which reads the same
        // extra again.
        String comic_id = getIntent().getStringExtra("comic_id");

        // Give the TabLayout the ViewPager
        tabLayout = findViewById(R.id.tabs);
        adapter = new TabPagerAdapter(fragmentManager, this);

        ComicDetailFragment detailFragment = new ComicDetailFragment(comic_id);
        EpisodeListFragment chaptersFragment = new EpisodeListFragment(comic_id);

        // Fragments and titles are parallel lists: index 0 is the detail page and index 1 the
        // episode list. Both lists must be filled before setAdapter so that getCount sees two
        // pages.
        adapter.fragments.add(detailFragment);
        adapter.titles.add("Detil");
        adapter.fragments.add(chaptersFragment);
        adapter.titles.add("Episodes");

        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, so the custom views below can only
        // be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);


            // inflate tab_item_top.xml and set the title
            View tabView = LayoutInflater.from(adapter.context).inflate(R.layout.tab_item_top, null);
            TextView tabTitle = tabView.findViewById(R.id.tab_title);
            // The visible caption comes from tabTitles, not from adapter.titles, so the two lists
            // have to be kept in step by hand.
            tabTitle.setText(tabTitles[i]);

            // set the custom view on the tab
            tab.setCustomView(tabView);
        }
        // Null removes the ripple, so a press shows no ripple over the red and grey custom
        // backgrounds.
        tabLayout.setTabRippleColor(null);
        ChapterTabListener tabListener = new ChapterTabListener(this);
        tabLayout.addOnTabSelectedListener(tabListener);

        // highlight the default tab
        highlightTab(0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the header and the favourite heart are
        // rebuilt each time and pick up changes made elsewhere.
        ComicApiService api = new ComicApiService(this);
        TextView comicTitle = findViewById(R.id.chapter_title_tv);
        api.fetchComicById(getIntent().getStringExtra("comic_id"), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Comic checkedComic = (Comic) result;
                comicTitle.setText(checkedComic.Name);
                comicTitle.setSelected(true);

                // favourite state of the comic for the logged-in user
                LoginModel loginUser = AppStateUtil.getLoginUser();
                ImageView favoriteImg = findViewById(R.id.favorit_img);
                FavoriteComicDao favoriteDao = MainActivity.database.favoriteComicDao();
                String userId = loginUser.getUserId();
                String comicId = checkedComic.comic_id;
                // The local favourite table decides the icon: a result of 1 gives a filled heart
                // tinted red, and anything else gives an outline tinted white.
                if (((FavoriteComicDao_Impl) favoriteDao).isFavorite(userId, comicId) == 1) {
                    favoriteImg.setImageResource(R.drawable.heart_icon_36);
                    favoriteImg.setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
                } else {
                    favoriteImg.setImageResource(R.drawable.heart_outline_icon_36);
                    favoriteImg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                }
                favoriteImg.setOnClickListener(new FavoriteClickListener(ChaptersActivity.this, checkedComic, loginUser, favoriteImg));

                // comic details
                ImageView bannerImg = findViewById(R.id.comic_banner);
                TextView titleText = findViewById(R.id.comic_title);
                ViewGroup categoryContainer = findViewById(R.id.comic_category_container);
                TextView viewCountText = findViewById(R.id.view_count);
                TextView likeCountText = findViewById(R.id.like_count);
                Glide.with(ChaptersActivity.this).load(checkedComic.bannerUrl).into(bannerImg);
                titleText.setText(checkedComic.Name);
                // Clearing first keeps chips from piling up, since this callback runs again on
                // every resume.
                categoryContainer.removeAllViews();
                // Category is a comma-separated string and the parts are not trimmed: "Action,
                // Comedy" yields the chips "Action" and " Comedy".
                for (int i = 0; i < checkedComic.Category.split(",").length; i++) {
                    String category = checkedComic.Category.split(",")[i];
                    TextView categoryView = new TextView(ChaptersActivity.this);
                    categoryView.setText(category);
                    categoryView.setTextColor(getResources().getColor(R.color.white));
                    categoryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
                    categoryView.setBackground(getResources().getDrawable(R.drawable.rounded_grey_background));
                    // Padding and margins are raw pixels while the text size is in dip, so the
                    // chip spacing does not scale with screen density.
                    categoryView.setPadding(5, 5, 5, 5);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(5, 5, 5, 5);
                    categoryView.setLayoutParams(params);
                    categoryContainer.addView(categoryView);
                }
                viewCountText.setText(checkedComic.tranformedViewCount);
                likeCountText.setText(checkedComic.tranformedLikeCount);
            }
        });

    }

    /**
     * Pager adapter that serves pages straight from its public lists. getItem, getCount and
     * getPageTitle all index fragments or titles, so titles needs at least as many entries as
     * fragments.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept so that onCreate can inflate the tab views from it.
         */
        public Context context;
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
