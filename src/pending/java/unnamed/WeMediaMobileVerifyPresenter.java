/*
 * Drives the phone verification screen. It checks that the typed number is valid and ends with the
 * suffix passed in the launching intent. It then asks the login presenter for a captcha or a fast
 * login with the number prefixed by 86. isLoginInProgress is set when a fast login starts and
 * cleared by LoginCallback on either outcome; while it is set, captcha requests are refused. On
 * success the callback sets RESULT_OK and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.ui.guide.LoginPresenter;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaMobileVerifyActivity;

import java.lang.ref.WeakReference;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;

public class WeMediaMobileVerifyPresenter {

    public final WeMediaMobileVerifyActivity activity;

    public final LoginPresenter2 loginPresenter;

    public final String mobileSuffix;

    public boolean isLoginInProgress;

    public String mobileNumber;

    public WeMediaMobileVerifyPresenter(WeMediaMobileVerifyActivity activity, LoginView loginView) {
        this.activity = activity;
        this.loginPresenter = new LoginPresenter(activity, loginView, null);
        // The callback refers to this presenter weakly, so the callback alone does not keep the
        // presenter or its activity reachable.
        this.loginPresenter.setPresenterObserver(new LoginCallback(this));
        // Read from the "message" extra; when it is missing or empty, both request methods reject
        // every valid number with a toast.
        mobileSuffix = activity.getIntent().getStringExtra("message");
    }

    public String getMobileSuffix() {
        return mobileSuffix;
    }

    /**
     * Returns false without a request while a login runs, for an invalid number, or on a suffix
     * mismatch (the last with a toast). Spaces are removed first, so "123 4567 8901" becomes
     * 12345678901 and is sent as 8612345678901.
     */
    public boolean getMobileCaptcha(String mobile) {
        if (isLoginInProgress) {
            return false;
        }
        mobile = mobile.replaceAll(" ", "");
        if (LoginHelper.isMobileValid(mobile)) {
            if (!TextUtils.isEmpty(mobileSuffix) && mobile.endsWith(mobileSuffix)) {
                ReportProxy.logEvent(activity, "getMobileCaptcha");
                mobileNumber = "86" + mobile;
                loginPresenter.onGetMobileCaptcha(null, mobileNumber);
            } else {
                CustomizedToastUtil.showPrompt("手机号错误，请重新输入", false);
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isLoginInProgressState() {
        return isLoginInProgress;
    }

    /**
     * Does not consult isLoginInProgress; it sets the flag just before onMobileFastLogin, which
     * blocks captcha requests until a callback clears it.
     */
    public boolean mobileFastLogin(String mobile, String code) {
        mobile = mobile.replaceAll(" ", "");
        if (LoginHelper.isMobileValid(mobile) && LoginHelper.isAccountValid(code)) {

            if (!TextUtils.isEmpty(mobileSuffix) && mobile.endsWith(mobileSuffix)) {
                isLoginInProgress = true;
                mobileNumber = "86" + mobile;
                ReportProxy.reportLogin(activity, "fast_mobile_login", "WeMediaMobileVerifyPresenter");
                loginPresenter.onMobileFastLogin(mobileNumber, code);
            } else {
                CustomizedToastUtil.showPrompt("手机号错误，请重新输入", false);
                return false;
            }
            return true;
        }

        return false;
    }

    public static final class LoginCallback implements LoginPresenter2.PresenterObserver{
        public final WeakReference<WeMediaMobileVerifyPresenter> presenterRef;
        public LoginCallback(WeMediaMobileVerifyPresenter presenter){
            presenterRef = new WeakReference<>(presenter);
        }

        /**
         * Both captcha outcomes pass their code and message to showSendCodeError and leave the
         * login flag alone.
         */
        @Override
        public void onCaptchaFailed(int errorCode, String errorMsg) {
            LoginHelper.showSendCodeError(errorCode, errorMsg);
        }

        @Override
        public void onCaptchaSucceeded(int errorCode, String errorMsg) {
            LoginHelper.showSendCodeError(errorCode, errorMsg);
        }

        @Override
        public void onFastLoginFailed(int errorCode, String errorMsg) {
            // Returns quietly once the presenter has been garbage collected; otherwise it clears
            // the flag and takes the activity out of its progress state.
            WeMediaMobileVerifyPresenter presenter = presenterRef.get();
            if(presenter == null){
                return;
            }
            setLoginInProgress(presenter, false);
            getActivity(presenter).updateLoginProgressState(false);
        }

        @Override
        public void onFastLoginSucceeded(int errorCode, String errorMsg) {
            WeMediaMobileVerifyPresenter presenter = presenterRef.get();
            if(presenter == null){
                return;
            }
            setLoginInProgress(presenter, false);
            getActivity(presenter).updateLoginProgressState(false);
            // RESULT_OK is set before finish so the launching screen receives it.
            getActivity(presenter).setResult(Activity.RESULT_OK);
            getActivity(presenter).finish();
        }
    }

    /**
     * Used by LoginCallback; returns the value just assigned.
     */
    public static boolean setLoginInProgress(WeMediaMobileVerifyPresenter presenter, boolean b) {
        return presenter.isLoginInProgress = b;
    }

    public static WeMediaMobileVerifyActivity getActivity(WeMediaMobileVerifyPresenter presenter){
        return presenter.activity;
    }
}
