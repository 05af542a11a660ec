package com.wellatro.news.util;

import android.app.Activity;

import com.wellatro.notchtools.NotchTools;

/**
 * Whether the screen has a notch (a display cutout).
 */
public class NotchScreenUtil {

    /**
     * Known only once the activity's window is attached; false before that.
     */
    public static boolean isNotchDevice(Activity activity) {
        return activity != null && NotchTools.getFullScreenTools().isNotchScreen(activity.getWindow());
    }
}
