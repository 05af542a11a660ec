/*
 * Shrinks pages as they move away from the center of the ViewPager. Position 0 is full size, and
 * the scale falls linearly toward 0.8 at ±1. Pages at or beyond ±1 are left unchanged.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0.0f && position > -1.0f) {
            // For example, position -0.5 gives 1 + (-0.5 × 0.2) = 0.9.
            float scaleValue = 1 + position * (1 - MIN_SCALE);
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
        } else if (position < 1.0f && position >= 0.0f) {
            float scaleValue = 1 - position * (1 - MIN_SCALE);
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
        }
    }
}
