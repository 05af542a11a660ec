// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// runs a sign-in on VerifySDK's worker threads: the settings first, then the SIM's carrier.
package cn.jiguang.verifysdk.api;

import cn.jiguang.verifysdk.core.AuthGuard;
import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.NetUtils;

class LoginAuthTask implements Runnable {
    private final VerifySDK sdk;
    private final VerifyCall call;

    LoginAuthTask(VerifySDK sdk, VerifyCall call) {
        this.sdk = sdk;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            if (!AuthGuard.getInstance().prepareConfig(true, VerifySDK.VERIFY_TYPE_LOGIN, call)) {
                return;
            }
            if (!call.config.isTypeSupported(VerifySDK.VERIFY_TYPE_LOGIN)) {
                call.message = "appkey is not support login";
                call.sendResult(VerifySDK.CODE_NOT_LOGIN_USER);
                return;
            }
            sdk.callLogin(call.config, NetUtils.getNetOperator(call.context), call);
        } catch (Exception e) {
            Logger.warnAlways("LoginAuthTask", "run error: " + e);
        }
    }
}
