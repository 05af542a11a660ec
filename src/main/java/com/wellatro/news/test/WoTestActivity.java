/*
 * Shows the normal web view layout with a transparent window background and a toolbar title set
 * through the base activity.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class WoTestActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.activity_normal_webview);
        setToolbarTitleText("wo测试");
    }

    @Override
    public void onBack(View v) {
        // Runs the base class back handling first, then onBackPressed, whose standard behaviour
        // finishes the activity.
        super.onBack(v);
        onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }
}
