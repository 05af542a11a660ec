/*
 * Handles the first step of changing the phone number: it validates a new number and code, then
 * sends a SendCodeWhenReBindMobileRequest that also carries the old phone taken from the fragment
 * arguments. Success moves the fragment to its next step. Error code 246 opens two dialogs in
 * turn; confirming both resends the request with is_steal true, reusing the number and code saved
 * from the first attempt. Other errors go to LoginHelper.showSendCodeError. queryCaptcha
 * separately fetches a captcha image for the fragment. sending is set when a request starts and
 * cleared when it succeeds or fails.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.news.common.CommonModule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.account.api.response.GetCaptchaResponse;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.news.ui.settings.wemedialogin.fragment.NewMobileStep1Fragment;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DeviceInfoUtil;

public class MobileStep1Presenter {

    public final NewMobileStep1Fragment fragment;
    public boolean sending;
    /**
     * Read from the fragment arguments under "old_phone". It stays null when there are no
     * arguments, and then the request carries "86null".
     */
    public String oldPhone;

    /**
     * Bare number and code from the last sendCode call that passed validation; the confirm dialog
     * reuses them to resend.
     */
    public String mobile;
    public String code;

    public MobileStep1Presenter(NewMobileStep1Fragment fragment) {
        this.fragment = fragment;
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return;
        }
        oldPhone = bundle.getString("old_phone");
    }

    public boolean isSending() {
        return sending;
    }

    /**
     * Returns false without sending, after showing a prompt, when the number is empty, when
     * LoginHelper.isMobileValid rejects it, or when the code is empty. A return of true means a
     * request was started, not that it succeeded.
     */
    public boolean sendCode(String mobile, String code, boolean is_steal) {
        if (TextUtils.isEmpty(mobile)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.mobile_is_empty), false);
            return false;
        }
        if (!LoginHelper.isMobileValid(mobile)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.mobile_wrong), false);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            CustomizedToastUtil.showPrompt("验证码不可为空", false);
            return false;
        }

        // Set before the request, so isSending reports true while the request is in flight.
        sending = true;
        // The field keeps the bare number and the local variable gets the "86" prefix for the
        // request. For example, input 5551234 is stored as 5551234 and sent as 865551234.
        this.mobile = mobile;
        mobile = "86" + mobile;
        this.code = code;
        ServiceCache.getService(AccountApi.class)
                .rebindMobileSendCode(new SendCodeWhenReBindMobileRequest("86" + oldPhone, mobile, code, is_steal), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyLifeCycleOwner(fragment))
                .subscribe(new DefaultSubscriber<EmptyBean>() {

                    @Override
                    public void onSuccess(EmptyBean result) {

                        LoginHelper.showSendCodeError(0, "");
                        sending = false;
                        // Clears the fragment's progress state before moving on, so it is reset on
                        // success as well as on failure.
                        fragment.updateLoginProgressState(false);
                        fragment.goNextStep();
                    }

                    @Override
                    public void onFail(Throwable e) {

                        int errorCode = ErrorCodeExtractor.getErrorCode(e);
                        sending = false;
                        fragment.updateLoginProgressState(false);
                        // For code 246 the error message becomes the phone argument of
                        // showAbandonDialog and is shown in its text, instead of going to the
                        // generic error prompt.
                        if (errorCode == 246) {
                            showAbandonDialog(fragment.getActivity(), e.getMessage());
                        } else {
                            LoginHelper.showSendCodeError(errorCode, e.getMessage());
                        }
                    }
                });
        return true;
    }

    /**
     * Requests a captcha for this device id. Success calls the fragment with (false, 0, image) and
     * failure calls it with (true, -1, null).
     */
    public void queryCaptcha() {
        ServiceCache.getService(AccountApi.class)
                .getCaptcha(DeviceInfoUtil.getDeviceId())
                .compose(ApiDispatcher.applyLifeCycleOwner(fragment))
                .subscribe(new DefaultSubscriber<GetCaptchaResponse>() {
                    @Override
                    public void onSuccess(GetCaptchaResponse result) {

                        fragment.onQueryCaptchaImageResult(false, 0, result.image);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        fragment.onQueryCaptchaImageResult(true, -1, null);
                    }
                });
    }

    /**
     * Second dialog on the 246 path. The right button resends with is_steal true and shows
     * progress only if sendCode accepted the input; the left button only closes the dialog.
     */
    public final void showConfirmDialog(final Context context, String phone) {
        new SimpleDialog.Builder()
                .setMessage(ResourceUtil.getString(R.string.confirm_abandon_old_account, phone))
                .setLeftText(ResourceUtil.getString(R.string.cancle_mobile_bind))
                .setRightText(ResourceUtil.getString(R.string.bind_mobile))
                .setMaxLines(Integer.MAX_VALUE)
                .setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The static accessors read the same fields. Because mobile was stored
                        // without its prefix, sendCode validates it and adds the "86" prefix
                        // again, exactly as on the first try.
                        if (sendCode(getMobile(MobileStep1Presenter.this), getCode(MobileStep1Presenter.this), true)) {
                            fragment.updateLoginProgressState(true);
                        }
                    }
                })
                .build(context)
                .show();
    }

    /**
     * First dialog on the 246 path. Its right button opens showConfirmDialog with the same context
     * and phone text.
     */
    public final void showAbandonDialog(final Context context, String phone) {

        new SimpleDialog.Builder()
                .setMessage(ResourceUtil.getString(R.string.mobile_value_binding_account, phone))
                .setLeftText(ResourceUtil.getString(R.string.cancle_mobile_bind))
                .setRightText(ResourceUtil.getString(R.string.abandon_old_account))
                .setMaxLines(Integer.MAX_VALUE)
                .setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                        showConfirmDialog(context, phone);
                    }
                })
                .build(context)
                .show();
    }

    public static NewMobileStep1Fragment getFragment(MobileStep1Presenter presenter) {
        return presenter.fragment;
    }

    public static String getMobile(MobileStep1Presenter presenter) {
        return presenter.mobile;
    }

    public static String getCode(MobileStep1Presenter presenter) {
        return presenter.code;
    }

    /**
     * Stores the flag and returns the value it was given.
     */
    public static boolean setSending(MobileStep1Presenter presenter, boolean newIsSending) {
        presenter.sending = newIsSending;
        return newIsSending;
    }

    public static void showAbandonDialogOf(MobileStep1Presenter presenter, Context context, String phone) {
        presenter.showAbandonDialog(context, phone);
    }

    public static void showConfirmDialogOf(MobileStep1Presenter presenter, Context context, String phone) {
        presenter.showConfirmDialog(context, phone);
    }
}
