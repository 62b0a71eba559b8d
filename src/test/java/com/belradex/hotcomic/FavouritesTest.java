/*
 * Shows the favourites page first empty, with its "Belum ada favorit" message and the list hidden.
 * After a favourite row is written straight into the database, the list shows that comic.
 */
package com.belradex.hotcomic;

import android.view.View;
import android.widget.TextView;

import com.belradex.hotcomic.activities.MainActivity;

import org.junit.Test;

import app.comic.screens.FavoriteComicFragment;

import static org.junit.Assert.*;

public class FavouritesTest extends PageTest {
    @Test
    public void favouritesComeFromTheLocalDatabaseOrAnEmptyMessage() {
        FavoriteComicFragment favourites = page("ayu@example.com", 3);
        main.bottomNavigation.setSelectedItemId(R.id.navigation_fourth);
        View empty = favourites.rootView.findViewById(R.id.empty_message_container);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Belum ada favorit", ((TextView) empty.findViewById(R.id.empty_title)).getText().toString());
        assertEquals(View.GONE, favourites.recyclerView.getVisibility());

        // Written through the open helper, so no DAO or screen code is involved; user_id 100001 is
        // the id the signed-in user is checked under in the other tests.
        MainActivity.database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO favoriteComic (id, image, name, genre, comic_id, user_id) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{1, backend.baseUrl() + "files/3/cover.png", "Deep Station", "Mystery,Sci-Fi", "3", "100001"});
        // Pausing and resuming the activity makes the fragment read the database again.
        controller.pause().resume();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, favourites.recyclerView.getVisibility());
        assertEquals("Deep Station", text(favourites.recyclerView, 0, R.id.comic_name));
    }
}
