/*
 * Dims an activity's window at night by laying a full-size view tinted with the color
 * black_4d000000 over its decor view. The constructor attaches the mask only when the activity
 * starts at night, and onNightmodeChanged later adds or removes that same view.
 */
package com.wellatro.news.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.news.common.R;

/**
 * Cover Activity in night mode.
 */

public class ActivityNightModeCoverHelper {
    public final ViewGroup decorView;
    public final View maskView;

    public ActivityNightModeCoverHelper(Activity activity, boolean isNight) {
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new View(activity);
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(activity.getResources().getColor(R.color.black_4d000000));
        if (isNight) {
            decorView.addView(maskView);
        }
    }

    public void onNightmodeChanged(boolean isNight) {
        if (isNight) {
            // Detaching first avoids adding a view that already has a parent, and it moves the
            // mask above any children added since.
            if (maskView.getParent() != null) {
                decorView.removeView(maskView);
            }
            decorView.addView(maskView);
        } else {
            decorView.removeView(maskView);
        }
    }
}
