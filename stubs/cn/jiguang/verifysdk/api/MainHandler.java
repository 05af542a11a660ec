// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// VerifySDK's main-thread handler: hands a finished call's code to the call's callback, and runs
// the China Unicom token request, which must start on the main thread.
package cn.jiguang.verifysdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.verifysdk.core.VerifyCall;

class MainHandler extends Handler {
    /** The "what" of VerifySDK's GOT_RESULT and GOT_LOGIN_RESULT messages. */
    private static final int GOT_RESULT = 11;
    private static final int GOT_LOGIN_RESULT = 12;

    private final VerifySDK sdk;

    MainHandler(VerifySDK sdk, Looper looper) {
        super(looper);
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        VerifyCall call = (VerifyCall) msg.obj;
        switch (msg.what) {
            case GOT_RESULT:
            case GOT_LOGIN_RESULT:
                if (call.callback != null) {
                    call.callback.onResult(msg.arg1);
                }
                break;
            case VerifySDK.WHAT_CU_GET_TOKEN:
                sdk.cuGetToken(call);
                break;
            default:
                break;
        }
    }
}
