/*
 * Converts between pixel and density-independent sizes and reads the screen's pixel size, taking
 * every value from the context's display metrics. A density of zero or less is treated as 1 before
 * dividing.
 */
package com.wellatro.ads.helper;

import android.content.Context;

public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        density = density > 0 ? density : 1;
        // Adding 0.5 biases the result upward but keeps the fraction, since the value stays a
        // float.
        final float dp = context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
        return dp;
    }

    public static int px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        scale = scale > 0 ? scale : 1;
        // Adding 0.5 before the int cast rounds to the nearest integer: 1080 px at density 3 gives
        // 360.5, which becomes 360.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        // The scale is densityDpi over the baseline 160 dpi, and the cast truncates: at 480 dpi,
        // 10 dp gives 30 px.
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dpValue * scale);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
