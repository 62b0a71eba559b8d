/*
 * Opens the comment list for chapter 11 as Ayu. A typed comment must be posted, the list must
 * reload with it and the input must clear. An empty comment must be refused before any request
 * goes out.
 */
package com.belradex.hotcomic;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.activities.CommentListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class CommentsTest extends ComicScreenTest {
    private CommentListActivity openComments() {
        signIn("ayu@example.com");
        // The chapter id goes in as an int extra, not a string.
        CommentListActivity a = start(CommentListActivity.class, new Intent(app, CommentListActivity.class).putExtra("chapter_id", 11));
        RecyclerView list = a.findViewById(R.id.recycler_comments);
        // The adapter is set once the comments arrive, so its presence marks the first load as
        // done.
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        return a;
    }

    @Test
    public void chapterCommentsArePostedAndReloaded() {
        CommentListActivity a = openComments();
        RecyclerView list = a.findViewById(R.id.recycler_comments);
        assertEquals("List Komentar", ((TextView) a.findViewById(R.id.chapter_title_tv)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The sword design is great.", ((TextView) row(list, 0).findViewById(R.id.comment_text)).getText().toString());
        TextView input = a.findViewById(R.id.input_comment);
        input.setText("Love the forge scene.");
        a.findViewById(R.id.post_comment_btn).performClick();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("Komentar anda berhasil di submit.", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        // Seven counts the comments across the whole backend, not just this chapter's three.
        assertEquals(7, backend.data().getAsJsonArray("comments").size());
    }

    @Test
    public void emptyCommentIsRefused() {
        CommentListActivity a = openComments();
        int tokens = tokensIssued();
        a.findViewById(R.id.post_comment_btn).performClick();
        assertEquals("Komentar anda wajib diisi.", ShadowToast.getTextOfLatestToast());
        settle();
        // No new token after a second means the empty comment sent nothing to the backend.
        assertEquals(tokens, tokensIssued());
    }
}
