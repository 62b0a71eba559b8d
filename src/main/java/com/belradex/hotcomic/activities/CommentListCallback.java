/*
 * Receives the result of the comment request for one chapter and turns it into the
 * CommentListActivity screen. On success it sets the header text, lays out the RecyclerView with a
 * CommentAdapter and wires the post button; on error it shows a toast.
 */
package com.belradex.hotcomic.activities;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.R;
import com.android.volley.VolleyError;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.ui.adapter.CommentAdapter;
import app.db.dao.ResponseCallback;
import app.ui.CommentSubmitListener;

import java.util.ArrayList;

public class CommentListCallback implements ResponseCallback {
    public final CommentListActivity activity;
    public final TextView comicTitle;
    public final int chapterId;
    public CommentListCallback(CommentListActivity activity,TextView comicTitle, int chapterId) {
        this.activity = activity;
        this.chapterId=chapterId;
        this.comicTitle = comicTitle;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is taken as a raw ArrayList of comments; any other type throws
        // ClassCastException here.
        ArrayList commentList = (ArrayList) result;
        comicTitle.setText("List Komentar");
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_comments);
        recyclerView.setHasFixedSize(true);
        // The layout manager is stored on the activity so that it stays reachable from there after
        // this call.
        activity.layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(activity.layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, activity.layoutManager.getOrientation()));
        recyclerView.setAdapter(new CommentAdapter(activity, commentList));

        TextView commentBtn=activity.findViewById(R.id.post_comment_btn);
        TextView inputComment=activity.findViewById(R.id.input_comment);
        // The submit listener gets this callback, which carries the activity and chapterId, along
        // with the input field and the list view.
        commentBtn.setOnClickListener(new CommentSubmitListener(this,inputComment,recyclerView));
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
    }


}
