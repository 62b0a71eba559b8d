/*
 * Opens the comment list for one chapter. It reads the chapter_id extra, wires the back button and
 * starts a GetCommentsTask through ComicApiService.refreshAccessToken, handing it a
 * CommentListCallback that builds the list and the comment form.
 */
package com.belradex.hotcomic.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belradex.hotcomic.R;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ComicApiService;
import app.api.GetCommentsTask;

public class CommentListActivity extends AppCompatActivity {
    /**
     * Set by CommentListCallback when the comments arrive, not in this class.
     */
    public LinearLayoutManager layoutManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        TextView titleView = findViewById(R.id.chapter_title_tv);
        final View backImg = findViewById(R.id.back_img);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // -1 is used when the extra is missing and is passed on unchanged.
        int chapterId= getIntent().getIntExtra("chapter_id",-1);
        ComicApiService api = new ComicApiService(this);
        api.refreshAccessToken(new GetCommentsTask(api, chapterId, new CommentListCallback(this,titleView, chapterId)));

    }
    @Override
    public void onResume() {
        super.onResume();

    }
}
