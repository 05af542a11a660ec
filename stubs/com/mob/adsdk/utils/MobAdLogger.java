// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// the SDK's log.
package com.mob.adsdk.utils;

import android.util.Log;

public final class MobAdLogger {
    private static final String TAG = "MobAd";

    private MobAdLogger() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
