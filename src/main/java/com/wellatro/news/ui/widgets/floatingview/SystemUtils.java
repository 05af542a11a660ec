package com.wellatro.news.ui.widgets.floatingview;

import android.content.Context;
import android.content.res.Resources;

/**
 * System measures that the floating view needs to keep inside the screen.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** The height of the status bar in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height of the display in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
