/*
 * Shows a static page with a fixed layout and title, opened through launch. It keeps no data or
 * state and only adds back handling and turns swipe-back off.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class DownloadPersonalExampleActivity extends HipuBaseAppCompatActivity {

    /**
     * Skips the start for a null context or an activity that is already finishing.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, DownloadPersonalExampleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558452);
        setToolbarTitleText(getString(2131886579));
        // The title size is the fixed value 50.
        setToolbarTitleSize(50);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean allowSwipeBack() {
        // Returning false turns swipe-back off for this screen.
        return false;
    }
}
