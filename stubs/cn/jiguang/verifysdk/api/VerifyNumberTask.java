// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// runs a number check that first needs a token (VerifyNumberResultHandler checks the number
// once it is had), on VerifySDK's worker threads.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.util.Logger;

class VerifyNumberTask implements Runnable {
    private final VerifySDK sdk;
    private final VerifyCall call;

    VerifyNumberTask(VerifySDK sdk, VerifyCall call) {
        this.sdk = sdk;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            sdk.new GetTokenCallable(call).call();
        } catch (Exception e) {
            Logger.warnAlways("VerifyNumberTask", "run error: " + e);
        }
    }
}
