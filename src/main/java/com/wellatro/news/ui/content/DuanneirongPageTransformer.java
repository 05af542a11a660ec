package com.wellatro.news.ui.content;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DuanneirongPageTransformer implements ViewPager.PageTransformer {
    /**
     * Public and mutable, so a change affects every instance. MIN_SCALE must stay below 1, or the
     * alpha formula divides by zero.
     */
    public static float MIN_SCALE = 0.85f;
    public static float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: position 0.5 gives scaleFactor max(0.85, 0.5) = 0.85. On a 1000x2000 page,
            // vertMargin = 150 and horzMargin = 75. Alpha then runs from 0.5 at MIN_SCALE up to 1
            // at the centre.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // With the example numbers, 75 - 150/2 = 0.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
