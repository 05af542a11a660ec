/*
 * Shows a test screen whose one wired button opens the comic board; the activity inflates its
 * layout, registers itself as that button's click listener, and launches the board when the click
 * comes from it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.test;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;

public class ComicTestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_test);

        // This lookup must follow setContentView, because before inflation findViewById returns
        // null and this call would throw.
        findViewById(R.id.toComicList).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {


        // Clicks from any other view are ignored.
        if (v.getId() == R.id.toComicList) {

            startActivity(new Intent(this, ComicBoardActivity.class));

        }

    }
}
