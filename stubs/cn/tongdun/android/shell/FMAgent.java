// Stand-in for the TongDun FMAgent anti-fraud device SDK (cn.tongdun.android.shell, not served by
// any registry): no device fingerprint is collected; once initialised, each event answers a token
// of this install in place of the SDK's black box.
package cn.tongdun.android.shell;

import android.content.Context;

import java.util.UUID;

public final class FMAgent {
    public static final String ENV_PRODUCTION = "production";

    private static volatile String blackBox;

    private FMAgent() {
    }

    public static synchronized void init(Context context, String env) {
        if (blackBox == null) {
            blackBox = UUID.randomUUID().toString();
        }
    }

    /** The black box token; "" before init. */
    public static String onEvent(Context context) {
        return blackBox == null ? "" : blackBox;
    }
}
