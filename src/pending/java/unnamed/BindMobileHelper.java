/*
 * Static helpers for a mobile-binding flow: a phone-number check that reports problems through a
 * callback, toasts for bind failure and success, and two confirmation dialogs. The right button of
 * showBindingAccountDialog opens showAbandonAccountDialog, and only the second dialog's right
 * button calls the ConfirmCallback, so confirming takes two taps. BindMobileAdapter gives empty
 * defaults for three BindMobileView methods.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class BindMobileHelper {

    /**
     * 校验手机号
     *
     * @return 如果校验失败，返回 true
     */
    public static boolean validateMobile(String mobile, String region, ErrorCallback callback) {
        // A null or empty region becomes an empty prefix, so error messages start directly with
        // the resource text.
        if (TextUtils.isEmpty(region)) {
            region = "";
        }

        // A leading 86 is stripped once, e.g. 8613800000000 becomes 13800000000; the input 86
        // alone becomes empty and then fails the empty check below.
        if (!TextUtils.isEmpty(mobile) && mobile.startsWith("86")) {
            //去掉开头的86
            mobile = mobile.substring(2);
        }
        // Empty input reports the empty-number message with the region prefix; the callback is
        // optional, and the method returns true (invalid) either way.
        if (TextUtils.isEmpty(mobile)) {
            if (callback != null) {
                callback.onError(region + ResourceUtil.getString(R.string.mobile_is_empty));
            }
            return true;
        }
        // The format check is delegated to LoginHelper; a false result reports the wrong-number
        // message and returns true.
        boolean isChinaMobile = LoginHelper.isChinaMobileNumber(mobile);
        if (!isChinaMobile) {
            if (callback != null) {
                callback.onError(region + ResourceUtil.getString(R.string.mobile_wrong));
            }
            return true;
        }
        // False means the number passed both checks.
        return false;
    }

    public interface ErrorCallback {
        void onError(String error);
    }

    /**
     * Abstract base so implementers override only what they need: context returns null and the two
     * callbacks do nothing.
     */
    public static abstract class BindMobileAdapter implements BindMobileView {
        @Override
        public Context context() {
            return null;
        }

        @Override
        public void bindMobileVerifyStart() {

        }

        @Override
        public void bindMobileInvalidInput(String error) {

        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }


    /**
     * 显示绑定错误信息
     */
    public static void showBindError(BindMobileResult result) {
        // A null result shows nothing.
        if (result == null) return;

        int errorCode = result.getErrorCode();
        String errorMsg = result.getErrorMessage();

        // Code 21 and an empty message both fall back to the same generic failure prompt; code 3
        // shows the preset toast and ignores any message.
        if (errorCode == 21) {
            //绑定失败 toast提示
            CustomizedToastUtil.showPrompt("绑定失败，请稍后重试", false);
        } else if (errorCode == 3) {
            ToastUtils.showPresetToast();
        } else {
            // Any other code shows the message from the result when one is present.
            if (!TextUtils.isEmpty(errorMsg)) {
                //有错误信息，直接toast
                CustomizedToastUtil.showPrompt(errorMsg, false);
            } else {
                //绑定失败 toast提示
                CustomizedToastUtil.showPrompt("绑定失败，请稍后重试", false);
            }
        }
    }

    public static void showBindSuccess(BindMobileResult result) {
        if (result == null) return;

        // A coin toast is shown only when the flag is set and the amount is positive; otherwise
        // the plain success prompt appears.
        CoinItem coinItem = result.getCoinItem();
        //toast提示
        if (coinItem.coinflag && coinItem.coinNum > 0) {
            ToastUtils.showCoinToast(coinItem.coinNum);
        } else {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.mobile_bind_success), true);
        }
    }

    /**
     * 确认放弃当前账号
     */
    public static void showAbandonAccountDialog(Context context, String acctStr, final ConfirmCallback callback) {
        // The message is formatted with acctStr; the left button only dismisses, while the right
        // button dismisses and then calls the callback if one was given. Max lines is unbounded,
        // so long account text is not cut off.
        new SimpleDialog.Builder().setMessage(ResourceUtil.getString(R.string.confirm_abandon_old_account, acctStr))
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
                        // Dismissal comes first, so the callback runs after the dialog has closed.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                }).build(context).show();
    }

    /**
     * 显示手机号已绑定帐号的对话框
     */
    public static void showBindingAccountDialog(Context context, final String acctStr, final ConfirmCallback callback) {
        // Same layout as the abandon dialog, but its right button leads to that dialog instead of
        // confirming.
        new SimpleDialog.Builder().setMessage(ResourceUtil.getString(R.string.mobile_value_binding_account, acctStr))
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
                        // With a null context the follow-up dialog is not shown and the callback
                        // is never reached.
                        if (context != null) {
                            showAbandonAccountDialog(context, acctStr, callback);
                        }
                    }
                }).build(context).show();
    }
}
