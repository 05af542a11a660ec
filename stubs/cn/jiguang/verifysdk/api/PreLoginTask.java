// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// runs a pre-login, on VerifySDK's worker threads.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.util.Logger;

class PreLoginTask implements Runnable {
    private final VerifySDK sdk;
    private final VerifyCall call;
    /** The caller's time budget in ms; the call's own timeout message enforces it. */
    private final int timeOut;

    PreLoginTask(VerifySDK sdk, VerifyCall call, int timeOut) {
        this.sdk = sdk;
        this.call = call;
        this.timeOut = timeOut;
    }

    @Override
    public void run() {
        try {
            Logger.debug("PreLoginTask", "preLogin within " + timeOut + " ms");
            sdk.new PreLoginCallable(call).call();
        } catch (Exception e) {
            Logger.warnAlways("PreLoginTask", "run error: " + e);
        }
    }
}
