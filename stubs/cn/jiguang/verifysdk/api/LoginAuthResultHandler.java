// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// tells the caller's listener the final code of a VerifySDK request (once), and marks the
// request as no longer running.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.VerifyCall;

class LoginAuthResultHandler implements VerifyCall.Callback {
    private final VerifySDK sdk;
    private final VerifyCall call;
    private final VerifyListener listener;
    private boolean done;

    LoginAuthResultHandler(VerifySDK sdk, VerifyCall call, VerifyListener listener) {
        this.sdk = sdk;
        this.call = call;
        this.listener = listener;
    }

    @Override
    public void onResult(int code) {
        if (done) {
            return;
        }
        if (code == VerifySDK.CODE_LOGIN_SUCCEED && call.message != null && call.carrier != null) {
            // a later verifyNumber with this login token goes to the same carrier
            sdk.tokenMap.put(call.message, call.carrier);
        }
        done = true;
        sdk.isLoginRunning = false;
        if (listener != null) {
            listener.onResult(code, call.message, call.carrier, null);
        }
    }
}
