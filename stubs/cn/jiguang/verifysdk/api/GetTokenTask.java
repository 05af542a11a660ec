// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// runs a token request, on VerifySDK's worker threads.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.util.Logger;

class GetTokenTask implements Runnable {
    private final VerifySDK sdk;
    private final VerifyCall call;
    /** The caller's time budget in ms; the call's own timeout message enforces it. */
    private final int timeOut;

    GetTokenTask(VerifySDK sdk, VerifyCall call, int timeOut) {
        this.sdk = sdk;
        this.call = call;
        this.timeOut = timeOut;
    }

    @Override
    public void run() {
        try {
            Logger.debug("GetTokenTask", "getToken within " + timeOut + " ms");
            sdk.new GetTokenCallable(call).call();
        } catch (Exception e) {
            Logger.warnAlways("GetTokenTask", "run error: " + e);
        }
    }
}
