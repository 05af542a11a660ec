/*
 * Activity that asks the user to rate the app, choosing a day or night layout when it is created.
 * onConfirm opens the app's store page, closes the activity and saves a setting flag; onCancel
 * only closes it.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.R;

import com.wellatro.news.util.SettingsUtil;
import unnamed.NightModeManager;

/**
 * Dialog for rating app in AppStore
 */
public class AppStoreRatingDialog extends Activity {
    public void onCancel(View view) {
        finish();
    }

    public void onConfirm(View view) {
        // The app's own package name is appended as the id query value, so the store page shown is
        // always this app's page.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse("http://app.mi.com/details?id="
                        + getApplicationContext().getPackageName()));
        startActivity(goToMarket);
        // finish() runs after startActivity, so the store page is opened before this activity
        // closes.
        finish();

        //Remember this action, avoid ask user for rating any more.
        SettingsUtil.writeBoolean("no_appstore_rating", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is picked once, at creation, so a night-mode change while the activity is
        // open does not switch it.
        if (!NightModeManager.getInstance().isNightMode()) {
            this.setContentView(R.layout.dialog_appstore_rating);
        } else {
            this.setContentView(R.layout.dialog_appstore_rating_night);
        }
    }
}
