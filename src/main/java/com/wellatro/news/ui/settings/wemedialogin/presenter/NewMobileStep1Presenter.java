/*
 * Runs the first step of binding a new number: it fetches an image captcha for this device and
 * submits the old number, the new number and the typed captcha through sendCodeWhenReBindMobile.
 * Results go to NewMobileStep1Fragment through onQueryCaptchaImageResult, updateLoginProgressState
 * and goNextStep. When the server answers with code 246, a tip dialog and then a confirm dialog
 * let the user resend the same request with forced set. The stored phoneNumber and captcha fields
 * make that resend possible, and inLoginProgress marks a pending request.
 */
package com.wellatro.news.ui.settings.wemedialogin.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.account.api.response.GetCaptchaResponse;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.settings.wemedialogin.fragment.NewMobileStep1Fragment;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.ResourceUtil;

public class NewMobileStep1Presenter {
    public final NewMobileStep1Fragment fragment;
    /**
     * Read from the fragment's "old_phone" argument; stays null when the fragment has no
     * arguments.
     */
    public String oldPhone;
    /**
     * phoneNumber and captcha keep the last input accepted by next, so the confirm dialog can
     * repeat the same request with forced set.
     */
    public String phoneNumber;
    public String captcha;
    public boolean inLoginProgress;

    public NewMobileStep1Presenter(NewMobileStep1Fragment fragment) {
        this.fragment = fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) return;
        oldPhone = arguments.getString("old_phone");
    }

    public boolean isInLoginProgress() {
        return inLoginProgress;
    }

    //请求Captcha图片
    public void queryCaptchaImage() {
        ApiGenerator
                .createApi(AccountApi.class)
                .getCaptcha(DeviceInfoUtil.getDeviceId())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new ApiListenerWrapper<GetCaptchaResponse>() {
                    @Override
                    public void onSuccess(GetCaptchaResponse response) {
                        // The first argument is a failure flag: false with code 0 and the image on
                        // success, true with -1 and no image on failure.
                        fragment.onQueryCaptchaImageResult(false, 0, response.image);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        fragment.onQueryCaptchaImageResult(true, -1, null);
                    }
                });
    }

    /**
     * Each validation failure shows a prompt and returns false without touching inLoginProgress;
     * true means the request was sent, and the outcome arrives later in the callbacks.
     */
    public boolean next(String phoneNumInput, String captchaInput, boolean forced) {
        if (TextUtils.isEmpty(phoneNumInput)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.mobile_is_empty), false);
            return false;
        }

        if (!YdNormalLoginUtil.isPhoneNumberValid(phoneNumInput)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.mobile_wrong), false);
            return false;
        }

        if (TextUtils.isEmpty(captchaInput)) {
            CustomizedToastUtil.showPrompt("验证码不可为空", false);
            return false;
        }

        // Set before the request and cleared in both callbacks before the fragment is told to
        // leave its progress state, so any isInLoginProgress check made during that call sees
        // false.
        inLoginProgress = true;

        phoneNumber = phoneNumInput;
        // Both numbers get the 86 prefix, so 13800138000 is sent as 8613800138000; the captcha
        // input is passed unchanged.
        String newPhone = "86" + phoneNumInput;
        captcha = captchaInput;
        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWhenReBindMobile(new SendCodeWhenReBindMobileRequest("86" + oldPhone, newPhone, captchaInput, forced), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {

                        // Success is reported through the same helper the failure path uses, with
                        // code 0 and an empty message.
                        YdNormalLoginUtil.showResendCodeSuccessError(0, "");
                        inLoginProgress = false;
                        fragment.updateLoginProgressState(false);
                        fragment.goNextStep();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        int code = NetworkExceptionHelper.getErrorCode(e);
                        // 246 已绑定
                        inLoginProgress = false;
                        fragment.updateLoginProgressState(false);
                        if (code == 246) {
                            // The error message is passed as accountName and formatted into the
                            // dialog's message.
                            showTipDialog(fragment.getActivity(), e.getMessage());
                        } else {
                            YdNormalLoginUtil.showResendCodeSuccessError(code, e.getMessage());
                        }
                    }
                });

        return true;
    }

    /**
     * Two-stage confirmation: the left button only dismisses, and the right button dismisses and
     * opens showConfirmDialog with the same account name.
     */
    public final void showTipDialog(final Context context, final String accountName) {
        Dialog dialog = (new SimpleDialog.SimpleDialogBuilder())
                .setMessage(ResourceUtil.getString(R.string.mobile_value_binding_account, accountName))
                .setLeftBtnStr(ResourceUtil.getString(R.string.cancle_mobile_bind))
                .setRightBtnStr(ResourceUtil.getString(R.string.abandon_old_account))
                .setMaxLines(Integer.MAX_VALUE)
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                        showConfirmDialog(context, accountName);
                    }
                }).createDialog(context);
        dialog.show();
    }

    public final void showConfirmDialog(final Context context, final String accountName) {
        Dialog dialog = (new SimpleDialog.SimpleDialogBuilder())
                .setMessage(ResourceUtil.getString(R.string.confirm_abandon_old_account, accountName))
                .setLeftBtnStr(ResourceUtil.getString(R.string.cancle_mobile_bind))
                .setRightBtnStr(ResourceUtil.getString(R.string.bind_mobile))
                .setMaxLines(Integer.MAX_VALUE)
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // Resends with the stored phoneNumber and captcha and forced true; if
                        // validation passes the fragment enters its progress state, as when the
                        // user presses next. A forced request that fails with 246 again opens the
                        // tip dialog again.
                        if (next(phoneNumber, captcha, true)) {
                            fragment.updateLoginProgressState(true);
                        }
                    }
                }).createDialog(context);
        dialog.show();
    }

}
