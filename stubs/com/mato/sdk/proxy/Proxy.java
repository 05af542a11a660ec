// Stand-in for the mato/maa network acceleration agent (not served by any registry): no proxy runs;
// requests and page loads go straight through.
package com.mato.sdk.proxy;

import android.content.Context;

public final class Proxy {
    /** Result of start(): the acceleration proxy is not available. */
    public static final int START_NOT_AVAILABLE = -1;

    private Proxy() {
    }

    public static void supportWebview(Context context) {
    }

    public static int start(Context context) {
        return START_NOT_AVAILABLE;
    }
}
