/*
 * Tilts each ViewPager page by 20 degrees per unit of offset and marks pages right of center with
 * a left-rotate flag; pages must be ConstraintLayout3D or the cast fails.
 */
package com.wellatro.ad.ui.splash;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 描述：启动图3d
 */

public class PageTransformer3D implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        ConstraintLayout3D dv = (ConstraintLayout3D) page;

        // For example, position 1 gives 20 degrees, -0.5 gives -10, and the centered page (0) gets
        // 0.
        dv.setRotateY(position * 20);
        if (position > 0) {
            dv.setIsLeftRotate(true);
        } else {
            dv.setIsLeftRotate(false);
        }
    }
}
