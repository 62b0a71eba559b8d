/*
 * Drives the home screen: the coin balance, three horizontal comic lists, the banner slider, the
 * announcement popup, the rewarded-ad button and native ads. onCreateView inflates the layout
 * once, finds the views and then calls setupData. setupData starts the async requests, whose
 * callbacks write back into this fragment's public fields. bindLists sets up the lists and
 * requests their data; its callbacks set the adapters and stop the refresh spinner. Many helper
 * classes reach into these public fields directly, so renaming or nulling them affects those
 * classes.
 */
package app.comic.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.Model.RewardShuffleSetting;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.WithdrawActivity;
import com.belradex.hotcomic.helper.HotComicApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.api.AnnouncementApi;
import app.api.AnnouncementRequester;
import app.api.BannerImageLoadingService;
import app.api.BannerService;
import app.api.ComicApiService;
import app.api.GetNewestChapterComicsTask;
import app.api.GetNewestComicsTask;
import app.api.GetPopularComicsTask;
import app.api.GetRewardShuffleSettingTask;
import app.api.RewardShuffleSettingApi;
import app.db.dao.ComicDao;
import app.db.dao.ResponseCallback;
import app.ui.BaseActivity;
import app.ui.adapter.BannerAdapter;
import app.ui.dialog.AppStateUtil;
import app.ui.recycler.HorizontalSnapHelper;
import app.ui.recycler.PaddingItemDecoration;
import app.ui.recycler.PreferencesManager;

import g.e.a.c;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ss.com.bannerslider.Slider;

public class HomeFragment extends PermissionResultFragment implements ComicDao, View.OnClickListener {

    //region View

    public RecyclerView hotRecycler;
    public RecyclerView latestRecycler;
    public Slider bannerSlider;
    public TextView titleText;
    public RecyclerView comicRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public TextView coinText;
    public ImageView settingButton;
    public ImageView shareButton;
    public ImageView announcementButton;

    /**
     * Set to this in onCreateView; the banner callback casts it back to reach bannerSlider.
     */
    public ComicDao homeFragment;
    /**
     * bindLists adds padding decorations to the three lists only while this is false.
     */
    public boolean decorationDisabled = false;

    /**
     * Created in setupData, so bindLists needs setupData to have run first.
     */
    public ComicApiService dataLoader;
    public BannerService bannerLoader;
    public AnnouncementApi announcementLoader;
    /**
     * Stays null until the settings request succeeds. RewardScheduleCallback shuffles it and takes
     * its first item, so a reward granted earlier ends in that class's error toast.
     */
    public ArrayList<RewardShuffleSetting> rewardSettings;
    public FloatingActionButton rewardFab;
    //endregion

    public static final int DEFAULT_INDEX = 0;
    /**
     * Turns the returned image list into a BannerAdapter for the slider.
     */
    public ResponseCallback<ArrayList<String>> bannerCallback;

    //region public method
    public void setupData() {
        // Assumes a logged-in user; a null result would throw here.
        LoginModel user = AppStateUtil.getLoginUser();
        coinText.setText(String.valueOf(user.getTotalCoins()));
        dataLoader = new ComicApiService(getActivity());
        bannerLoader = new BannerService(getActivity());
        bannerCallback = new ResponseCallback<ArrayList<String>>() {

            @Override
            public void onSuccess(ArrayList<String> response) {
                BannerAdapter adapter = new BannerAdapter(response);
                ((HomeFragment) homeFragment).bannerSlider.setAdapter(adapter);
            }


        };
        //region Announcement
        AnnouncementApi popupLoader = new AnnouncementApi(getActivity());
        announcementLoader = popupLoader;
        // Builds the popup for the returned image URL, binds it to the announcement button and
        // opens it on its own when the URL is new.
        ResponseCallback popupCallback = new ResponseCallback<String>() {
            @Override
            public void onSuccess(String url) {

                final c imagePopup = new c(getActivity());
                // These 720 by 1280 values feed the popup's stored window size;
                // AnnouncementPopupClickListener uses a stored size when one is set.
                int width = 720;
                int height = 1280;
                imagePopup.setWindowHeight(height); // Optional
                imagePopup.setWindowWidth(width); // Optional
                imagePopup.setFullScreen(false); // Optional
                imagePopup.setHideCloseIcon(false);  // Optional
                imagePopup.setImageOnClickClose(true);  // Optional

                try {
                    // The layout is inflated here, and the image view is found, because
                    // AnnouncementPopupClickListener reads both from imagePopup when it builds the
                    // window. If this throws, the error is only logged.
                    imagePopup.c = ((LayoutInflater) imagePopup.a.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, (ViewGroup) imagePopup.findViewById(R.id.popup));
                    imagePopup.c.setBackgroundColor(imagePopup.getBackgroundColor());
                    imagePopup.d = imagePopup.c.findViewById(R.id.imageView);

                    // Picasso loads the image asynchronously; the popup may open before the image
                    // arrives.
                    Picasso.get().load(url).into(imagePopup.d, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ImagePopup ", e.getMessage());
                }

                announcementButton.setOnClickListener(new AnnouncementPopupClickListener(HomeFragment.this, imagePopup, url));

                // Show the announcement automatically only when it has not been shown before
                if (!PreferencesManager.getInstance(getActivity()).getString("announcement_url").equals(url)) {
                    announcementButton.performClick();
                }
            }
        };
        // Every request in this file goes through refreshAccessToken, with a task object wrapping
        // the real call and its callback.
        popupLoader.refreshAccessToken(new AnnouncementRequester(popupLoader, popupCallback));
        //endregion

        //region Coins And Reward

        Appodeal.initialize(getActivity(), getString(R.string.Appodeal_Unit_ID), Appodeal.REWARDED_VIDEO, false);
        rewardFab = rootView.findViewById(R.id.fab);
        rewardFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a loaded rewarded video, the user only gets a toast and no ad is shown.
                if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                    Appodeal.show(getActivity(), Appodeal.REWARDED_VIDEO);
                } else {
                    Toast.makeText(getActivity(),"Iklan Belum Tersedia.",Toast.LENGTH_SHORT).show();
                }

                // Runs on every tap, even when no ad was shown, and replaces the earlier callbacks
                // with a new HomeRewardedVideoCallbacks bound to this fragment.
                Appodeal.setRewardedVideoCallbacks(new HomeRewardedVideoCallbacks(HomeFragment.this));
            }
        });

        // The next-reward time written by RewardScheduleCallback, in the same "MMMM dd yyyy
        // kk:mm:ss" pattern parsed below.
        String dateText = HotComicApplication.getStore().getString("NEXT_GET_REWARD_DATE");
        boolean showFab = false;
        // No stored time means no reward was claimed yet, so the button is shown.
        if(dateText == null || dateText.equals("")){
            showFab = true;
        }else{
            try {
                Date nextDate = new SimpleDateFormat("MMMM dd yyyy kk:mm:ss").parse(dateText);
                if(BaseActivity.currentDate != null){
                    // Example: next time 11:20 and current time 11:25 shows the button; at 11:10
                    // it is hidden. A null current date or a parse failure keeps it hidden.
                    if(BaseActivity.currentDate.after(nextDate)){
                        showFab = true;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(showFab){
            rewardFab.setVisibility(View.VISIBLE);
        }else{
            rewardFab.setVisibility(View.GONE);
        }


        RewardShuffleSettingApi api = new RewardShuffleSettingApi(getActivity());
        ResponseCallback<ArrayList<RewardShuffleSetting>> callback = new ResponseCallback<ArrayList<RewardShuffleSetting>>() {
            @Override
            public void onSuccess(ArrayList<RewardShuffleSetting> response) {
                // Saved for RewardScheduleCallback, which reads it when a reward is granted.
                HomeFragment.this.rewardSettings = response;
            }
        };

        api.refreshAccessToken(new GetRewardShuffleSettingTask(api, callback));

        //endregion

        //region Native Ad

        Appodeal.initialize(getActivity(), getString(R.string.Appodeal_Unit_ID), Appodeal.NATIVE, false);

        Handler handler = new Handler();
        // The Handler is tied to the main looper, since this runs from onCreateView, so
        // NativeAdLoader runs on the UI thread 5000 ms later.
        handler.postDelayed(new NativeAdLoader(this), 5000);

        //endregion
    }

    /**
     * Static and given the fragment, so runnables and refresh callbacks can call it. During an
     * active swipe refresh it reloads nothing and only turns the spinner off; otherwise it sets up
     * and requests all three lists.
     */
    public static void bindLists(HomeFragment homeFragment) {
        if (!homeFragment.swipeRefresh.isRefreshing()) {
            HorizontalSnapHelper horizontalSnapHelper = new HorizontalSnapHelper();
            LayoutManager hotLayoutManager =
                    new LinearLayoutManager(homeFragment.getActivity(), RecyclerView.HORIZONTAL, false);
            homeFragment.hotRecycler.setLayoutManager(hotLayoutManager);
            if (!homeFragment.decorationDisabled) {
                homeFragment.hotRecycler
                        .addItemDecoration(new PaddingItemDecoration());
            }
            // attachToRecyclerView throws when a fling listener is already set, so clearing it
            // first lets this run again on the same list.
            homeFragment.hotRecycler.setOnFlingListener(null);
            horizontalSnapHelper.attachToRecyclerView(homeFragment.hotRecycler);


            homeFragment.hotRecycler.setHasFixedSize(true);
            // Popular comics go to hotRecycler through ComicListSuccessCallback.
            homeFragment.dataLoader
                    .refreshAccessToken(new GetPopularComicsTask(homeFragment.dataLoader,
                            new ComicListSuccessCallback(homeFragment)));

            HorizontalSnapHelper horizontalLatestSnapHelper = new HorizontalSnapHelper();
            LayoutManager latestLayoutManager =
                    new LinearLayoutManager(homeFragment.getActivity(), RecyclerView.HORIZONTAL, false);

            homeFragment.latestRecycler.setLayoutManager(latestLayoutManager);
            if (!homeFragment.decorationDisabled) {
                homeFragment.latestRecycler
                        .addItemDecoration(new PaddingItemDecoration());
            }
            homeFragment.latestRecycler.setOnFlingListener(null);
            horizontalLatestSnapHelper.attachToRecyclerView(homeFragment.latestRecycler);

            homeFragment.latestRecycler.setHasFixedSize(true);
            // Newest-chapter comics go to latestRecycler through ComicGridSuccessCallback.
            homeFragment.dataLoader
                    .refreshAccessToken(new GetNewestChapterComicsTask(homeFragment.dataLoader,
                            new ComicGridSuccessCallback(homeFragment)));

            HorizontalSnapHelper comicSnapHelper = new HorizontalSnapHelper();
            LayoutManager comicLayoutManager =
                    new LinearLayoutManager(homeFragment.getActivity(), RecyclerView.HORIZONTAL, false);
            homeFragment.comicRecycler.setLayoutManager(comicLayoutManager);
            if (!homeFragment.decorationDisabled) {
                homeFragment.comicRecycler
                        .addItemDecoration(new PaddingItemDecoration());
            }

            homeFragment.comicRecycler.setOnFlingListener(null);
            comicSnapHelper.attachToRecyclerView(homeFragment.comicRecycler);

            homeFragment.comicRecycler.setHasFixedSize(true);
            // Newest comics go to comicRecycler; LatestComicsCallback also stops the spinner when
            // they arrive.
            homeFragment.dataLoader
                    .refreshAccessToken(new GetNewestComicsTask(homeFragment.dataLoader,
                            new LatestComicsCallback(homeFragment)));
        }
        if (homeFragment.swipeRefresh.isRefreshing()) {
            homeFragment.swipeRefresh.setRefreshing(false);
        }
        homeFragment.titleText.setText("BERANDA");
    }
    //endregion

    //region OnClick
    @Override
    public void onClick(View view) {
        // Only the setting and share buttons use this listener; other ids do nothing.
        switch (view.getId()) {
            case R.id.setting_img:
                Intent i = new Intent(getActivity(), WithdrawActivity.class);
                startActivity(i);
                break;

            case R.id.share_img:
                try {
                    // HTML message built around the user's referral code; Html.fromHtml below
                    // drops the tags, so a text/plain share carries readable text.
                    String message = "<b>Klaim penawaran undangan khusus Anda, Unduh Aplikasi di:</b><br>\n" +
                            "\n" +
                            "Apple App Store (iOs):\n" +
                            "(Segera akan datang)\n" +
                            "\n" +
                            "Google Playstore (Android):\n" +
                            "https://play.google.com/store/apps/details?id=com.example.readerapp\n" +
                            "\n" +
                            "Daftar dan ketik Kode Referral berikut:\n<b>" + AppStateUtil.getLoginUser().getReferralCode() + "</b>\n" +
                            "Dan dapatkan <b>1000 koin</b> pertama Anda, dan dapatkan <b>5000 koin</b> untuk penarikan pertama kalinya.\n" +
                            "\n" +
                            "Selamat Membaca: D";
                    String shareText = String.valueOf(Html.fromHtml(message));
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(sharingIntent, "Pilih salah satu"));
                } catch (Exception e) {
                    // Any failure, such as a missing login user, is shown as a toast of the
                    // exception text instead of crashing.
                    Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is kept across recreations of the fragment view, so a return to this tab reuses
        // it and does not repeat setup or requests.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            bannerSlider = rootView.findViewById(R.id.slider);
            titleText = rootView.findViewById(R.id.txt_comic);
            swipeRefresh = rootView.findViewById(R.id.swipe_to_refresh);
            coinText = rootView.findViewById(R.id.total_coin_tv);
            settingButton = rootView.findViewById(R.id.setting_img);
            shareButton = rootView.findViewById(R.id.share_img);
            announcementButton = rootView.findViewById(R.id.announcement_btn);

            homeFragment = this;
            Slider.l = new BannerImageLoadingService();
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                    R.color.colorPrimaryDark);
            swipeRefresh.setOnRefreshListener(new SwipeRefreshCallback(this));
            // post runs ReloadRunnable on the UI thread after the refresh layout is attached.
            swipeRefresh.post(new ReloadRunnable(this));

            comicRecycler = rootView.findViewById(R.id.recycler_comic);
            hotRecycler = rootView.findViewById(R.id.hot_recyclerview_comic);
            latestRecycler = rootView.findViewById(R.id.latest_recylerview_comic);
            settingButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            // Must come last: setupData uses coinText, announcementButton and rootView, which are
            // all found above.
            setupData();
        }
        return rootView;
    }
    //endregion
}
