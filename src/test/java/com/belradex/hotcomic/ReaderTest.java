/*
 * Opens comic 3's first chapter in ViewComicActivity through its episode list and checks the
 * reader. It covers image pages, the move to a PDF chapter shown in a WebView, liking a chapter,
 * the coin reward on a visit that shows an interstitial, and the toasts at both ends of the comic.
 * openReader clicks the first episode row, waits for the intent that click starts and starts the
 * reader with it.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.activities.ChaptersActivity;
import com.belradex.hotcomic.activities.ViewComicActivity;
import com.belradex.hotcomic.helper.HotComicApplication;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.ui.dialog.AppStateUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReaderTest extends ComicScreenTest {
    /** Comic 3's first chapter opened from its episode list. */
    private ViewComicActivity openReader() {
        ChaptersActivity a = openComic("3");
        RecyclerView episodes = a.findViewById(R.id.recycler_chapter);
        assertTrue(idleUntil(() -> episodes.getAdapter() != null));
        row(episodes, 0).performClick();
        // A one-element array lets the lambda keep the intent it found while idleUntil polls.
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        return start(ViewComicActivity.class, next[0]);
    }

    @Test
    public void readerShowsPagesAndPdfLikesAndPaysForTheInterstitial() {
        // A stored visit count of 4 makes opening the reader the fifth visit.
        HotComicApplication.getStore().putInt("VISITING_COUNT_CODE_KEY", 4);
        ViewComicActivity r = openReader();
        TextView name = r.findViewById(R.id.txt_chapter_name);
        RecyclerView pages = r.findViewById(R.id.Recycler_viewComic);
        assertEquals("Chapter 1", name.getText().toString());
        assertEquals(3, pages.getAdapter().getItemCount());
        // the fifth visit shows an interstitial: +10 coins
        assertTrue(idleUntil(() -> AppStateUtil.getLoginUser().getTotalCoins() == 1510));
        // From 1500 coins, the interstitial's 10 give 1510 both locally and on the backend, and
        // the coin history holds only that award.
        assertEquals(Collections.singletonList(10), AppStateUtil.getCoinHistory());
        assertEquals(1510, backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("totalCoins").getAsInt());

        r.findViewById(R.id.chapter_next).performClick();
        assertEquals("Chapter 2", name.getText().toString());
        // Chapter 2 is a PDF chapter: the image list is hidden and the WebView is loaded with data
        // that refers to the chapter's PDF file.
        assertEquals(View.GONE, pages.getVisibility());
        WebView web = r.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("files/3/32/chapter.pdf"));
        r.findViewById(R.id.like_chapter_icon).performClick();
        assertTrue(idleUntil(() -> "Berhasil menyukai chapter ini".equals(ShadowToast.getTextOfLatestToast())));
        // Comic 3's second chapter, index 1, records likes by user id.
        JsonArray likes = backend.data().getAsJsonArray("comics").get(2).getAsJsonObject()
                .getAsJsonArray("Chapters").get(1).getAsJsonObject().getAsJsonArray("likes");
        assertTrue(likes.toString().contains("100001"));
    }

    @Test
    public void bothEndsOfTheComicAreToasted() {
        ViewComicActivity r = openReader();
        // Going back from the first chapter only toasts. Going next twice reaches chapter 2 and
        // then toasts, so the shown name stays at Chapter 2.
        r.findViewById(R.id.chapter_back).performClick();
        assertEquals("Kamu Membaca Chapter Pertama", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.chapter_next).performClick();
        r.findViewById(R.id.chapter_next).performClick();
        assertEquals("Chapter Selanjutnya Belum Rilis", ShadowToast.getTextOfLatestToast());
        assertEquals("Chapter 2", ((TextView) r.findViewById(R.id.txt_chapter_name)).getText().toString());
    }
}
