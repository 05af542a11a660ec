/*
 * Helpers for binding a mobile number to an account: a two-step dialog confirmation before
 * abandoning an old account, input validation, and toasts for bind results. The right button of
 * showDefaultTipDialog opens showConfirmDialog, and that dialog's right button is the only path
 * that calls OnConfirmBindMobile; either left button just dismisses. readMobileInvalid reports
 * problems through OnInvalidListener and a boolean. The toast helpers read
 * MobileBindVerifyResponse.
 */
package com.wellatro.news.ui.settings.bindMobile;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class BindMobileUtils {
    /**
     * The mobile number is inserted into the message text, and the callback is passed unchanged to
     * the second dialog.
     */
    public static void showDefaultTipDialog(final Context context, final String mobile, final OnConfirmBindMobile bindMobile){
        new SimpleDialog.SimpleDialogBuilder()
                .setMessage(ResourceUtil.getString(R.string.mobile_value_binding_account,mobile))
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
                        // Guards the chained dialog, because context is captured from the caller
                        // and used after the first dialog is gone.
                        if (context != null) {
                            showConfirmDialog(context, mobile, bindMobile);
                        }
                    }
                }).createDialog(context).show();
    }

    public static void showConfirmDialog(Context context, String mobile, final OnConfirmBindMobile bindMobile){
        new SimpleDialog.SimpleDialogBuilder()
                .setMessage(ResourceUtil.getString(R.string.confirm_abandon_old_account,mobile))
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
                        // With a null callback, the confirm button just closes the dialog.
                        if (bindMobile != null) {
                            bindMobile.onConfirmBindMobile();
                        }
                    }
                }).createDialog(context).show();
    }

    /**
     * Returns true when the number is unusable and false when it passes; the listener, if any,
     * receives errorPrefix plus the reason. Example: "8613812345678" loses its "86" to become
     * "13812345678" and is then checked by YdNormalLoginUtil.
     */
    public static boolean readMobileInvalid(String mobile,String errorPrefix, OnInvalidListener listener) {
        // A null or empty prefix becomes "" so the concatenations below never print "null".
        if (TextUtils.isEmpty(errorPrefix)) {
            errorPrefix = "";
        }
        // 去掉86前缀
        if (!TextUtils.isEmpty(mobile) && mobile.startsWith("86")) {
            // Any value starting with 86 loses its first two characters, once only; "86" alone
            // becomes empty and is reported as the empty-number case.
            mobile = mobile.substring(2);
        }
        if (TextUtils.isEmpty(mobile)) {
            if (listener != null) {
                listener.onInvalid(errorPrefix + ResourceUtil.getString(R.string.mobile_is_empty));
            }
            return true;
        }
        if (!YdNormalLoginUtil.isPhoneNumberValid(mobile)) {
            if (listener != null) {
                listener.onInvalid(errorPrefix + ResourceUtil.getString(R.string.mobile_wrong));
            }
            return true;
        }
        return false;
    }

    /**
     * 绑定失败后Toast
     */
    public static void showBindMobileFailedToast(MobileBindVerifyResponse callback) {
        if (callback == null) {
            return;
        }
        // errcode 21 shows the generic retry text even if the server sent a message, and 3 shows
        // the network prompt. Any other code shows the server message, or the generic text when
        // that message is empty.
        int errcode = callback.getErrcode();
        String msg = callback.getMessage();
        if (errcode == 21) {
            CustomizedToastUtil.showPrompt("绑定失败，请稍后重试", false);
        } else if (errcode == 3) {
            CustomizedToastUtil.showNetworkPrompt();
        } else {
            if (TextUtils.isEmpty(msg)) {
                CustomizedToastUtil.showPrompt("绑定失败，请稍后重试", false);
            } else {
                CustomizedToastUtil.showPrompt(msg, false);
            }
        }
    }

    /**
     * 绑定成功后Toast
     */
    public static void showBindMobileSuccessToast(MobileBindVerifyResponse callback) {
        if (callback == null) {
            return;
        }
        CoinItem coinItem = callback.getCoinItem();
        // The coin toast needs both the flag and a positive count; for example, coinflag true with
        // coinNum 0 falls back to the plain success prompt.
        if (coinItem.coinflag && coinItem.coinNum > 0) {
            CustomizedToastUtil.showMobileBindCoinToast(coinItem.coinNum);
        } else {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.mobile_bind_success), true);
        }
    }

    public interface OnConfirmBindMobile {
        void onConfirmBindMobile();
    }

    public interface OnInvalidListener {
        void onInvalid(String errorMsg);
    }

    /**
     * Gives empty bodies for bindMobileVerifyStart and bindMobileInvalidInput, and a context()
     * that returns null, so subclasses may override only the callbacks they need. Anything relying
     * on context() gets null unless it is overridden.
     */
    public static abstract class DefaultMobileBindVerifyView implements MobileBindVerifyContract.MobileBindVerifyView{
        @Override
        public Context context() {
            return null;
        }

        @Override
        public void bindMobileVerifyStart() {

        }

        @Override
        public void bindMobileInvalidInput(String msg) {

        }
    }
}
