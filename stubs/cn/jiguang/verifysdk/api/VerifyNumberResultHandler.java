// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// tells the caller's listener the final code of a VerifySDK request (once), and marks the
// request as no longer running.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;

class VerifyNumberResultHandler implements VerifyCall.Callback {
    private final VerifySDK sdk;
    private final VerifyCall call;
    private final VerifyListener listener;
    private final String phoneNumber;
    private boolean verifying;
    private boolean done;

    VerifyNumberResultHandler(VerifySDK sdk, String phoneNumber, VerifyCall call, VerifyListener listener) {
        this.sdk = sdk;
        this.call = call;
        this.listener = listener;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResult(int code) {
        if (done) {
            return;
        }
        if (code == VerifySDK.CODE_GET_TOKEN_SUCCEED && !verifying) {
            // the token is had: now check the number with it (the answer comes back here)
            verifying = true;
            sdk.TIMEOUT_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    sdk.realVerifyNumber(call.message, phoneNumber, call.carrier, call);
                }
            });
            return;
        }
        done = true;
        sdk.isVerifyRunning = false;
        if (listener != null) {
            listener.onResult(code, call.message, call.carrier, null);
        }
    }
}
