/*
 * Base for screens that need Ayu signed in and the Room database MainActivity uses. openComic
 * signs in, builds the database into MainActivity.database and starts ChaptersActivity, and
 * closeDatabase closes it after each test. settle, row and tokensIssued let tests wait a fixed
 * time, reach list rows, and tell whether a request reached the backend.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belradex.hotcomic.Service.HotComicsDatabase;
import com.belradex.hotcomic.activities.ChaptersActivity;
import com.belradex.hotcomic.activities.MainActivity;

import org.junit.After;

/** Signed in as Ayu, with the local database built as MainActivity builds it. */
abstract class ComicScreenTest extends AppTest {
    protected HotComicsDatabase openDatabase() {
        RoomDatabase.Builder<HotComicsDatabase> builder = Room.databaseBuilder(app, HotComicsDatabase.class, "hot_comics");
        // Lets tests call the DAOs directly on the main thread.
        builder.allowMainThreadQueries();
        // Stored in the static field the activities read, so the screens and the test share one
        // open database.
        return MainActivity.database = builder.build();
    }

    @After
    public void closeDatabase() {
        if (MainActivity.database != null) MainActivity.database.close();
    }

    /** Each call to the backend starts with a new access token: their count tells whether a request went out. */
    protected int tokensIssued() {
        return backend.data().getAsJsonObject("tokens").size();
    }

    /** A comic opened as ComicClickListener opens it. */
    protected ChaptersActivity openComic(String comicId) {
        signIn("ayu@example.com");
        openDatabase();
        return start(ChaptersActivity.class, new Intent(app, ChaptersActivity.class).putExtra("comic_id", comicId));
    }

    /** Runs the main looper for a second, so that a request, had one been sent, would have been answered. */
    protected static void settle() {
        // The condition turns true only as wall-clock time passes, so the result of idleUntil is
        // not needed.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lays the list out and gives the row's view. */
    protected static View row(RecyclerView list, int position) {
        // Laid out at 1080 by 4000 so that rows exist; a position outside what was laid out gives
        // null.
        RecyclerView.ViewHolder holder = stubs.AppStart.layout(list, 1080, 4000).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
