// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the China Unicom one-tap sign-in. The carrier's SDK cannot be had here: every request ends as
// failed (token: VerifySDK.WHAT_CU_TOKEN_FAIL, sign-in: CODE_LOGIN_FAILED, pre-login: CODE_PRE_LOGIN_FAILED).
package cn.jiguang.verifysdk.auth;

import android.content.Context;

import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.core.VerifyCall;
import cn.jiguang.verifysdk.util.Logger;

public final class CuAuthHelper {
    private static final String TAG = "CuAuthHelper";
    private static volatile CuAuthHelper instance;

    private boolean debug;
    private String logo;

    private CuAuthHelper() {
    }

    public static CuAuthHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CuAuthHelper.class) {
                if (instance == null) {
                    instance = new CuAuthHelper();
                }
            }
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private void notAvailable(String what, VerifyCall call, int code) {
        if (debug) {
            Logger.debug(TAG, what + ": China Unicom sign-in is not available (logo " + logo + ")");
        }
        call.message = "China Unicom sign-in is not available";
        call.sendResult(code);
    }

    public void getToken(String appId, String appKey, VerifyCall call) {
        notAvailable("getToken", call, VerifySDK.WHAT_CU_TOKEN_FAIL);
    }

    public void loginAuth(String appId, String appKey, VerifyCall call) {
        notAvailable("loginAuth", call, VerifySDK.CODE_LOGIN_FAILED);
    }

    public void preLogin(String appId, String appKey, VerifyCall call, PreLoginListener listener) {
        notAvailable("preLogin", call, VerifySDK.CODE_PRE_LOGIN_FAILED);
    }
}
