package com.wellatro.news.lockscreen.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.wellatro.news.util.LogUtils;

/**
 * Opens the system settings pages where the user grants the app's permissions.
 */
public final class PermissionSettingUtil {

    private PermissionSettingUtil() {
    }

    /**
     * The app's notification settings; the app's details page below Android 8 or when that page
     * cannot open.
     */
    public static void GoNotificationSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            try {
                activity.startActivity(intent);
                return;
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        GoToSetting(activity);
    }

    /**
     * The app's details page, where its permissions are listed.
     */
    public static void GoToSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(appDetailIntent(activity));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * The app's details page, answering with requestCode on return.
     */
    public static void openAppDetailSetting(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(appDetailIntent(activity), requestCode);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private static Intent appDetailIntent(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
    }
}
