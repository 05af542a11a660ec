/*
 * Checks a phone number against the last four digits passed in by the launching intent, then runs
 * captcha requests and fast mobile login through a wrapped LoginPresenter. The activity calls
 * getMobileCaptcha and login. Both strip spaces, validate the input, check the suffix and prefix
 * "86" before delegating. Results come back through MyPresenterObserver, which holds the presenter
 * weakly, clears inLoginProgress and, on success, finishes the activity with RESULT_OK. Only login
 * sets inLoginProgress, and while it is set, captcha requests are turned away.
 */
package com.wellatro.news.ui.settings.wemedialogin.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.guide.BaseLoginPresent;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.LoginPresenter;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaMobileVerifyActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;

import java.lang.ref.WeakReference;

public class WeMediaMobileVerifyPresenter {

    public final WeMediaMobileVerifyActivity activity;
    public final BaseLoginPresent innerPresenter;

    /**
     * Digits the entered number must end with, read from the "message" extra. When it is null or
     * empty, every captcha and login request is rejected with the error prompt.
     */
    public final String last4Num;

    public String phoneNumber;

    public boolean inLoginProgress;

    public WeMediaMobileVerifyPresenter(WeMediaMobileVerifyActivity activity, LoginContract.View view) {

        this.activity = activity;
        // The observer is registered right after construction so that captcha and login results
        // from the inner presenter reach this object.
        this.innerPresenter = new LoginPresenter(activity, view, null);
        this.innerPresenter.setPresenterObserver(new MyPresenterObserver(this));

        last4Num = activity.getIntent().getStringExtra("message");
    }

    public String getLast4Num() {
        return last4Num;
    }

    public boolean isInLoginProgress() {
        return inLoginProgress;
    }

    /**
     * get captcha
     *
     * @param mobile
     * @return true if params are valid, else return false
     */
    public boolean getMobileCaptcha(String mobile) {

        // While a login is pending, a captcha request is ignored and reported as false, the same
        // result as invalid input.
        if (inLoginProgress) {
            return false;
        }

        // Spaces are removed first, so "138 0000 1234" becomes "13800001234", which must end with
        // a last4Num of "1234".
        String mobile_ = mobile.replaceAll(" ", "");

        if (!YdNormalLoginUtil.isMobileInputValid(mobile_)) {
            return false;
        } else if (TextUtils.isEmpty(last4Num) || !mobile_.endsWith(last4Num)) {
            // A badly formed number returns false with no prompt; only a suffix mismatch shows
            // this prompt.
            CustomizedToastUtil.showPrompt("手机号错误，请重新输入", false);
            return false;
        } else {
            ReportProxy.logEvent(activity, "getMobileCaptcha");
        }

        // The country code is prepended without a plus sign, so "13800001234" is sent as
        // "8613800001234".
        this.phoneNumber = "86" + mobile_;

        this.innerPresenter.onGetMobileCaptcha(null, phoneNumber);

        return true;
    }

    /**
     * login by mobile
     *
     * @param mobile
     * @param captcha
     * @return true if params are valid, else return false
     */
    public boolean login(String mobile, String captcha) {

        String mobile_ = mobile.replaceAll(" ", "");

        if (!YdNormalLoginUtil.isMobileInputValid(mobile_) ||
                !YdNormalLoginUtil.isMobileCaptchaValid(captcha)) {
            return false;
        } else if (TextUtils.isEmpty(last4Num) || !mobile_.endsWith(last4Num)) {
            CustomizedToastUtil.showPrompt("手机号错误，请重新输入", false);
            return false;
        }

        // Set before delegating and cleared only by the observer's success or fail callback, so
        // captcha requests stay blocked until one of them arrives.
        inLoginProgress = true;

        this.phoneNumber = "86" +mobile_;

        ReportProxy.reportLoginEvent(activity, "fast_mobile_login",
                "WeMediaMobileVerifyPresenter");

        this.innerPresenter.onMobileFastLogin(this.phoneNumber, captcha);

        return true;
    }

    public static final class MyPresenterObserver implements BaseLoginPresent.PresenterObserver {

        /**
         * A weak reference lets the presenter and its activity be collected while a request is in
         * flight; a later callback then returns without doing anything.
         */
        public final WeakReference<WeMediaMobileVerifyPresenter> presenterRef;

        private MyPresenterObserver(WeMediaMobileVerifyPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onGetCaptchaSuccess(int errorCode, String errString) {
            // Both captcha callbacks pass the code and message to the same helper and leave
            // presenter state untouched.
            YdNormalLoginUtil.showResendCodeSuccessError(errorCode, errString);
        }

        @Override
        public void onGetCaptchaFail(int errorCode, String errString) {
            YdNormalLoginUtil.showResendCodeSuccessError(errorCode, errString);
        }

        @Override
        public void onMobileFastLoginSuccess(int errCode, String errString) {

            final WeMediaMobileVerifyPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            presenter.inLoginProgress = false;

            presenter.activity.updateLoginProgressState(false);
            presenter.activity.setResult(Activity.RESULT_OK);
            presenter.activity.finish();
        }

        @Override
        public void onMobileFastLoginFail(int errCode, String errString) {

            final WeMediaMobileVerifyPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            presenter.inLoginProgress = false;

            presenter.activity.updateLoginProgressState(false);
        }
    }
}
