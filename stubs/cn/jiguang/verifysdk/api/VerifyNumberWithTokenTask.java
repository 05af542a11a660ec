// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// runs a number check with the token of an earlier sign-in, on VerifySDK's worker threads.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.util.Logger;

class VerifyNumberWithTokenTask implements Runnable {
    private final VerifySDK sdk;
    private final VerifyCall call;
    private final String loginToken;
    private final String phoneNumber;

    VerifyNumberWithTokenTask(VerifySDK sdk, String loginToken, String phoneNumber, VerifyCall call) {
        this.sdk = sdk;
        this.call = call;
        this.loginToken = loginToken;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void run() {
        try {
            sdk.new VerifyNumberCallable(loginToken, phoneNumber, call).call();
        } catch (Exception e) {
            Logger.warnAlways("VerifyNumberWithTokenTask", "run error: " + e);
        }
    }
}
