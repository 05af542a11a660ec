/*
 * Shrinks ViewPager pages as they move away from the padded content area, so neighbouring pages
 * appear smaller.
 */
package com.wellatro.news.ui.skin.transform;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The page's parent must be a ViewPager, or the cast throws ClassCastException.
        ViewGroup parent = (ViewPager) page.getParent();
        // Shifts position by paddingLeft divided by content width: with padding 100 on each side
        // and width 1000, a page at 0.125 gets fraction 0 and scale 1.
        float fraction = (position) - ((float) parent.getPaddingLeft() / (parent
                .getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight()));
        float scaleFactor;
        if (fraction < 0) {
            // Scale is 1 - 0.2*|fraction|, so a fraction of -1 gives 0.8. Left-hand pages pivot on
            // their right edge and right-hand pages on their left edge.
            scaleFactor = fraction * 0.19999999f + 1;
            page.setPivotX(page.getWidth());
        } else {
            scaleFactor = fraction * (-0.19999999f) + 1;
            page.setPivotX(0);
        }
        page.setPivotY((float) (page.getHeight() * 0.5));
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
