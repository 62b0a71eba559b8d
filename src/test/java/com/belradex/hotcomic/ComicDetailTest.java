/*
 * Opens comic 4 on its detail screen and checks what the loaded data shows: rating and stars,
 * title, categories, counts, the one comment, the ad banner and the cover image that arrives
 * later.
 */
package com.belradex.hotcomic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.activities.ChaptersActivity;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ComicDetailTest extends ComicScreenTest {
    /**
     * Resource id the drawable was created from, or 0 when the view has no drawable, so an empty
     * star compares unequal to star_icon.
     */
    private static int drawn(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheComic() {
        ChaptersActivity a = openComic("4");
        TextView rating = a.findViewById(R.id.comic_rating);
        TextView title = a.findViewById(R.id.comic_title);
        // The screen fills only after the backend answers, so the test waits for both texts before
        // reading anything else.
        assertTrue(idleUntil(() -> rating.length() > 0 && title.length() > 0));
        assertEquals("4.3", rating.getText().toString());
        assertEquals("Echoes of the Valley", title.getText().toString());
        assertEquals("Echoes of the Valley", ((TextView) a.findViewById(R.id.chapter_title_tv)).getText().toString());
        ViewGroup categories = a.findViewById(R.id.comic_category_container);
        assertEquals(2, categories.getChildCount());
        assertEquals("Fantasy", ((TextView) categories.getChildAt(1)).getText().toString());
        assertEquals("780", ((TextView) a.findViewById(R.id.view_count)).getText().toString());
        assertEquals("4", ((TextView) a.findViewById(R.id.like_count)).getText().toString());
        // With a rating of 4.3, the fourth star is filled and the fifth is not.
        assertEquals(R.drawable.star_icon, drawn(a.findViewById(R.id.comic_rating_star_4)));
        assertNotEquals(R.drawable.star_icon, drawn(a.findViewById(R.id.comic_rating_star_5)));
        View comment = row(a.findViewById(R.id.recycler_comments), 0);
        assertEquals("Beautiful art.", ((TextView) comment.findViewById(R.id.comment_text)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_comments)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.appodeal_banner_view).getVisibility());
        ImageView banner = a.findViewById(R.id.comic_banner);
        // The cover image is loaded separately and may land after the texts, so it gets its own
        // wait.
        assertTrue(idleUntil(() -> banner.getDrawable() != null));
    }
}
