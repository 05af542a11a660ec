/*
 * Logs in with WeChat: WechatAuthHelper returns a token and user profile, wechatLogin builds an
 * account from them, and login sends it to the server through loginWithThirdPartyToken in the base
 * class. The base class then calls back with the saved account or an error, and an error shows a
 * toast and reports failure. onWechatauthorization runs the same WeChat authorization but only
 * passes the result to the caller. Both paths show a prompt and call onFail when the authorization
 * cannot be sent.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.auth.wechat.OnAuthListener;
import com.wellatro.share2.auth.wechat.WechatAuthHelper;
import com.wellatro.share2.auth.wechat.WechatAuthToken;
import com.wellatro.share2.auth.wechat.WechatUser;

public class WeChatAccountUtil extends BaseAccountUtil {

    public WeChatAccountUtil(Activity activity) {
        super(activity);
    }

    @Override
    public void login(HipuAccount acc) {
        // A null account is reported as failure code -1 without contacting the server; the
        // wechatLogin failure path relies on this.
        if (acc == null) {
            notifyLoginFail(-1, null);
            return;
        }
        loginWithThirdPartyToken(acc, 3);
    }

    @Override
    public void handleThirdPartyApiError(int errCode) {
        CustomizedToastUtil.showPrompt(R.string.wechat_login_failed, false);
        notifyLoginFail(errCode, null);
    }

    @Override
    public boolean preProcessAccount(HipuAccount acc) {
        if (acc == null) {
            return false;
        }
        if (acc.thirdPartyType != 8) {
            return false;
        }
        HipuAccount.ThirdPartyToken tt = acc.getThirdPartyToken(8);
        if (tt == null) {
            return false;
        }
        acc.thirdPartyExpire = tt.expires_in;
        acc.thirdPartyToken = tt.access_token;
        acc.thirdPartyUid = tt.sid;
        acc.thirdPartyOpenid = tt.openid;
        acc.accountType = 2;
        acc.thirdPartyType = 8;
        return true;
    }

    @Override
    public void handleThirdPartyApiResult(@NonNull HipuAccount hipuAccount) {
        ApiServiceManager.get(AccountApiService.class).setAccount(hipuAccount);
        hipuAccount.saveAccount();
    }

    public void wechatLogin(final OnAuthListener listener) {
        WechatAuthHelper.OnNoReqResultListener noReqResultListener = new WechatAuthHelper.OnNoReqResultListener() {
            @Override
            public void noReqResult() {
                // Runs when no authorization request could be sent; it shows the prompt and
                // reports it to the caller as a failure.
                String msg = ResourceUtil.getString(com.wellatro.news.share.R.string.hint_download_weichat_at_login);
                CustomizedToastUtil.showPrompt(msg, false);

                if (listener != null) {
                    listener.onFail(msg);
                }
            }
        };
        new WechatAuthHelper().login(new OnAuthListener() {
            @Override
            public void onSuccess(@NonNull WechatAuthToken authItem, @NonNull WechatUser wechatUser) {
                HipuAccount.ThirdPartyToken thirdPartyToken = new HipuAccount.ThirdPartyToken();
                thirdPartyToken.access_token = authItem.getAccessToken();
                thirdPartyToken.openid = authItem.getOpenId();
                // The expiry is stored as an absolute time in milliseconds; for a getExpiresIn of
                // 7200 it is the current time plus 7,200,000.
                thirdPartyToken.expires_in = String.valueOf(System.currentTimeMillis() + authItem.getExpiresIn() * 1000L);
                // The WeChat union id is stored as the token's sid and becomes the account's
                // thirdPartyUid.
                thirdPartyToken.sid = wechatUser.getUnionId();
                thirdPartyToken.name = wechatUser.getNickname();
                thirdPartyToken.thirdPartyId = 8;

                HipuAccount account = new HipuAccount();
                account.accountType = 2;
                account.thirdPartyToken = thirdPartyToken.access_token;
                account.thirdPartyExpire = thirdPartyToken.expires_in;
                account.thirdPartyUid = thirdPartyToken.sid;
                account.thirdPartyOpenid = thirdPartyToken.openid;
                account.thirdPartyType = 8;
                account.nickname = thirdPartyToken.name;
                // Keeps the full token on the account as well as the flat fields, so
                // preProcessAccount can later find it again by type 8.
                account.addThirdPartyToken(thirdPartyToken);
                account.weChatUserInfo = wechatUser.getUserInfo();
                // Starts the server login before the caller hears of success, so the caller's
                // onSuccess runs while that request may still be pending.
                login(account);
                if (listener != null) {
                    listener.onSuccess(authItem, wechatUser);
                }
            }

            @Override
            public void onFail(String info) {
                // Passing null makes login report failure code -1, so the base class's failure
                // listeners run before the toast and the caller's onFail.
                login(null);
                if (!TextUtils.isEmpty(info)) {
                    CustomizedToastUtil.showPrompt(info, false);
                }
                if (listener != null) {
                    listener.onFail(info);
                }
            }

            @Override
            public void onCancel() {
                // A cancel is passed only to the caller; no login failure is reported.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }, noReqResultListener);
    }

    /**
     * Runs WeChat authorization alone, with no account built and no server login; the caller
     * receives the raw token and user.
     */
    public static void onWechatauthorization(final OnAuthListener listener) {
        WechatAuthHelper.OnNoReqResultListener noReqResultListener = new WechatAuthHelper.OnNoReqResultListener() {
            @Override
            public void noReqResult() {
                String msg = ResourceUtil.getString(com.wellatro.news.share.R.string.hint_download_weichat_at_login);
                CustomizedToastUtil.showPrompt(msg, false);
                if (listener != null) {
                    listener.onFail(msg);
                }
            }
        };
        new WechatAuthHelper().login(new OnAuthListener() {
            @Override
            public void onSuccess(@NonNull WechatAuthToken authToken, @NonNull WechatUser wechatUser) {
                if (listener != null) {
                    listener.onSuccess(authToken, wechatUser);
                }
            }

            @Override
            public void onFail(String info) {
                if (!TextUtils.isEmpty(info)) {
                    CustomizedToastUtil.showPrompt(info, false);
                }
                if (listener != null) {
                    listener.onFail(info);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }, noReqResultListener);
    }
}
