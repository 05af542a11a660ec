/*
 * Drives a two-step check of the user's current mobile number. requestCaptcha asks the account API
 * to send a code, and verifyCode submits the number and code, moving the view to the next step on
 * success. Both methods strip spaces, validate with LoginHelper and store the number in
 * mobileNumber with an "86" prefix. The verifying flag is set when a verification starts and
 * cleared in either of its callbacks; while it is set, requestCaptcha does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.account.api.request.SendCodeWithOldMobileWhenReBindMobileRequest;
import com.wellatro.account.api.request.VerifyCodeWithOldMobileWhenBindMobileRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.settings.wemedialogin.fragment.OldMobileVerifyFragment;
import com.wellatro.news.util.CustomizedToastUtil;

public class OldMobileVerifyPresenter {
    public final OldMobileVerifyFragment view;
    public boolean verifying;

    public String mobileNumber;

    public OldMobileVerifyPresenter(OldMobileVerifyFragment view) {
        this.view = view;
    }

    /**
     * Returns true once the request is sent, not when it succeeds. Returns false, with no network
     * call, if a verification is pending or the number is invalid. A null mobileNum throws a
     * NullPointerException at replaceAll.
     */
    public boolean requestCaptcha(final String mobileNum) {
        if (verifying) {
            return false;
        }

        final String number = mobileNum.replaceAll(" ", "");       //去除手机号码中的空格
        if (!LoginHelper.isMobileValid(number)) {
            return false;
        }

        // For example, the input "12 34", if valid, is sent as "861234".
        mobileNumber = "86" + number;
        ServiceCache.getService(AccountApi.class)
                .rebindSendCodeWithOldMobile(
                        new SendCodeWithOldMobileWhenReBindMobileRequest(mobileNumber),
                        !CommonModule.isDebugBuild()
                )
                .compose(ApiDispatcher.applyLifeCycleOwner(view))
                .subscribe(new DefaultSubscriber<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        // Success also goes through showSendCodeError, with code 0 and an empty
                        // message.
                        LoginHelper.showSendCodeError(0, "");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The view is told first; then the code from ErrorCodeExtractor and the
                        // message are shown.
                        view.onGetCaptchaFailed();
                        LoginHelper.showSendCodeError(ErrorCodeExtractor.getErrorCode(e), e.getMessage());
                    }
                });  //获取验证码
        return true;
    }

    public boolean isVerifying() {
        return verifying;
    }

    /**
     * Unlike requestCaptcha, this does not check verifying, so a second call while one is pending
     * starts another request. Returns true only when both inputs pass LoginHelper's checks.
     */
    public boolean verifyCode(final String mobileNum, String captcha) {
        final String number = mobileNum.replaceAll(" ", "");       //去除手机号码中的空格
        if (LoginHelper.isMobileValid(number) && LoginHelper.isAccountValid(captcha)) {
            verifying = true;
            mobileNumber = "86" + number;
            ServiceCache.getService(AccountApi.class)
                    .verifyOldMobileForBinding(
                            new VerifyCodeWithOldMobileWhenBindMobileRequest(mobileNumber, captcha),
                            !CommonModule.isDebugBuild()
                    )
                    .compose(ApiDispatcher.applyLifeCycleOwner(view))
                    .subscribe(new DefaultSubscriber<EmptyBean>() {
                        @Override
                        public void onSuccess(EmptyBean emptyBean) {
                            verifying = false;
                            view.updateLoginProgressState(false);
                            view.goNextStep();
                        }

                        @Override
                        public void onFail(Throwable e) {
                            verifying = false;
                            view.updateLoginProgressState(false);
                            // Shows the server's error message if there is one, otherwise a fixed
                            // fallback text.
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                CustomizedToastUtil.showPrompt(e.getMessage(), false);
                            } else {
                                CustomizedToastUtil.showPrompt("验证失败", false);
                            }
                        }
                    });
            return true;
        }
        return false;
    }
}
