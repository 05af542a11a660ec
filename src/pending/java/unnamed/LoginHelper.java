/*
 * Static helpers shared by the login screens: box background styling, focus release, a resend
 * countdown, phone number formatting, input validation, safe activity launch and toast mapping for
 * server codes. The validate methods report at most one message through an optional ErrorCallback
 * and return false on the first rule that fails. AutoLoginHelper runs a device and plugin check
 * through ThreadUtils.runAsync; when the check passes for a logged-in user, it makes the weakly
 * held presenter perform a special guest login.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.account.R;
import com.wellatro.news.ui.guide.NormalLoginPosition;

import java.lang.ref.WeakReference;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class LoginHelper {


    /**
     * Resend countdown length of 61 seconds, so the first onTick shows 60 or 61 and the button
     * returns after about a minute.
     */
    public static long countdownMillis = 61 * 1000;

    public static final @NonNull
    String cookieRefreshPosition = NormalLoginPosition.COOKIE_FRFRESH.position;
    // 背景圆角半径
    public static final int cornerRadius = DensityUtil.dp2px(5.0F);

    /**
     * Picks the active or inactive rounded background; a null view is ignored, and active must not
     * be null because it is unboxed.
     */
    public static void applyBoxBackground(@Nullable View view, @NonNull Boolean active) {
        if (view == null) {
            return;
        }
        if (active) {
            view.setBackground(BoxDrawables.createActiveBackground(cornerRadius));
        } else {
            view.setBackground(BoxDrawables.createInactiveBackground(cornerRadius));
        }
    }

    /**
     * Set one of the boxes to be emphasized and refresh the others.
     */
    public static void emphasizeBox(View[] views, @Nullable View emphasizedView) {
        // Always passes true, so boxes that are not emphasized take the night background when
        // night mode is on.
        updateBoxBackgrounds(views, emphasizedView, true);
    }

    /**
     * Update the background of all the boxes. The emphasized view gets the emphasized background;
     * the others get the night background when the night theme is on and normalBackgroundInsteadOfNone
     * is true, otherwise the normal one. If null is passed, we simply refresh all the boxes.
     */
    public static void updateBoxBackgrounds(View[] views, @Nullable View emphasizedView, boolean normalBackgroundInsteadOfNone) {
        // Views are matched by identity, and night mode is read from NightModeConfig for each
        // view; with the flag false, boxes get login_box even at night.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (emphasizedView != null && emphasizedView == view) {
                emphasizedView.setBackgroundResource(R.drawable.login_box_emphasized);
            } else if (NightModeConfig.getInstance().getNightMode() && normalBackgroundInsteadOfNone) {
                view.setBackgroundResource(R.drawable.login_box_nt);
            } else {
                view.setBackgroundResource(R.drawable.login_box);
            }
        }
    }

    // 让root可获取焦点，并清除输入框的焦点
    public static void releaseFocus(View root, EditText editText) {
        if ((root == null) || (editText == null)) {
            return;
        }
        // Letting the root take focus in touch mode gives focus somewhere to go once the edit text
        // gives it up.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        editText.clearFocus();
    }

    // 验证码重发倒计时
    @NonNull
    public static CountDownTimer createResendTimer(@NonNull final TextView tvResend) {
        // The caller must start the timer. It ticks every second and shows whole seconds left, so
        // 45500 ms shows 45. It never disables tvResend itself; it only re-enables it at the end
        // and restores the night or day text colour.
        return new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onFinish() {
                tvResend.setText(ResourceUtil.getString(R.string.resend_code));
                tvResend.setEnabled(true);
                if (NightModeConfig.getInstance().getNightMode()) {
                    tvResend.setTextColor(ResourceUtil.getColor(R.color.login_txt_color_nt));
                } else {
                    tvResend.setTextColor(ResourceUtil.getColor(R.color.login_txt_color));
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(ResourceUtil.getString(R.string.mobile_captcha_count_down_txt, Long.toString(millisUntilFinished / 1000)));
            }
        };
    }

    // region 静默登录
    public static class AutoLoginHelper {

        /**
         * Held weakly so a pending check does not keep the presenter alive; onResult skips the
         * login when the presenter has been collected.
         */
        @NonNull
        public final WeakReference<MobileLoginPresenter> presenterRef;

        public AutoLoginHelper(@NonNull MobileLoginPresenter mobileLoginPresenter) {
            this.presenterRef = new WeakReference<>(mobileLoginPresenter);
        }

        public void autoLoginIfEligible() {
            ThreadUtils.runAsync(new ThreadUtils.Task<Boolean>() {
                @NonNull
                @Override
                public Boolean call() {
                    // Eligible only on an Oppo device with the oppoplug plugin installed and a
                    // nonzero result from queryLoginStatus; the checks short-circuit from left to
                    // right.
                    return DeviceTypeUtil.isOppo()
                            && RePlugin.isPluginInstalled("oppoplug")
                            && ThirdPartyLoginHelper.queryLoginStatus(10, null) != 0;
                }
            }, new ThreadUtils.Callback<Boolean>() {
                @Override
                public void onResult(@NonNull Boolean shouldRequestOppoLogin) {
                    // The outcome is reported first, whether or not a login follows.
                    new UserActionReporter.Builder(3276).put("loginResult", shouldRequestOppoLogin).send();
                    if (shouldRequestOppoLogin && AccountUtil.isLoggedIn()) {
                        // Forbids further Oppo auto logins before anything else. It then detaches
                        // the presenter view, tags the request position for LoginPresenter2, and
                        // starts a special guest login.
                        GlobalPrefs.getInstance().forbidOppoAutoLogin();
                        MobileLoginPresenter mobileLoginPresenter = presenterRef.get();
                        if (null != mobileLoginPresenter) {
                            mobileLoginPresenter.setPresenterView(null);
                            if (mobileLoginPresenter instanceof LoginPresenter2) {
                                ((LoginPresenter2) mobileLoginPresenter).setRequestPosition(NormalLoginPosition.OPPO_AUTO_LOGIN.getPosition());
                            }
                            GuestRequest request = new GuestRequest.Builder().setSpecialLogin(true).build();
                            mobileLoginPresenter.onSpecialLogin(request);
                        }
                    }
                }
            });
        }
    }

    // endregion

    public static String withCountryCode(String plainPhoneNumber) {
        // Empty input gives an empty string, and a number already starting with 86 is returned as
        // is; 13800001111 becomes 8613800001111.
        if (TextUtils.isEmpty(plainPhoneNumber)) {
            return "";
        } else if (!plainPhoneNumber.startsWith("86")) {
            return "86" + plainPhoneNumber;
        }
        return plainPhoneNumber;
    }

    /**
     * Groups digits 3-4-4: 13812345678 with "-" takes 138-, then 1234- while position + 4 stays
     * below the length, then the rest, giving 138-1234-5678. No separator follows the last group,
     * and numbers of 3 or fewer digits come back unchanged.
     */
    public static String formatPhoneWithSeparator(String phoneNumber, String separator) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(separator)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        int position = 0;
        if (phoneNumber.length() > 3) {
            result.append(phoneNumber, position, 3);
            result.append(separator);
            position = 3;
        }

        while ((position + 4) < phoneNumber.length()) {
            result.append(phoneNumber, position, position + 4);
            result.append(separator);
            position = position + 4;
        }

        result.append(phoneNumber, position, phoneNumber.length());
        return result.toString();
    }

    public static String prefixCountryCode(String phoneNumber) {
        // Unlike withCountryCode, adds 86 unconditionally, even when it is already there.
        return "86" + phoneNumber;
    }

    // 复用邮箱登录与手机密码登录的用户名的校验逻辑
    public static boolean validateAccount(String account, @Nullable ErrorCallback errorCallback) {
        // Any text containing @ is accepted as an email with no further check; anything else must
        // pass isChinaMobileNumber, and only the first failing rule is reported.
        if (TextUtils.isEmpty(account)) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.account_is_empty));
            }
            return false;
        }

        // 邮箱校验
        if (account.contains("@")) {
            return true;
        }

        // 中国手机号码校验
        if (!isChinaMobileNumber(account)) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.mobile_wrong));
            }
            return false;
        }

        return true;
    }

    public static boolean isAccountValid(String account) {
        return validateCode(account, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                CustomizedToastUtil.showPrompt(message, false);
            }
        });
    }

    /**
     * Requires at least 4 characters and checks nothing else: 123 fails with the length message,
     * and abcd passes.
     */
    public static boolean validateCode(String code, @Nullable ErrorCallback errorCallback) {
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.code_is_empty));
            }
            return false;
        }
        if (code.length() < 4) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.code_length_wrong));
            }
            return false;
        }
        return true;
    }

    public static boolean isMobileValid(String mobile) {
        // Runs validateMobile and shows any failure message as a toast.
        return validateMobile(mobile, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                CustomizedToastUtil.showPrompt(message, false);
            }
        });
    }

    /**
     * Empty input and input that is not a mobile number each produce their own message before the
     * method returns false.
     */
    public static boolean validateMobile(String mobile, @Nullable ErrorCallback errorCallback) {
        if (TextUtils.isEmpty(mobile)) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.mobile_is_empty));
            }
            return false;
        }
        if (!isChinaMobileNumber(mobile)) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.mobile_wrong));
            }
            return false;
        }
        return true;
    }

    public static boolean validatePassword(String password, @Nullable ErrorCallback errorCallback) {
        // Only emptiness is checked; any non-empty password passes.
        if (TextUtils.isEmpty(password)) {
            if (errorCallback != null) {
                errorCallback.onMessage(ResourceUtil.getString(R.string.password_is_empty));
            }
            return false;
        }
        return true;
    }

    /**
     * Accepts exactly 11 characters that begin with 1 and are all digits: 13812345678 passes,
     * while 23812345678 and 1381234567 fail.
     */
    public static boolean isChinaMobileNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        int len = phone.length();
        if (len != 11) {
            return false;
        }
        char firstLetter = phone.charAt(0);
        if (firstLetter != '1') {
            return false;
        }
        for (int i = 0; i < len; ++i) {
            char c = phone.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    public static void startActivityForResultSafely(Context context, Intent intent, int startActivityRequestCode) {
        // A finishing Activity gets no launch at all; any other context that is not an Activity
        // needs NEW_TASK added, and the request code is dropped.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                ((Activity) context).startActivityForResult(intent, startActivityRequestCode);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void showLoginError(LoginError error) {
        if (error == null) {
            return;
        }
        int code = error.getCode();
        // Failed errors map codes 30 and 31 to fixed user name and password prompts and every
        // other code to a generic retry text; other errors go to showLoginResultError with their
        // message.
        if (error.isFailed()) {
            if (code == 30) {
                CustomizedToastUtil.showPrompt("用户名错误，请重新输入", false);
            } else if (code == 31) {
                CustomizedToastUtil.showPrompt("密码错误，请重新输入", false);
            } else {
                CustomizedToastUtil.showPrompt("登录失败，请稍后重试", false);
            }
        } else {
            showLoginResultError(code, error.getMessage());
        }
    }

    public static void showLoginResultError(int code, @Nullable String errorMessage) {
        // Codes 220, 222 and 223 each get their own fixed string resource. For any other code a
        // server message wins, then code 3 shows the network prompt, code -2 shows nothing, and
        // the rest show the generic failure.
        switch (code) {
            case 222: {
                CustomizedToastUtil.showPrompt(R.string.error_mobile_code_expired, false);
                break;
            }
            case 220: {
                CustomizedToastUtil.showPrompt(R.string.error_mobile_code_wrong, false);
                break;
            }
            case 223: {
                CustomizedToastUtil.showPrompt(R.string.error_mobile_code_forbidden, false);
                break;
            }
            default: {
                if (!TextUtils.isEmpty(errorMessage)) {
                    CustomizedToastUtil.showPrompt(errorMessage, false); // 展示后台的errMsg
                } else if (code == 3) {
                    CustomizedToastUtil.showNetworkPrompt();
                } else if (code != -2) {
                    CustomizedToastUtil.showPrompt(R.string.login_failed, false);
                }
                break;
            }
        }
    }

    public static void showSendCodeError(int code, @Nullable String errorMessage) {
        // The checks run in order, so codes 221 and 0 show their fixed prompts even when the
        // server sent a message; code 3 gets the network prompt only when there is no message.
        if (code == 221) {
            CustomizedToastUtil.showPrompt(R.string.mobile_too_much_send, false);
        } else if (code == 0) {
            CustomizedToastUtil.showPrompt(R.string.error_mobile_code_sent, false);
        } else if (!TextUtils.isEmpty(errorMessage)) {
            CustomizedToastUtil.showPrompt(errorMessage, false); // 展示后台的errMsg
        } else if (code == 3) {
            CustomizedToastUtil.showNetworkPrompt();
        } else {
            CustomizedToastUtil.showPrompt("获取验证码失败,请稍候重试！", false);
        }
    }

    public static void showResetPasswordError(int code, @Nullable String errorMessage) {
        // Code 0 shows the success prompt with true as the second argument, unlike the other
        // prompts here. Code 247 has a fixed text, and other codes prefer the server message, then
        // the network prompt for 3, then the generic failure.
        switch (code) {
            case 0: {
                CustomizedToastUtil.showPrompt(R.string.reset_mobile_password_success, true);
                break;
            }
            case 247: {
                CustomizedToastUtil.showPrompt("自媒体账号请使用手机号重置密码", false);
                break;
            }
            default: {
                if (!TextUtils.isEmpty(errorMessage)) {
                    CustomizedToastUtil.showPrompt(errorMessage, false); // 展示后台的errMsg
                } else if (code == 3) {
                    CustomizedToastUtil.showNetworkPrompt();
                } else {
                    CustomizedToastUtil.showPrompt(R.string.reset_mobile_password_failed, false);
                }
                break;
            }
        }
    }

    public static void setViewVisible(int visible, View view) {
        if (null == view) {
            return;
        }
        if (visible == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Receives the user-facing text of a failed check; each validate call invokes it at most once
     * and never on success.
     */
    public interface ErrorCallback {

        void onMessage(String errorMessage);

    }
}
