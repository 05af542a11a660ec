/*
 * Shows one of two static About sub-pages, chosen by a string extra. launch stores the action
 * under ACTION and starts the activity. onCreate reads the action back and inflates either the
 * contact layout or the follow layout.
 */
package com.wellatro.news.ui.settings.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class AboutDetailActivity extends HipuBaseAppCompatActivity {
    public static final String ACTION = "action";
    public static final String CONTACT_US = "contact_us";
    public static final String FOCUS_US = "focus_us";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra(ACTION);
        // Calling equalsIgnoreCase on the constant copes with a missing extra: a null or unknown
        // action, e.g. "about", reaches finish and the activity closes with no content.
        if (CONTACT_US.equalsIgnoreCase(action)) {
            setContentView(R.layout.activity_about_contact);
        } else if (FOCUS_US.equalsIgnoreCase(action)) {
            setContentView(R.layout.activity_about_focus);
        } else {
            finish();
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    public static void launch(Activity from, String action) {
        Intent intent = new Intent(from, AboutDetailActivity.class);
        intent.putExtra(ACTION, action);
        from.startActivity(intent);
    }
}
