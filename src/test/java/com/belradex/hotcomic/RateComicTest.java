/*
 * Opens comic 3's chapter screen, waits until it has loaded, and opens its rating dialog. One test
 * submits three stars and checks that the backend stored them under the user's id; the other
 * submits none and checks the refusal toast, with no request sent and the dialog still open.
 */
package com.belradex.hotcomic;

import android.app.Dialog;
import android.widget.TextView;

import com.belradex.hotcomic.activities.ChaptersActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class RateComicTest extends ComicScreenTest {
    private Dialog openRatingDialog() {
        ChaptersActivity a = openComic("3");
        TextView episodes = a.findViewById(R.id.comic_episode_count);
        // The rating icon gets its click listener only after loading, and a filled episode count
        // shows the comic's data has arrived.
        assertTrue(idleUntil(() -> a.findViewById(R.id.set_rating_icon).hasOnClickListeners() && episodes.length() > 0));
        // Lets the load's remaining requests finish, so a later tokensIssued count changes only
        // through a request the dialog makes.
        settle();
        a.findViewById(R.id.set_rating_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void chosenStarsAreSentAndTheDialogCloses() {
        Dialog dialog = openRatingDialog();
        dialog.findViewById(R.id.comic_rating_star_3).performClick();
        dialog.findViewById(R.id.submit_rating).performClick();
        assertTrue(idleUntil(() -> !dialog.isShowing()));
        assertEquals("Penilaian berhasil di isi.", ShadowToast.getTextOfLatestToast());
        // Comic 3 is the third entry, index 2, and its ratings are keyed by user id.
        assertEquals(3, backend.data().getAsJsonArray("comics").get(2).getAsJsonObject()
                .getAsJsonObject("ratings").get("100001").getAsInt());
    }

    @Test
    public void noStarChosenIsRefusedWithoutARequest() {
        Dialog dialog = openRatingDialog();
        int tokens = tokensIssued();
        dialog.findViewById(R.id.submit_rating).performClick();
        assertEquals("Penilaian wajib di isi.", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(dialog.isShowing());
        // An unchanged tokensIssued count is taken as proof that no request was sent.
        assertEquals(tokens, tokensIssued());
    }
}
