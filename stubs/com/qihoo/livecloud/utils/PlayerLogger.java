// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the player's debug log, to logcat.
package com.qihoo.livecloud.utils;

import android.util.Log;

public final class PlayerLogger {

    private PlayerLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
