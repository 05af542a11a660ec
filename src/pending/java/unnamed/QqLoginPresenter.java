/*
 * Runs a QQ login: startQqLogin opens the QQ API with qqLoginListener and reports the start. A
 * cancel finishes with -2, and an error or a null result finishes with -1. A result is copied into
 * a HipuAccount and passed to the inherited loginWithAccount. Error code 34 restarts the QQ login
 * while retries remain, and onAccountReady stores and persists the final account.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.LogUtils;

/**
 * 1. 启动QQ登录
 * 2. 收到回调，失败的话打印日志，成功的话则调用登录方法
 *
 */
public class QqLoginPresenter extends AccountLoginHandler {
    public static final String TAG = "sb3";

    public static String getTag() {
        return TAG;
    }

    /**
     * Shared by all retries of one presenter and not reset in this class, so at most four restarts
     * happen over its lifetime.
     */
    public int retryCount = 4;
    public final QqLoginApi qqLoginApi = new QqLoginApi();
    public final QqLoginListener qqLoginListener = new QqLoginListener() {
        @Override
        public void onCancel() {
            onLoginFinished(-2, null);
        }

        @Override
        public void onError(QqErrorInfo errorInfo) {
            LogUtils.i(getTag(), "qq login error: " + errorInfo.getErrorCode()
                    + "\nerror msg:" + errorInfo.getErrorMessage()
                    + "\nerror detail:" + errorInfo.getErrorDetail());
            ReportProxy.logEventWithKeyValue(activity, "qqLogin", "errCode", String.valueOf(errorInfo.getErrorCode()));
            onLoginFinished(-1, null);
        }

        @Override
        public void onSuccess(@Nullable QqLoginResult result) {
            if (result == null) {
                LogUtils.w(getTag(), "parse qq login result failed");
                onLoginFinished(-1, null);
            } else {
                saveQqAccount(result);
            }
        }
    };

    public QqLoginPresenter(Activity activity) {
        super(activity);
    }

    public final void saveQqAccount(QqLoginResult result) {
        String msg = "qq login result:\n" + result;
        // An existing account is reused, and only its QQ fields are overwritten.
        if (account == null) {
            account = new HipuAccount();
        }
        account.loginType = 2;
        account.thirdPartyType = 5;
        account.openId = result.getOpenId();
        account.accessToken = result.getAccessToken();
        long expires = result.getExpiresIn();
        // expiresIn is added to the current time in milliseconds and the sum is divided by 1000;
        // for example, 1,000,000 ms now with expires 7,200 gives "1007".
        account.expireTime = String.valueOf((System.currentTimeMillis() + expires) / 1000);
        //上报QQ登录成功
        ReportProxy.logEventWithKeyValue(activity, "qqLogin", "errCode", "0");
        loginWithAccount(account, 2);
    }

    public void startQqLogin() {
        // 调用 QQ 登陆接口
        qqLoginApi.login(activity, qqLoginListener);
        ReportProxy.logEvent(activity, "qqLoginStart");
        new UserActionReporter.Builder(3071)
                .send();
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Example: a first code 34 lowers retryCount from 4 to 3 and starts over; once the count
        // reaches 0, code 34 falls through to onLoginFinished like any other code.
        if (errorCode == 34) {
            LogUtils.w(getTag(), "qq token expire.");
            if (retryCount > 0) {
                --retryCount;
                startQqLogin();
                LogUtils.i(getTag(), "retry qq bind");
                return;
            }
        }

        onLoginFinished(errorCode, null);
    }

    @Override
    public void onAccountReady(@NonNull HipuAccount hipuAccount) {
        this.account = hipuAccount;
        account.loginType = 2;
        account.thirdPartyType = 5;
        ServiceLocator.get(AccountManager.class).setAccount(account);
        account.persist();
        LogUtils.w(getTag(), "qq login whole process finished");
    }

    @Override
    public void onAccountLoaded(HipuAccount hipuAccount) {
        this.account = hipuAccount;
        loginWithAccount(hipuAccount, 2);
    }

}
