/*
 * Inflates the loading test layout and keeps a reference to its LoadingPlaceHolderView.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.refreshcomponent.base.LoadingPlaceHolderView;

public class TestLoadingViewActivity extends HipuBaseAppCompatActivity {

    private LoadingPlaceHolderView placeHolderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_test);
        placeHolderView = findViewById(R.id.placeholder_view);
    }

    @Override
    public void onBack(View v) {
        // Runs the base class back handling first, then onBackPressed, whose standard behaviour
        // finishes the activity.
        super.onBack(v);
        onBackPressed();
    }
}
