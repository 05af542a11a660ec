/*
 * Scales ViewPager pages by their distance from the centred slot. Each page's offset is recomputed
 * from its layout position and the pager's scroll, then mapped to a scale between 0.8 and almost
 * 1.0. The pivot sits on the edge facing the centre, so shrinking pages pull toward it.
 */
package com.wellatro.customwidgets.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public ViewPager mViewPager;

    public ScalePageTransformer(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        // The position argument is ignored and the offset is derived from the stored pager, so
        // mViewPager must be the pager this transformer is attached to.
        float p =getPageOffset(mViewPager, page);
        float scale;
        if (p >= -1 && p <= 1) {
            // The scale is linear from 0.8 at offset ±1 up to 0.99999999 at 0; for example, p =
            // 0.5 gives 0.8 + 0.5 × 0.19999999 ≈ 0.9.
            scale = 0.8F + (1 - Math.abs(p)) * 0.19999999F;
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            scale = 0.8F + (1 - 1f) * 0.19999999F;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        // 设置旋转中心
        float pivotx;
        float pivoty = (float) (page.getHeight() >> 1);
        // Pages left of centre pivot on their right edge and all others on their left edge.
        if (p < 0) {
            pivotx = (float) page.getWidth();
        } else {
            pivotx = 0;
        }
        page.setPivotX(pivotx);
        page.setPivotY(pivoty);
    }

    public final float getPageOffset(ViewPager viewPager, View v) {
        int contentWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        // Example: with a content width of 1000, a page left of 2000, a scroll of 1000 and no
        // padding, the offset is (2000 − 1000) / 1000 = 1.0.
        return (float) (v.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / contentWidth;
    }
}
