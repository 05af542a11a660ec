/*
 * Sends and checks the SMS code for the user's current number before it is changed.
 * getMobileCaptcha and next each strip spaces, validate, store an 86-prefixed number in
 * phoneNumber and call the API, reporting back to OldMobileVerifyFragment through
 * onGetCaptchaFailed, updateLoginProgressState and goNextStep. Only next sets inLoginProgress, and
 * while it is set getMobileCaptcha refuses to send.
 */
package com.wellatro.news.ui.settings.wemedialogin.presenter;

import android.text.TextUtils;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.SendCodeWithOldMobileWhenReBindMobileRequest;
import com.wellatro.account.api.request.VerifyCodeWithOldMobileWhenBindMobileRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.settings.wemedialogin.fragment.OldMobileVerifyFragment;
import com.wellatro.news.util.CustomizedToastUtil;

public class OldMobileVerifyPresenter {
    public final OldMobileVerifyFragment fragment;

    /**
     * The last number sent, with the 86 prefix; overwritten by each accepted call.
     */
    public String phoneNumber;

    public boolean inLoginProgress;

    public OldMobileVerifyPresenter(OldMobileVerifyFragment fragment) {
        this.fragment = fragment;
    }

    public boolean isInLoginProgress() {
        return inLoginProgress;
    }

    public boolean getMobileCaptcha(String phoneNumInput) {
        // No new code is requested while a verify request is pending; returning false leaves the
        // fragment's button and countdown untouched.
        if (inLoginProgress) return false;

        // Spaces are removed before validation: "138 0013 8000" becomes 13800138000 and is sent as
        // 8613800138000.
        phoneNumInput = phoneNumInput.replaceAll(" ", "");
        if (!YdNormalLoginUtil.isMobileInputValid(phoneNumInput)) return false;

        phoneNumber = "86" + phoneNumInput;
        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWithOldMobileWhenReBindMobile(new SendCodeWithOldMobileWhenReBindMobileRequest(phoneNumber), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        YdNormalLoginUtil.showResendCodeSuccessError(0, "");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Lets the fragment cancel its countdown and re-enable the code button
                        // before the error prompt appears.
                        fragment.onGetCaptchaFailed();
                        YdNormalLoginUtil.showResendCodeSuccessError(NetworkExceptionHelper.getErrorCode(e), e.getMessage());
                    }
                });
        // True means only that the request was dispatched; the fragment starts its countdown on
        // this value.
        return true;
    }

    public boolean next(String phoneNumInput, String captchaInput) {
        phoneNumInput = phoneNumInput.replaceAll(" ", "");
        if (!YdNormalLoginUtil.isMobileInputValid(phoneNumInput)) return false;

        if (!YdNormalLoginUtil.isMobileCaptchaValid(captchaInput)) return false;

        // Set only after both checks pass and cleared in both callbacks before the fragment is
        // updated, which lets updateLoginState re-enable next.
        inLoginProgress = true;

        phoneNumber = "86" + phoneNumInput;
        ApiGenerator.createApi(AccountApi.class)
                .verifyCodeWithOldMobileWhenReBindMobile(new VerifyCodeWithOldMobileWhenBindMobileRequest(phoneNumber, captchaInput), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        inLoginProgress = false;
                        fragment.updateLoginProgressState(false);
                        fragment.goNextStep();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        inLoginProgress = false;
                        fragment.updateLoginProgressState(false);
                        // Shows the server message when there is one, otherwise a generic
                        // verification-failed prompt.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            CustomizedToastUtil.showPrompt(e.getMessage(), false);
                        } else {
                            CustomizedToastUtil.showPrompt("验证失败", false);
                        }
                    }
                });
        return true;
    }
}
