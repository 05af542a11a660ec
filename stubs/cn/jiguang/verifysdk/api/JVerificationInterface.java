// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk, not served by any registry): one-tap sign-in is not available.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    /** Code answered to every request: the verification service is not available. */
    public static final int CODE_NOT_AVAILABLE = 2016;
    private static final String MSG_NOT_AVAILABLE = "one-tap sign-in is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean debugMode;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
        }
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null, null, null));
        }
    }

    public static void loginAuth(Context context, int timeout, VerifyListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null, null));
        }
    }

    public static boolean clearPreLoginCache(Context context) {
        return true;
    }
}
