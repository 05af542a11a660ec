// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// dp conversion against the display metrics of the system resources.
package com.qihoo.answer.sdk.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }
}
