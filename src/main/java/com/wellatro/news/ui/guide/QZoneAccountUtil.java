/*
 * Runs a QQ login: QQAuthHelper obtains a token, handleQQLoginResult copies it onto the account,
 * and loginWithThirdPartyToken from the base class sends it to the server. The base class then
 * calls back with either the saved account or an error code. A token-expired error restarts the QQ
 * authorization, a limited number of times; any other error, a cancel or a missing token ends in
 * notifyLoginFail.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.Log;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.auth.qq.ErrorMessage;
import com.wellatro.share2.auth.qq.OnAuthListener;
import com.wellatro.share2.auth.qq.QQAuthHelper;
import com.wellatro.share2.auth.qq.QQAuthToken;

public class QZoneAccountUtil extends BaseAccountUtil {

    public static final String TAG = QZoneAccountUtil.class.getSimpleName();

    /**
     * Retries left for a token-expired error; starting from 4, the fifth such error falls through
     * to notifyLoginFail.
     */
    public int loginRetryCount = 4;

    public final QQAuthHelper qqAuthHelper;

    //使用QQ分享工具类
    public void qqLogin() {
        qqAuthHelper.auth(mActivity, mLoginListener);

        ReportProxy.logEvent(mActivity, "qqLoginStart");
        new Report.Builder(3071).submit();
    }

    public QZoneAccountUtil(Activity activity) {
        super(activity);
        this.qqAuthHelper = new QQAuthHelper();
    }

    @Override
    public void login(HipuAccount acc) {
        mAcc = acc;
        loginWithThirdPartyToken(acc, 2);
    }

    public final OnAuthListener mLoginListener = new OnAuthListener() {
        @Override
        public void onSuccess(@Nullable QQAuthToken qqAuthToken) {
            // A null token is treated like an error and reported with code -1.
            if (qqAuthToken == null) {
                Log.e(TAG, "parse qq login result failed");
                notifyLoginFail(-1, null);
            } else {
                handleQQLoginResult(qqAuthToken);
            }
        }

        @Override
        public void onError(ErrorMessage e) {
            Log.d(TAG, "qq login error: " + e.getErrorCode() + "\n" +
                    "error msg:" + e.getErrorMessage() + "\n" +
                    "error detail:" + e.getErrorDetail());

            ReportProxy.logEventWithParam(mActivity, "qqLogin", "errCode", String.valueOf(e.getErrorCode()));
            notifyLoginFail(-1, null);
        }

        @Override
        public void onCancel() {
            // A cancel reports code -2, so callers can tell it apart from the -1 errors.
            notifyLoginFail(-2, null);
        }
    };

    public final void handleQQLoginResult(QQAuthToken qqAuthToken) {
        String resultLog = "qq login result:\n" + qqAuthToken;

        // Creates an account when none was passed to login, so a login started by qqLogin alone
        // still has one to fill.
        if (mAcc == null) {
            mAcc = new HipuAccount();
        }

        mAcc.accountType = 2;
        mAcc.thirdPartyType = 5;
        mAcc.thirdPartyToken = qqAuthToken.getAccessToken();
        mAcc.thirdPartyUid = qqAuthToken.getUid();
        long expiresIn = qqAuthToken.getExpiresIn();
        // The expiry is the current time in milliseconds plus getExpiresIn, divided by 1000 and
        // stored as a decimal string.
        mAcc.thirdPartyExpire = String.valueOf((System.currentTimeMillis() + expiresIn) / 1000);
        ReportProxy.logEventWithParam(mActivity, "qqLogin", "errCode", "0");
        loginWithThirdPartyToken(mAcc, 2);
    }

    @Override
    public void handleThirdPartyApiError(int errCode) {
        if (errCode == 34 /*ERROR_TOKEN_EXPIRE*/) {
            Log.e(TAG, "qq token expire.");
            // Each token-expired error spends one retry and restarts QQ authorization instead of
            // reporting failure.
            if (loginRetryCount > 0) {
                loginRetryCount--;
                qqLogin();
                Log.d(TAG, "retry qq bind");
                return;
            }
        }

        notifyLoginFail(errCode, null);
    }

    @Override
    public void handleThirdPartyApiResult(@NonNull HipuAccount account) {
        // Takes the server's account as current, forces the QQ type fields back onto it, then
        // registers it with the account service and saves it.
        mAcc = account;
        mAcc.accountType = 2;
        mAcc.thirdPartyType = 5;
        ApiServiceManager.get(AccountApiService.class).setAccount(mAcc);
        mAcc.saveAccount();
        Log.e(TAG, "qq login whole process finished");
    }
}
