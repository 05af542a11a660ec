package com.wellatro.news.lockscreen.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.wellatro.news.util.LogUtils;

/**
 * The "display over other apps" permission that the lock screen needs.
 */
public final class LockScreenOverlayUtil {
    public static final int REQUEST_CODE_OVERLAY = 1000;

    /**
     * Told whether the permission was granted on return from the settings page.
     */
    public interface OnLockScreenOpenListener {
        void onSuccess();

        void onFailure();
    }

    private LockScreenOverlayUtil() {
    }

    /**
     * Always true below Android 6, where the permission is granted at install.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && Settings.canDrawOverlays(context);
    }

    /**
     * Opens the app's overlay settings; the result comes back with REQUEST_CODE_OVERLAY.
     */
    public static void manageDrawOverlays(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Answers the listener for the overlay request only; other request codes are ignored.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode,
                                        OnLockScreenOpenListener listener) {
        if (requestCode != REQUEST_CODE_OVERLAY || listener == null) {
            return;
        }
        if (canDrawOverlays(activity)) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
