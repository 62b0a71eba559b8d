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
    public LinearLayoutManager layoutManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        TextView comic_title = findViewById(R.id.chapter_title_tv);
        final View backImg = findViewById(R.id.back_img);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int comic_id= getIntent().getIntExtra("chapter_id",-1);
        ComicApiService api = new ComicApiService(this);
        api.refreshAccessToken(new GetCommentsTask(api, comic_id, new CommentListCallback(this,comic_title, comic_id)));

    }
    @Override
    public void onResume() {
        super.onResume();

    }
}
