package com.wellatro.news.ui.guide.welcomFragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.wellatro.news.util.LogUtils;

/**
 * Helpers of the welcome screens.
 */
public final class WelcomeUtils {
    private WelcomeUtils() {
    }

    /** Opens the system's network settings, so the user can connect and try again. */
    public static void setNetWork(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            LogUtils.printStackTrace(e);
        }
    }
}
