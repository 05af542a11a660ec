// Stand-in for the Heytap (Oppo) push SDK (not served by any registry): a push that registers nothing.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private static boolean debugMode;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        debugMode = debug;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }
}
