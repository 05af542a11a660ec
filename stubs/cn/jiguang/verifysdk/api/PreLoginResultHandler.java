// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// tells the caller's listener the final code of a VerifySDK request (once), and marks the
// request as no longer running.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;

class PreLoginResultHandler implements VerifyCall.Callback {
    private final VerifySDK sdk;
    private final VerifyCall call;
    private final VerifyListener listener;
    private boolean done;

    PreLoginResultHandler(VerifySDK sdk, VerifyCall call, VerifyListener listener) {
        this.sdk = sdk;
        this.call = call;
        this.listener = listener;
    }

    @Override
    public void onResult(int code) {
        if (done) {
            return;
        }
        done = true;
        sdk.isPreLoginRunning = false;
        if (listener != null) {
            listener.onResult(code, call.message, call.carrier, null);
        }
    }
}
