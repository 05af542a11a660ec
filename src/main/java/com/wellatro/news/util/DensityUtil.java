package com.wellatro.news.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Screen size and density, and the conversions between dp, sp and px. */
public class DensityUtil {
    private static Application sApplication;
    private static float sDensity = 1f;
    private static float sScaledDensity = 1f;
    private static int sDensityDpi = DisplayMetrics.DENSITY_DEFAULT;
    private static int sScreenWidth;
    private static int sScreenHeight;

    public static void init(Application application) {
        sApplication = application;
        resetDensity(application);
    }

    /** Reads the display metrics again, as after a change of configuration. */
    public static void resetDensity(Application application) {
        if (application == null) {
            return;
        }
        sApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        sDensity = metrics.density;
        sScaledDensity = metrics.scaledDensity;
        sDensityDpi = metrics.densityDpi;
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
    }

    public static void setConfiguration(Configuration configuration) {
        if (configuration != null && configuration.fontScale > 0) {
            sScaledDensity = sDensity * configuration.fontScale;
        }
        resetDensity(sApplication);
    }

    public static int dp2px(float dp) {
        return (int) (dp * getDensity() + 0.5f);
    }

    public static int dp2pxUsingDimenId(int dimenId) {
        return sApplication.getResources().getDimensionPixelSize(dimenId);
    }

    public static int px2dp(float px) {
        return (int) (px / getDensity() + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * getScaledDensity() + 0.5f);
    }

    public static int px2sp(float px) {
        return (int) (px / getScaledDensity() + 0.5f);
    }

    public static float getDensity() {
        return sDensity;
    }

    public static float getScaledDensity() {
        return sScaledDensity;
    }

    public static int getDpi() {
        return sDensityDpi;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static int getScreenWidthDp() {
        return px2dp(getScreenWidth());
    }

    /** The full size of the display, with the system bars. */
    public static Point getRealSize() {
        Point point = new Point(getScreenWidth(), getScreenHeight());
        if (sApplication != null) {
            WindowManager wm = (WindowManager) sApplication.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getRealSize(point);
            }
        }
        return point;
    }
}
