/*
 * Shows the translucent status bar test layout over a transparent window background. Both of its
 * buttons share one click handler, and that handler reads the current night-mode setting before
 * dispatching on the view id.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.preference.NightModeConfig;

public class TestTranslucentStatusBarActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translsucent_status_bar_test);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The activity itself is the listener for both buttons, so onClick has to tell them apart
        // by id.
        findViewById(R.id.btn_toggle).setOnClickListener(this);
        findViewById(R.id.btn_night_mode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NightModeConfig.getInstance().getNightMode();
        switch (v.getId()){
            case R.id.btn_toggle:
                break;
            case R.id.btn_night_mode:
                break;
        }
    }
}
