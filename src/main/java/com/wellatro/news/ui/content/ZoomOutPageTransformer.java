package com.wellatro.news.ui.content;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 这是一个带有透明度的 pagetransformer
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    /**
     * 最小缩放比
     */
    public static float MIN_SCALE = 0.85f;
    /**
     * 最小透明度
     */
    public static float MIN_ALPHA = 0.5f;

    /**
     * 变化核心方法
     *
     * @param page     view
     * @param position position additional information about the current location of
     *                 the view
     */
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();  //得到page的宽度
        int pageHeight = page.getHeight();//page的高度

        // Only pages within one width of the centre, position in [-1, 1], are scaled; any page
        // beyond is made fully transparent.
        if (position < -1) { // [-Infinity,-1)
            // 设置page在屏幕外
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // 通过它，当前页X轴缩放比例会在(MIN_SCALE,1]之间
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // 缩放后在竖直方向上空出的边距
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            // 缩放后在水平方向上空出的边距
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // Scale is 1 - |position|, never below MIN_SCALE. Alpha maps scale linearly from
            // [MIN_SCALE, 1] onto [MIN_ALPHA, 1]. At position 0.1, scale is 0.9 and alpha is about
            // 0.667. At position 0.5, scale and alpha stop at 0.85 and 0.5.
            if (position < 0) {//说明向左侧滑
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // 把缩放尺寸作用到X轴和Y轴
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // 设置透明度
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            // 设置page在屏幕外
            page.setAlpha(0);
        }
    }
}
