/*
 * Signs a guest into the account service. createGuestAccount builds an account with a generated
 * guest name and processes the preserved message. noGuideLogin then sends a signed guest login
 * request and parses the reply together with the user name. Results reach notifyLoginSuccess or
 * notifyLoginFail on the main thread, with server errors mapped to negative codes. login instead
 * derives encrypted credits from the user name and uses the base credits login, while a static
 * preferences handle set by the constructor records a fresh-user flag from the reply.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.request.GuestLoginRequest;
import com.wellatro.account.api.response.GuestLoginResponse;
import com.wellatro.account.util.AccountLogUtil;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.HideAccountUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地登录服务
 */
public class GuestAccountUtil extends BaseAccountUtil {

    /**
     * Static and reassigned by every constructor; saveGuestFreshUser writes nothing until at least
     * one instance has been built.
     */
    public static SharedPreferences sSp;
    /**
     * Sent with the guest request; stays null unless setAddress is called before noGuideLogin.
     */
    public String address;

    public GuestAccountUtil(Activity activity) {
        super(activity);
        sSp = ContextUtil.getContext().getSharedPreferences("freshuser", Context.MODE_PRIVATE);
    }

    public synchronized void createGuestAccount() {
        mAcc = prepareRegisterAccount();
        if (mAcc == null) {
            notifyLoginFail(-1, null);
            return;
        }

        ApiServiceManager.get(AppApiService.class).dealPreservedMessage();
        noGuideLogin(mAcc.username);
    }

    /**
     * The guest's credits are simply the generated name, and accountType is 0.
     */
    public static HipuAccount prepareRegisterAccount() {
        HipuAccount acc = new HipuAccount();
        acc.username = HideAccountUtil.getGuestName();
        acc.credits = acc.username;
        acc.accountType = 0;
        return acc;
    }

    public final void noGuideLogin(final String userName) {
        final GuestLoginRequest request = new GuestLoginRequest(userName)
                .setPreservedChannel(ApiServiceManager.get(AppApiService.class).getPreservedChannel())
                .setAddress(address);

        AccountLogUtil.logLoginStart("Guest");

        // The signature is computed from the request's "secret" value; the third argument is true
        // only outside debug builds.
        ApiGenerator.createApi(AccountApi.class)
                .guestLogin(
                        request,
                        EncryptUtil.loginSign(request.get("secret")),
                        !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnCurrentThreadWithDefaultRetry(null))
                .zipWith(Observable.just(userName), new BiFunction<JSONObject, String, GuestLoginResponse>() {
                    @Override
                    public GuestLoginResponse apply(JSONObject response, String userName) throws Exception {
                        return new GuestLoginResponse().parseFromJson(response, userName);
                    }
                })
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .subscribe(new ApiListenerWrapper<GuestLoginResponse>() {
                    @Override
                    public void onSuccess(GuestLoginResponse response) {
                        onGuestLoginSuccess(response);
                        // Only a true flag is stored; a false reply leaves any earlier stored
                        // value as it was.
                        if (response.getFreshuser())
                            saveGuestFreshUser(response.getFreshuser());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        onGuestLoginFailed(e);
                    }
                });
    }

    public final void onGuestLoginSuccess(GuestLoginResponse response) {
        // A reply with no account is reported as failure code -1 with an empty message, even
        // though the request itself succeeded.
        if (response.getAccount() == null) {
            AccountLogUtil.logLoginFail("Guest");
            notifyLoginFail(-1, "");
            return;
        }

        AccountLogUtil.logLoginSuccess("Guest");
        notifyLoginSuccess(AccountChangeInfo.newBuilder(response.getAccount(), response.getCookie()).build());
    }

    public final void onGuestLoginFailed(Throwable throwable) {
        AccountLogUtil.logLoginFail("Guest", throwable);

        int code = -1;
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;

            String blocked_ip = "";
            // If the error content is not valid JSON, blocked_ip stays empty, so an error 14 falls
            // through to the message check.
            try {
                blocked_ip = new JSONObject(apiException.content).optString("blocked_ip");
            } catch (JSONException ignored) {
            }

            code = apiException.errorCode;
            // Error 14 is split three ways: a non-empty blocked_ip gives -5, a message equal to
            // TOK_ERROR ignoring case gives -7, anything else gives -6; error 31 becomes -4 and
            // other API codes pass through unchanged.
            if (code == 14) {
                if (!TextUtils.isEmpty(blocked_ip)) {
                    code = -5;
                } else if (TOK_ERROR.equalsIgnoreCase(apiException.getMessage())) {
                    code = -7;
                } else {
                    code = -6;
                }
            } else if (code == 31) {
                code = -4;
            }
        } else if (throwable instanceof NetworkException) {
            code = ((NetworkException) throwable).errorCode;
        }

        notifyLoginFail(code, throwable.getMessage());
    }

    @Override
    public void login(HipuAccount acc) {
        mAcc = acc;
        // Credits come from EncryptUtil.encryptCredits of the lower-cased user name and the name
        // as given; a null username throws here.
        mAcc.credits = EncryptUtil.encryptCredits(acc.username.toLowerCase(), acc.username);
        loginWithCredits(acc, false);
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public final String TOK_ERROR = "解密TOK失败";

    public static void saveGuestFreshUser(Boolean isFreshUser) {
        if (sSp != null) {
            SharedPreferences.Editor editor = sSp.edit();
            editor.putBoolean("freshuser", isFreshUser);
            editor.apply();
        }
    }
}
