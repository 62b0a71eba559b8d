/*
 * Shows one comic chapter at a time from the static ComicCache, which holds the chapter list, the
 * current index and the chapter to open first. Back and next move the index, redraw the page,
 * rebuild the like button and raise stored counters that show an interstitial every third back,
 * every fifth next and every fifth opening. A chapter whose first link mentions pdf goes into a
 * WebView through an embedded viewer, any other into a list of page images. Closing an ad starts a
 * token refresh and then a coin request for 10.
 */
package com.belradex.hotcomic.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.belradex.hotcomic.Model.Chapter;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.helper.HotComicApplication;

import app.api.AdminApi;
import app.api.ChapterLikeRequester;
import app.api.CoinsAndInterRequester;
import app.api.ComicApiService;
import app.cache.ComicCache;
import app.db.dao.ResponseCallback;
import app.ui.BaseActivity;
import app.ui.ViewComicCoinCallback;
import app.ui.ViewComicTouchListener;
import app.ui.ViewComicWebClient;
import app.ui.adapter.ChapterPageAdapter;

import com.android.volley.VolleyError;

public class ViewComicActivity extends BaseActivity {

    public static final int placeholderCode = 0;
    public Context context;
    public WebView webView;
    public TextView chapterNameView;
    public View backButton, nextButton;
    public String pdfUrl;
    public ProgressDialog progressDialog;
    /**
     * Working copies of three counters kept in the application store; the stored values, not these
     * fields, decide when an ad shows.
     */
    public int visitingCount = 0, visitingBackCount = 0, visitingNextCount = 0;

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_view_comic);

        this.context = this;
        progressDialog = new ProgressDialog(context);

        chapterNameView = findViewById(R.id.txt_chapter_name);
        backButton = findViewById(R.id.chapter_back);
        nextButton = findViewById(R.id.chapter_next);
        webView = findViewById(R.id.webView);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the first chapter, so going back stops there with a toast.
                if (ComicCache.currentIndex == 0) {
                    Toast.makeText(ViewComicActivity.this, "Kamu Membaca Chapter Pertama", Toast.LENGTH_SHORT).show();
                } else {
                    ComicCache.currentIndex -= 1;
                    showChapter(ComicCache.chapters.get(ComicCache.currentIndex));
                    updateLikeButton();
                    // The counter is read, raised by one, written back and read again for the
                    // test; for example a stored 5 becomes 6, and 6 % 3 == 0 shows an ad.
                    visitingBackCount = HotComicApplication.getStore().getInt("VISITING_BACK_COUNT_CODE_KEY");
                    visitingBackCount += 1;
                    HotComicApplication.getStore().putInt("VISITING_BACK_COUNT_CODE_KEY", visitingBackCount);
                    if (HotComicApplication.getStore().getInt("VISITING_BACK_COUNT_CODE_KEY") % 3 == 0) {
                        showInterstitialAd();
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last index is size minus one; at it, a toast is shown instead of moving.
                if (ComicCache.currentIndex == (ComicCache.chapters.size() - 1)) {
                    Toast.makeText(ViewComicActivity.this, "Chapter Selanjutnya Belum Rilis", Toast.LENGTH_SHORT).show();
                } else {
                    ComicCache.currentIndex += 1;
                    showChapter(ComicCache.chapters.get(ComicCache.currentIndex));
                    updateLikeButton();
                    // Counts like the back button but under its own key and on every fifth step: a
                    // stored 9 becomes 10, and 10 % 5 == 0 shows an ad.
                    visitingNextCount = HotComicApplication.getStore().getInt("VISITING_NEXT_COUNT_CODE_KEY");
                    visitingNextCount += 1;
                    HotComicApplication.getStore().putInt("VISITING_NEXT_COUNT_CODE_KEY", visitingNextCount);
                    if (HotComicApplication.getStore().getInt("VISITING_NEXT_COUNT_CODE_KEY") % 5 == 0) {
                        showInterstitialAd();
                    }
                }
            }
        });

        // The first page comes from currentChapter, while navigation, likes and comments read
        // chapters.get(currentIndex), so the caller must set currentIndex to that chapter's
        // position.
        Chapter chapter = ComicCache.currentChapter;
        showChapter(chapter);

        // Interstitials are initialised before the open counter below can ask for one.
        Appodeal.initialize(ViewComicActivity.this, getString(R.string.Appodeal_ID), Appodeal.INTERSTITIAL, false);
        // Counted on every onCreate, so a recreated screen counts as another opening.
        visitingCount = HotComicApplication.getStore().getInt("VISITING_COUNT_CODE_KEY");
        visitingCount += 1;
        HotComicApplication.getStore().putInt("VISITING_COUNT_CODE_KEY", visitingCount);
        if (HotComicApplication.getStore().getInt("VISITING_COUNT_CODE_KEY") % 5 == 0) {
            showInterstitialAd();
        }

        ImageView showCommentListButton = findViewById(R.id.show_comment_list_icon);
        showCommentListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chapter is read at click time, so the comments follow the chapter currently
                // shown.
                Chapter chapter = ComicCache.chapters.get(ComicCache.currentIndex);
                Intent intent = new Intent(ViewComicActivity.this, CommentListActivity.class);
                intent.putExtra("chapter_id", chapter.id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        updateLikeButton();
    }

    public final void showChapter(Chapter chapter) {
        // A null link list and an empty one each end in their own toast with nothing else changed.
        if (chapter.Links != null) {
            if (chapter.Links.size() > 0) {
                int maxLength = 15;
                String showChapterName = chapter.Name;
                // Names over 15 characters are cut to 15 and given an ellipsis, so a 20-character
                // name shows as 18 characters.
                if (chapter.Name.length() > maxLength) {
                    showChapterName = chapter.Name.substring(0, maxLength) + "...";
                }
                chapterNameView.setText(showChapterName);
                RecyclerView recyclerView = findViewById(R.id.Recycler_viewComic);
                // Only the first link is checked and used, and any link containing pdf anywhere,
                // not just at the end, takes this branch.
                if (chapter.Links.get(0).contains("pdf")) {
                    recyclerView.setVisibility(View.GONE);
                    pdfUrl = chapter.Links.get(0);
                    progressDialog.show();
                    progressDialog.setMessage("Loading...");
                    progressDialog.setMax(100);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // The user can't cancel this dialog, so it stays until dismissed from code.
                    progressDialog.setCancelable(false);

                    // The PDF address goes into the viewer's url parameter, and the viewer page is
                    // embedded as a full-size iframe loaded as HTML data.
                    String googleDocUrl = "http://docs.google.com/gview?embedded=true&url=" + pdfUrl;
                    String pdfIframe = "<iframe src='" + googleDocUrl + "' width='100%' height='100%' style='border: none;'></iframe>";
                    webView.clearCache(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.setScrollContainer(false);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setWebViewClient(new ViewComicWebClient(ViewComicActivity.this));
                    webView.setOnTouchListener(new ViewComicTouchListener(ViewComicActivity.this));
                    webView.setInitialScale(90);
                    webView.loadData(pdfIframe, "text/html", "UTF-8");

                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    final int width = metrics.widthPixels;
                    int offset = 20;
                    // Integer maths gives 11% of the screen width: with 1080 pixels, 1080 * 89 /
                    // 100 = 961, so the view scrolls 119 pixels right and 20 down.
                    int scroll = width - width * 89 / 100;
                    webView.scrollTo(scroll, offset);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Fixed size tells the list its own size does not depend on the pages it
                    // holds, and up to 20 offscreen item views are kept before recycling.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemViewCacheSize(20);
                    recyclerView.setLayoutManager(
                            new LinearLayoutManager(getBaseContext()));
                    recyclerView.setAdapter(
                            new ChapterPageAdapter(getBaseContext(), chapter.Links));
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Scrolling down hides the navigation bar in immersive mode; scrolling
                            // up or a zero step brings back the layout with the bar shown.
                            if (dy > 0) {
                                getWindow().getDecorView().setSystemUiVisibility(
                                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
                            } else {
                                getWindow().getDecorView().setSystemUiVisibility(
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            }
                        }
                    });
                }
            } else {
                Toast.makeText(ViewComicActivity.this, "Gambar Belum Tersedia", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(ViewComicActivity.this, "Sedang Dikerjakan...", Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateLikeButton() {
        final ImageView likeIcon = findViewById(R.id.like_chapter_icon);
        final ComicApiService comicApiService = new ComicApiService(this);

        // The icon follows the cached flag of the current chapter, so a like set earlier in this
        // process shows as filled here.
        boolean isLiked = ComicCache.chapters.get(ComicCache.currentIndex).isLiked;

        if (isLiked) {
            likeIcon.setImageResource(R.drawable.thumb_up_icon);
            likeIcon.setOnClickListener(null);
        } else {
            likeIcon.setImageResource(R.drawable.thumb_up_outline_icon);
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chapter chapter = ComicCache.chapters.get(ComicCache.currentIndex);
                    ResponseCallback callback = new ResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            likeIcon.setImageResource(R.drawable.thumb_up_icon);
                            // A liked chapter stays liked and takes no second like.
                            chapter.isLiked = true;
                            likeIcon.setOnClickListener(null);
                            Toast.makeText(ViewComicActivity.this,
                                    "Berhasil menyukai chapter ini",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(VolleyError error) {
                            Toast.makeText(ViewComicActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // The access token is refreshed first and the ChapterLikeRequester then
                    // carries the like for this chapter id; on error the listener stays, so
                    // another tap tries again.
                    ChapterLikeRequester request =
                            new ChapterLikeRequester(comicApiService, chapter.id, callback);
                    comicApiService.refreshAccessToken(request);
                }
            });
        }
    }

    public final void showInterstitialAd() {
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        // Each call registers a fresh callback object with Appodeal, replacing the one set before.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
            }

            @Override
            public void onInterstitialFailedToLoad() {
            }

            @Override
            public void onInterstitialShown() {
            }

            @Override
            public void onInterstitialShowFailed() {
            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {
                // Only closing the ad triggers work: a progress dialog, then a token refresh that
                // runs a CoinsAndInterRequester for gainedCoin of 10, whose result goes to
                // ViewComicCoinCallback.
                showProgressDialog("Loading...");
                final AdminApi adminApi = new AdminApi(ViewComicActivity.this);
                Integer gainedCoin = 10;
                ViewComicCoinCallback callback = new ViewComicCoinCallback(ViewComicActivity.this);
                CoinsAndInterRequester request =
                        new CoinsAndInterRequester(adminApi, gainedCoin, callback);
                adminApi.refreshAccessToken(request);
            }

            @Override
            public void onInterstitialExpired() {
            }
        });
    }

}
