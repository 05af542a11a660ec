/*
 * Runs a WeChat OAuth login in two stages. login stores the listener in the static authListener
 * and sends an auth request through the WeChat SDK. The code that comes back is handed in through
 * onGetCodeSuccess, onGetCodeFail or onGetCodeCancel. onGetCodeSuccess exchanges the code for a
 * token, getUserInfo then fetches the profile with the same HttpHelper, and one of the notify
 * methods reports the result. Every failure and cancel path is also sent as an analytics event
 * through umengLog.
 */
package com.wellatro.share2.auth.wechat;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.utils.HttpHelper;
import com.wellatro.share2.utils.YdShareUtil;

import java.util.HashMap;

public class WechatAuthHelper {
    /**
     * Static fields read YdShare's configuration when this class is first loaded, so that
     * configuration must be in place before then. This value is sent as the state of the auth
     * request.
     */
    public static final String WE_CHAT_GETCODE_STATE = YdShare.getInstance().getConfiguration().getOemAppId();
    public static final String GET_ACCESS_TOKEN_URL =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + YdShare.getInstance().getConfiguration().getWechatAppId() + "&secret=" + YdShare.getInstance().getConfiguration().getWechatSecret() + "&grant_type=authorization_code&code=%s";
    /**
     * All instances share this listener. Each notify method calls it at most once and then clears
     * it, so only the first outcome of a login is delivered and any later outcome is dropped.
     */
    public static OnAuthListener authListener;
    public final IWXAPI wxApi;

    public WechatAuthHelper() {
        String appId = YdShare.getInstance().getConfiguration().getWechatAppId();
        // The SDK handle is created with signature checking on and is registered under the
        // configured app id before any request is sent.
        wxApi = WXAPIFactory.createWXAPI(YdShareUtil.getContext(), appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * 获取access_token
     *
     * @param code 用于获取access_token
     */
    public static void onGetCodeSuccess(@NonNull final String code) {
        final HttpHelper instance = new HttpHelper();
        instance.asyncGet(String.format(GET_ACCESS_TOKEN_URL, code), new HttpHelper.HttpCallback() {
            @Override
            public void onFail() {
                umengLog("onGetCodeSuccess_onFail");
                notifyFail(null);
            }

            @Override
            public void onSuccess(String result) {
                // parse returns null only for an empty or non-JSON body. A JSON error reply still
                // yields a token whose missing fields are empty strings, and that token goes on to
                // getUserInfo.
                WechatAuthToken authToken = WechatAuthToken.parse(result);
                if (authToken == null) {
                    umengLog("onGetCodeSuccess_authToken_isNull");
                    notifyFail(null);
                    return;
                }

                getUserInfo(authToken, instance);
            }
        });
    }

    public static void onGetCodeFail(String errorMsg) {
        umengLog("onGetCodeFail");
        notifyFail(errorMsg);
    }

    public static void onGetCodeCancel() {
        umengLog("onGetCodeCancel");
        notifyCancel();
    }

    public static void getUserInfo(final WechatAuthToken authToken, HttpHelper instance) {
        // 获取用户个人信息的URL构造方法
        String GET_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
        String accessToken = authToken.getAccessToken();
        String openId = authToken.getOpenId();
        instance.asyncGet(String.format(GET_USER_INFO_URL, accessToken, openId), new HttpHelper.HttpCallback() {
            @Override
            public void onFail() {
                umengLog("getUserInfo_onFail");
                notifyFail(null);
            }

            @Override
            public void onSuccess(String result) {
                // This is checked apart from parse so that the case gets its own analytics
                // message.
                if (TextUtils.isEmpty(result)) {
                    umengLog("getUserInfo_result_isNull");
                    notifyFail(null);
                    return;
                }

                WechatUser wechatUser = WechatUser.parse(result);
                if (wechatUser == null) {
                    umengLog("getUserInfo_WechatUser_isNull");
                    notifyFail(null);
                    return;
                }

                notifySuccess(authToken, wechatUser);
            }
        });
    }

    public static void notifySuccess(WechatAuthToken authToken, WechatUser wechatUser) {
        if (authListener != null) {
            authListener.onSuccess(authToken, wechatUser);
            authListener = null;
        }
    }

    public static void notifyFail(String errorMsg) {
        if (authListener != null) {
            authListener.onFail(errorMsg);
            authListener = null;
        }
    }

    public static void notifyCancel() {
        if (authListener != null) {
            authListener.onCancel();
            authListener = null;
        }
    }

    public void login(OnAuthListener onAuth, OnNoReqResultListener onNoReqResult) {
        authListener = onAuth;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WE_CHAT_GETCODE_STATE;
        // If the SDK refuses the request, only onNoReqResult is told, and authListener stays set
        // from the line above.
        boolean result = wxApi.sendReq(req);
        if (!result) {
            if (onNoReqResult != null) onNoReqResult.noReqResult();
        }
    }

    public static void umengLog(String message) {
        HashMap<String, String> map = new HashMap<>();
        // Each event carries the current account's user id and the stage message, for example
        // getUserInfo_onFail.
        map.put("userid", String.valueOf(ApiServiceManager.get(AccountApiService.class).getAccount().userid));
        map.put("message", message);
        ReportProxy.logEvent(ContextUtil.getContext(), "wetchatFailed", map);
    }

    public interface OnNoReqResultListener {
        void noReqResult();
    }

}
