/*
 * Opens comic 1 and checks its chapter list. Tapping a chapter marks it read for user 100001 in
 * the local database, opens ViewComicActivity for the comic and raises the comic's view count on
 * the backend. Sorting descending rebuilds the list with the read chapter shown in red.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.activities.ChaptersActivity;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.ViewComicActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class EpisodesTest extends ComicScreenTest {
    private static TextView title(ChaptersActivity a, int position) {
        View row = row(a.findViewById(R.id.recycler_chapter), position);
        return row.findViewById(R.id.chapter_title);
    }

    @Test
    public void tappedChapterIsReadCountedAndOpened() {
        ChaptersActivity a = openComic("1");
        TextView count = a.findViewById(R.id.comic_episode_count);
        assertTrue(idleUntil(() -> count.getText().toString().equals("Up ke 3 Episodes")));
        assertEquals("Chapter 1", title(a, 0).getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.white), title(a, 0).getCurrentTextColor());
        ((View) title(a, 0).getParent()).performClick();
        assertEquals(1, MainActivity.database.chapterDao().isChapterLegible("100001", "1", "Chapter 1"));
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null));
        assertEquals(ViewComicActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("comic_id"));
        assertEquals(341, backend.data().getAsJsonArray("comics").get(0).getAsJsonObject().get("viewCount").getAsInt());

        a.findViewById(R.id.desc_sort).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_chapter);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Sorting sets a new adapter, so waiting for it to differ from the old one marks the
        // reload as done.
        assertTrue(idleUntil(() -> list.getAdapter() != before));
        assertEquals("Chapter 3", title(a, 0).getText().toString());
        // After the descending sort, Chapter 1 sits at position 2, and its red text marks it as
        // read, unlike the white it had before the tap.
        assertEquals(ContextCompat.getColor(a, R.color.red), title(a, 2).getCurrentTextColor());
    }
}
