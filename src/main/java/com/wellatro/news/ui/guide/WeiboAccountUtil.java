/*
 * Runs Sina Weibo authorization through SinaWeiboAuthHelper and turns its result into either a new
 * Weibo login or a Weibo binding on the current account. weiboLogin sets mPurpose and mAcc and
 * starts authorization. SinaAuthListener then gets the outcome. On a valid token it adds a
 * ThirdPartyToken to mAcc. With purpose 0 it calls login, which passes the account to
 * loginWithThirdPartyToken. With any other purpose it reports success at once for the current
 * account. handleThirdPartyApiResult and handleThirdPartyApiError are overridden hooks: the result
 * hook marks the account as Weibo, makes it current and saves it. Because the listener reads mAcc
 * and mPurpose, weiboLogin must run first.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.share2.auth.sina.OnAuthListener;
import com.wellatro.share2.auth.sina.SinaAuthToken;
import com.wellatro.share2.auth.sina.SinaWeiboAuthHelper;

public class WeiboAccountUtil extends BaseAccountUtil {
    public static final String TAG = "WeiboAccountUtil";

    public int mPurpose;// 0: 新建账号并用微博登录，其他: 给当前账号添加微博授权
    public final SinaWeiboAuthHelper sinaWeiboAuthHelper = new SinaWeiboAuthHelper();

    public WeiboAccountUtil(Activity activity) {
        super(activity);
    }

    /**
     * Purpose 0 starts from a fresh account of type 2, and any other value targets the account
     * AccountApiService currently holds. mAcc must be set before auth starts because the listener
     * writes the token into it.
     */
    public void weiboLogin(int purpose) {
        this.mPurpose = purpose;
        if (purpose == 0) {
            mAcc = new HipuAccount();
            mAcc.accountType = 2;
        } else {
            mAcc = ApiServiceManager.get(AccountApiService.class).getAccount();
        }

        // SinaAuthListener is an inner class, so the callback reads this instance's mAcc and
        // mPurpose.
        sinaWeiboAuthHelper.auth(mActivity, new SinaAuthListener());
    }

    @Override
    public void login(HipuAccount acc) {
        // A null account fails with -1 and no login request is made.
        if (acc == null) {
            notifyLoginFail(-1, null);
            return;
        }
        mAcc = acc;
        // When the flat token fields are empty, they are filled from the stored token fetched with
        // 0, the same value onSuccess gives thirdPartyId. If none is stored, login goes on with
        // empty fields.
        if (TextUtils.isEmpty(acc.thirdPartyToken)) {
            HipuAccount.ThirdPartyToken token = mAcc.getThirdPartyToken(0);
            if (token != null) {
                mAcc.thirdPartyExpire = token.expires_in;
                mAcc.thirdPartyToken = token.access_token;
                mAcc.thirdPartyUid = token.sid;
            }
        }
        loginWithThirdPartyToken(acc, 4);
    }

    @Override
    public void handleThirdPartyApiError(int errorNo) {
        // Shows the failure prompt and forwards the server's error number unchanged.
        CustomizedToastUtil.showPrompt(R.string.weibo_login_failed, false);
        notifyLoginFail(errorNo, null);
    }

    @Override
    public void handleThirdPartyApiResult(@NonNull HipuAccount acc) {
        mAcc = acc;
        acc.accountType = 2;
        acc.thirdPartyType = 0; // weibo
        // Same backfill as in login, applied to the account returned in the result.
        if (TextUtils.isEmpty(acc.thirdPartyToken)) {
            HipuAccount.ThirdPartyToken token = mAcc.getThirdPartyToken(0);
            if (token != null) {
                mAcc.thirdPartyExpire = token.expires_in;
                mAcc.thirdPartyToken = token.access_token;
                mAcc.thirdPartyUid = token.sid;
            }
        }
        // setAccount makes this the account AccountApiService hands out; saveAccount then stores
        // it.
        ApiServiceManager.get(AccountApiService.class).setAccount(mAcc);
        mAcc.saveAccount();
    }

    public class SinaAuthListener implements OnAuthListener {

        private SinaAuthListener() {
        }

        @Override
        public void onSuccess(SinaAuthToken sinaAuthToken) {
            // An invalid session logs the SDK error code, shows the failure prompt and fails with
            // -1.
            if (sinaAuthToken.isSessionValid()) {
                long expire;
                try {
                    // The SDK expiry is in milliseconds and is stored in seconds, e.g.
                    // 1700000000000 becomes 1700000000.
                    expire = sinaAuthToken.getExpiresTime() / 1000;
                } catch (Exception e) {
                    // If reading the expiry throws, it is assumed to be 90 days from now:
                    // 90L*24*3600*1000 = 7776000000 ms, which needs the long literal because it
                    // exceeds int range.
                    expire = (System.currentTimeMillis() + 90L * 24 * 3600 * 1000) / 1000;
                }
                HipuAccount.ThirdPartyToken token = new HipuAccount.ThirdPartyToken();
                token.access_token = sinaAuthToken.getToken();
                token.expires_in = String.valueOf(expire);
                token.sid = sinaAuthToken.getUid();
                token.name = sinaAuthToken.getUserName();
                token.thirdPartyId = 0;
                // The token is added in both branches, so a binding still keeps the authorization
                // on the account.
                mAcc.addThirdPartyToken(token);

                if (mPurpose == 0) {
                    // Only the new-login path copies the token into the flat fields login reads,
                    // and takes the nickname from the Weibo user name.
                    mAcc.thirdPartyToken = sinaAuthToken.getToken();
                    mAcc.thirdPartyExpire = String.valueOf(expire);
                    mAcc.thirdPartyUid = sinaAuthToken.getUid();
                    mAcc.thirdPartyType = 0;
                    mAcc.nickname = sinaAuthToken.getUserName();

                    // WebView cookies are cleared before logging in a new account; createInstance
                    // must come before CookieSyncManager.getInstance.
                    CookieSyncManager.createInstance(mActivity);
                    CookieSyncManager.getInstance().startSync();
                    CookieManager.getInstance().removeAllCookie();
                    login(mAcc);
                } else {
                    // The binding path makes no login request and reports success with the
                    // service's current account and cookie.
                    AccountApiService service = ApiServiceManager.get(AccountApiService.class);
                    AccountChangeInfo accountChangeInfo = AccountChangeInfo.newBuilder(service.getAccount(), service.getCookie()).build();
                    notifyLoginSuccess(accountChangeInfo);
                }
            } else {
                Log.e(TAG, "Weibo Login failed: errorCode =" + sinaAuthToken.getErrorCode());
                CustomizedToastUtil.showPrompt(R.string.weibo_login_failed, false);
                notifyLoginFail(-1, null);
            }
        }

        @Override
        public void onError(String errorCode) {
            CustomizedToastUtil.showPrompt(R.string.weibo_login_failed, false);
            notifyLoginFail(-1, null);
        }

        @Override
        public void onCancel() {
            // Cancel counts as failure -1 but shows no prompt.
            notifyLoginFail(-1, null);
        }
    }
}
