/*
 * Drives WeChat OAuth login. startLogin keeps the caller's callback in a static field and sends an
 * auth request to the app. The result comes back through the static entry points: a code leads to
 * requestAccessToken, which fetches and parses the access token and then fetches user info, ending
 * in the success callback. Cancels, errors and bad responses are logged through
 * reportWechatFailure and routed to the cancel or fail callback. Each invokeCallback method clears
 * the stored callback after calling it, so one login reports at most one outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import com.wellatro.news.util.ContextUtil;

public class WeChatLogin {
    public final IWXAPI wxApi;
    /**
     * Static fields are built when the class loads, so the share config must be ready before
     * WeChatLogin is first used.
     */
    public static final String state = ShareManager.getInstance().getConfig().getWxState();
    /**
     * Format string whose single %s receives the authorization code in requestAccessToken.
     */
    public static final String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token"
            + "?appid=" + ShareManager.getInstance().getConfig().getWxAppId()
            + "&secret=" + ShareManager.getInstance().getConfig().getWxAppSecret()
            + "&grant_type=authorization_code&code=%s";
    /**
     * Static and shared, so a second startLogin before the first one finishes replaces the pending
     * callback, and the first caller never hears back.
     */
    public static ActionCallback authCallback;

    /**
     * Each instance creates and registers its own API object with the configured app id.
     */
    public WeChatLogin() {
        String appId = ShareManager.getInstance().getConfig().getWxAppId();
        Context context = ShareAppHelper.getAppContext();
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
    }

    public void startLogin(ActionCallback callback, SendRequestListener sendRequestListener) {
        authCallback = callback;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        // A false result means the request could not be handed to the app; only then is the
        // listener told, and the stored callback stays in place.
        boolean canOpenApp = wxApi.sendReq(req);
        if (!canOpenApp && sendRequestListener != null) {
            sendRequestListener.onSendFailed();
        }
    }

    public static void reportLoginFailure(String resultMessage) {
        invokeCallbackFail(resultMessage);
    }

    public static void fetchUserInfo(final ShareContent authToken, final TextFetcher fetcher) {
        requestUserInfo(authToken, fetcher);
    }

    public static void notifyLoginSuccess(ShareContent authToken, WeChatUserInfo weChatUserInfo) {
        invokeCallbackSuccess(authToken, weChatUserInfo);
    }

    public static void requestUserInfo(final ShareContent authToken, final TextFetcher fetcher) {
        String authUrl = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", authToken.getAccessToken(), authToken.getOpenId());
        fetcher.fetchText(authUrl, new TextFetcher.FetchCallback() {
            @Override
            public void onError() {
                WeChatLogin.reportWechatFailure("getUserInfo_onFail");
                WeChatLogin.reportLoginFailure(null);//获取用户信息失败
            }

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    WeChatLogin.reportWechatFailure("getUserInfo_result_isNull");//服务器返回异常
                    WeChatLogin.reportLoginFailure(null);//获取用户信息失败
                    return;
                }
                // A non-empty body that fails to parse is logged separately from an empty one, but
                // both end in the fail callback with a null hint.
                WeChatUserInfo userInfo = WeChatUserInfo.parse(json);
                if (userInfo == null) {
                    WeChatLogin.reportWechatFailure("getUserInfo_WechatUser_isNull");//服务器返回异常
                    WeChatLogin.reportLoginFailure(null);//获取用户信息失败
                    return;
                }

                notifyLoginSuccess(authToken, userInfo);
            }
        });
    }

    public static void invokeCallbackCancel() {
        if (authCallback != null) {
            authCallback.onCancel();
            authCallback = null;
        }
    }

    /**
     * Checks for null and clears the callback, so failures that arrive after an outcome was
     * delivered are ignored.
     */
    public static void invokeCallbackFail(String errorHint) {
        if (authCallback != null) {
            authCallback.onFail(errorHint);
            authCallback = null;
        }
    }

    public static void invokeCallbackSuccess(ShareContent authToken, WeChatUserInfo weChatUserInfo) {
        if (authCallback != null) {
            authCallback.onSuccess(authToken, weChatUserInfo);
            authCallback = null;
        }
    }

    public static void handleGetCodeCancel() {
        WeChatLogin.reportWechatFailure("onGetCodeCancel");
        WeChatLogin.invokeCallbackCancel();
    }

    public static void handleGetCodeFail(String hint) {
        WeChatLogin.reportWechatFailure("onGetCodeFail");
        WeChatLogin.invokeCallbackFail(hint);
    }

    public static void requestAccessToken(@NonNull String code) {
        // The same fetcher is reused for the follow-up user-info request.
        final TextFetcher fetcher = new TextFetcher();
        final String authUrl = String.format(accessTokenUrl, code);
        fetcher.fetchText(authUrl, new TextFetcher.FetchCallback() {
            @Override
            public void onError() {
                WeChatLogin.reportWechatFailure("onGetCodeSuccess_onFail");
                WeChatLogin.reportLoginFailure(null);//获取AccessToken失败
            }

            @Override
            public void onSuccess(String json) {
                // A body that does not parse into a token stops the chain here with a fail
                // callback; otherwise the user-info step follows.
                ShareContent authToken = ShareContent.parse(json);
                if (authToken == null) {
                    WeChatLogin.reportWechatFailure("onGetCodeSuccess_authToken_isNull");//服务器返回异常
                    WeChatLogin.reportLoginFailure(null);//获取AccessToken失败
                    return;
                }
                WeChatLogin.fetchUserInfo(authToken, fetcher);
            }
        });
    }

    public static void reportWechatFailure(String result) {
        HashMap<String, String> map = new HashMap<>();
        // Adds the current account's user id and the step label to the logged event.
        map.put("userid", String.valueOf(EventBus2.get(LoginEventType.class).getAccount().userId));
        map.put("message", result);
        ActionTracker.logEventWithParams(ContextUtil.getContext(),"wetchatFailed", map);
    }

    public interface SendRequestListener {

        void onSendFailed();
    }
}
