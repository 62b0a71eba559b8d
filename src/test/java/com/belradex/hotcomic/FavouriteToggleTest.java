/*
 * Toggles the heart on comic 2's detail screen and checks both the icon and the favourite row in
 * the local database for user 100001. It does this again after the database is closed and the
 * screen opened anew.
 */
package com.belradex.hotcomic;

import android.widget.ImageView;

import com.belradex.hotcomic.activities.ChaptersActivity;
import com.belradex.hotcomic.activities.MainActivity;

import org.junit.Test;

import app.db.dao.FavoriteComicDao_Impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FavouriteToggleTest extends ComicScreenTest {
    private static int favourite() {
        // The cast reaches isFavorite on the generated DAO class, read here as 1 for a favourite
        // and 0 for none.
        return ((FavoriteComicDao_Impl) MainActivity.database.favoriteComicDao()).isFavorite("100001", "2");
    }

    private static int heart(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartAddsAndRemovesTheLocalFavourite() {
        ChaptersActivity a = openComic("2");
        ImageView heart = a.findViewById(R.id.favorit_img);
        // The test waits for a click listener before tapping, so the tap lands on a loaded screen.
        assertTrue(idleUntil(heart::hasOnClickListeners));
        assertEquals(R.drawable.heart_outline_icon_36, heart(heart));
        heart.performClick();
        assertEquals(R.drawable.heart_icon_36, heart(heart));
        assertEquals(1, favourite());
        // kept on disk: the database opens again (its schema check passing) and the comic opens as a favourite
        MainActivity.database.close();
        a.finish();
        // openComic builds the database again over the same file, so the favourite seen next must
        // come from disk.
        a = openComic("2");
        ImageView again = a.findViewById(R.id.favorit_img);
        assertTrue(idleUntil(again::hasOnClickListeners));
        assertEquals(R.drawable.heart_icon_36, heart(again));
        again.performClick();
        assertEquals(R.drawable.heart_outline_icon_36, heart(again));
        assertEquals(0, favourite());
    }
}
