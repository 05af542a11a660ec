// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// gets the app's settings (VerifyConfig) from the verification service before a request. That
// service cannot be had here: the call ends with 2006 (fetch config failed).
package cn.jiguang.verifysdk.core;

import cn.jiguang.verifysdk.util.Logger;

public final class AuthGuard {
    /** As VerifySDK.CODE_CONFIG_INVALID. */
    private static final int CODE_CONFIG_INVALID = 2006;
    private static final AuthGuard INSTANCE = new AuthGuard();

    private AuthGuard() {
    }

    public static AuthGuard getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the settings for a request of type on the call and answers true; answers false (and
     * ends the call) when they cannot be had. refresh asks for them anew rather than cached.
     */
    public boolean prepareConfig(boolean refresh, String type, VerifyCall call) {
        if (call.config != null && !refresh) {
            return true;
        }
        Logger.info("AuthGuard", "verification settings for " + type + " are not available");
        call.message = "fetch config failed";
        call.sendResult(CODE_CONFIG_INVALID);
        return false;
    }
}
