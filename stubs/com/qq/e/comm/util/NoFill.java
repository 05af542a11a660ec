// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): an ad that never fills.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

/** Posts the no-ad answer to the main thread, as the SDK calls its listeners there. */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
