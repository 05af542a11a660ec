package com.wellatro.notchtools.helper;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public final class SystemProperties {

    private SystemProperties() {
    }

    /**
     * Lets the activity show above the keyguard and turn the screen on.
     */
    public static void setShowWhenLocked(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
