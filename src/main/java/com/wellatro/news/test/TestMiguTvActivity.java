/*
 * Shows the MiguTv test layout. On back, it runs the base onBack and then onBackPressed, which by
 * standard behaviour finishes the activity.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class TestMiguTvActivity extends HipuBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migutv_test);

    }

    @Override
    public void onBack(View v) {
        super.onBack(v);
        onBackPressed();
    }
}
