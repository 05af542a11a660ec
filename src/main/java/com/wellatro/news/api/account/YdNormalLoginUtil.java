/*
 * Static helpers for the phone and account login screens. They map server status codes to toast
 * prompts, validate phone numbers, captchas, accounts and passwords, and format or prefix mobile
 * numbers. They also run the resend-code countdown on a button and restyle input boxes and buttons
 * by focus and night mode. The validators report each failure through OnInvalidListener, and their
 * one-argument overloads default to showing the hint as a toast. A nested task checks whether a
 * plugin-based login is available on OPPO devices and, if so, starts an auto-login on a weakly
 * held presenter.
 */
package com.wellatro.news.api.account;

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
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.replugin.export.ThirdLogin;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.BaseLoginPresent;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.lang.ref.WeakReference;

public class YdNormalLoginUtil {
    /**
     * Read each time getCountDownTimer builds a timer. It is not final, so a change affects only
     * timers created afterwards. 61 * 1000 is 61000 ms.
     */
    public static long RESEND_CODE_WAITING_TIME = 61 * 1000;
    public static final String COOKIE_POSITION = NormalLoginPosition.COOKIE_FRFRESH.position;
    /**
     * Converted from 5 dp to pixels once, at class initialisation, and used as the corner radius
     * for both button backgrounds in changeButtonBg.
     */
    public static final int RADIUS = DensityUtil.dp2px(5.0f);


    /**
     * Codes 222, 220 and 223 always get their own code prompts, even when the server sent a
     * message. For any other code, a non-empty server message wins over the local fallbacks.
     */
    public static void showMobileFastLoginSuccessError(int errorStatus, @Nullable String infoBackendServer) {
        switch (errorStatus) {
            case 222:
                CustomizedToastUtil.showPrompt(R.string.error_mobile_code_expired, false);
                break;
            case 220:
                CustomizedToastUtil.showPrompt(R.string.error_mobile_code_wrong, false);
                break;
            case 223:
                CustomizedToastUtil.showPrompt(R.string.error_mobile_code_forbidden, false);
                break;
            default:
                if (!TextUtils.isEmpty(infoBackendServer)) {
                    CustomizedToastUtil.showPrompt(infoBackendServer, false);
                } else {
                    // Reached only with no server message, so -2 shows nothing at all, 3 shows the
                    // network prompt, and any other code shows the generic login failure.
                    if (errorStatus == -2) {
                        // no prompt is shown for -2
                    } else if (errorStatus == 3) {
                        CustomizedToastUtil.showNetworkPrompt();
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.login_failed, false);
                    }
                }
        }
    }

    /**
     * Status 0 is the success case here and is the only call that passes true to showPrompt. 247
     * gets a fixed literal prompt regardless of the server text.
     */
    public static void showResetEmailPassWordCode(int errorStatus, @Nullable String infoBackendServer) {
        switch (errorStatus) {
            case 247:
                CustomizedToastUtil.showPrompt("自媒体账号请使用手机号重置密码", false);
                break;
            case 0:
                CustomizedToastUtil.showPrompt(R.string.reset_mobile_password_success, true);
                break;
            default:
                if (!TextUtils.isEmpty(infoBackendServer)) {
                    CustomizedToastUtil.showPrompt(infoBackendServer, false);
                } else {
                    if (errorStatus == 3) {
                        CustomizedToastUtil.showNetworkPrompt();
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.reset_mobile_password_failed, false);
                    }
                }
        }
    }

    /**
     * Unlike the other mappers, 0 and 221 are checked before the server message, so the info text
     * is only used for other codes.
     */
    public static void showResendCodeSuccessError(int errorStatus, @Nullable String info) {
        if (errorStatus == 221) {
            CustomizedToastUtil.showPrompt(R.string.mobile_too_much_send, false);
        } else if (errorStatus == 0) {
            CustomizedToastUtil.showPrompt(R.string.error_mobile_code_sent, false);
        } else {
            if (!TextUtils.isEmpty(info)) {
                CustomizedToastUtil.showPrompt(info, false);
            } else if (errorStatus == 3) {
                CustomizedToastUtil.showNetworkPrompt();
            } else {
                CustomizedToastUtil.showPrompt("获取验证码失败,请稍候重试！", false);
            }
        }
    }

    /**
     * The caller must call start() on the returned timer. Each tick rewrites the button label with
     * whole seconds left, and onFinish restores the resend label, re-enables the button and picks
     * its text colour by the night-mode setting current at that moment.
     */
    public static CountDownTimer getCountDownTimer(@NonNull final TextView mResendCodeBtn) {
        return new CountDownTimer(RESEND_CODE_WAITING_TIME, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so the first tick, a little under 61000 ms, usually
                // shows 60 rather than 61.
                String strSecond = Long.toString(millisUntilFinished / 1000);
                mResendCodeBtn.setText(ResourceUtil.getString(R.string.mobile_captcha_count_down_txt, strSecond));
            }

            @Override
            public void onFinish() {
                mResendCodeBtn.setText(ResourceUtil.getString(R.string.resend_code));
                mResendCodeBtn.setEnabled(true);
                if (NightModeConfig.getInstance().getNightMode()) {
                    mResendCodeBtn.setTextColor(ResourceUtil.getColor(R.color.login_txt_color_nt));
                } else {
                    mResendCodeBtn.setTextColor(ResourceUtil.getColor(R.color.login_txt_color));
                }
            }
        };
    }


    /**
     * Example: "13812345678" with " " gives "138 " after the first block. The loop then adds "1234
     * " at position 3, stops at position 7 because 7 + 4 is not below 11, and appends "5678",
     * giving "138 1234 5678". An empty number or symbol yields "".
     */
    public static String getPhoneNumberOf344Format(String phoneNumber, String symbol) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(symbol)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int position = 0;
        // A number of three characters or fewer is copied unchanged with no separator, because the
        // loop below cannot run either.
        if (3 < phoneNumber.length()) {
            sb.append(phoneNumber, 0, 3);
            position = 3;
            sb.append(symbol);
        }

        // The strict comparison keeps a final block of exactly four characters out of the loop, so
        // the result never ends with the separator. For example, "1234567" gives "123 4567".
        while (position + 4 < phoneNumber.length()) {
            sb.append(phoneNumber, position, position + 4);
            position += 4;
            sb.append(symbol);
        }

        sb.append(phoneNumber, position, phoneNumber.length());

        return sb.toString();
    }


    /**
     * Accepts only strings of exactly 11 characters that start with '1' and contain only digits.
     * The length and first-character checks run before the digit scan.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        final int RIGHT_PHONE_NUMBER_LENGTH = 11;
        int length = phoneNumber.length();
        if (length != RIGHT_PHONE_NUMBER_LENGTH) {
            return false;
        }
        if (phoneNumber.charAt(0) != '1') {
            return false;
        }

        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(phoneNumber.charAt(i))) {
                return false;
            }
        }
        return true;

    }

    /**
     * This function is used to change the background for the active layout and the normal layouts
     */
    public static void changeUserInputBackground(View[] layouts, View activeLayout) {
        changeUserInputBackground(layouts, activeLayout, true);
    }

    /**
     * When activeLayout is null or not in the array, every layout gets the normal box. The night
     * variant is used only when night mode is on and changeBgWithNightMode is true.
     */
    public static void changeUserInputBackground(View[] layouts, View activeLayout, boolean changeBgWithNightMode) {
        if (layouts == null) {
            return;
        }
        for (View layout : layouts) {
            // Compares by reference, so only the exact view instance passed as activeLayout gets
            // the emphasized box.
            if (activeLayout == null || activeLayout != layout) {
                if (NightModeConfig.getInstance().getNightMode() && changeBgWithNightMode) {
                    layout.setBackgroundResource(R.drawable.login_box_nt);
                } else {
                    layout.setBackgroundResource(R.drawable.login_box);
                }
            } else {
                activeLayout.setBackgroundResource(R.drawable.login_box_emphasized);
            }
        }
    }

    /**
     * Makes the layout focusable and clears the focus of the edit text
     */
    public static void clearEditTextFocus(View layout, EditText et) {
        if (layout == null || et == null) {
            return;
        }
        // The layout is made focusable first so that, when the edit text releases focus, Android
        // has a view to move focus to.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        // set this layout to become the focus;
        et.clearFocus();
    }

    /**
     * Both backgrounds come from the skin provider with the shared RADIUS, so enabled and disabled
     * buttons keep the same corner shape.
     */
    public static void changeButtonBg(View button, Boolean enabled) {
        if (button == null) {
            return;
        }

        if (enabled) {
            button.setBackground(SkinLoaderProvider.getInstance().getSelectorSolidBtnBg(RADIUS));
        } else {
            button.setBackground(SkinLoaderProvider.getInstance().getShapeSolidSkinThirdBtnBg(RADIUS));
        }
    }

    /**
     * Uses a listener that toasts the hint. Callers that want silent validation pass null to the
     * two-argument overload.
     */
    public static boolean isMobileInputValid(String mobile) {
        return isMobileInputValid(mobile, new OnInvalidListener() {
            @Override
            public void onInvalid(String hint) {
                CustomizedToastUtil.showPrompt(hint,false);
            }
        });
    }

    /**
     * The empty check runs first, so an empty input gets the empty-number hint rather than the
     * wrong-number hint. A null listener still returns false, just without any hint.
     */
    public static boolean isMobileInputValid(String mobile, OnInvalidListener onInvalidListener) {
        if (TextUtils.isEmpty(mobile)) {

            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.mobile_is_empty));
            }
            return false;
        }
        if (!isPhoneNumberValid(mobile)) {
            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.mobile_wrong));
            }
            return false;
        }
        return true;
    }

    /**
     * Requires at least 4 characters and sets no upper bound or digit check. For example, "123"
     * fails with the length hint, while "abcd" passes.
     */
    public static boolean isMobileCaptchaValid(String mobileCaptcha, OnInvalidListener onInvalidListener) {
        if (TextUtils.isEmpty(mobileCaptcha)) {
            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.code_is_empty));
            }
            return false;
        }

        if (mobileCaptcha.length() < 4) {
            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.code_length_wrong));
            }
            return false;
        }
        return true;
    }

    public static boolean isMobileCaptchaValid(String mobileCaptcha) {
        return isMobileCaptchaValid(mobileCaptcha, new OnInvalidListener() {
            @Override
            public void onInvalid(String hint) {
                CustomizedToastUtil.showPrompt(hint,false);
            }
        });
    }

    /**
     * Any non-empty string containing '@' is accepted without further checks. Everything else must
     * pass isPhoneNumberValid and otherwise gets the wrong-mobile hint.
     */
    public static boolean isAccountInputValid(String account, OnInvalidListener onInvalidListener) {
        if (TextUtils.isEmpty(account)) {
            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.account_is_empty));
            }
            return false;
        }
        // email address is also ok
        if (account.contains("@")) {
            return true;
        }

        if (!isPhoneNumberValid(account)) {
            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.mobile_wrong));
            }
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked; there is no length or content rule for passwords.
     */
    public static boolean isPassWordInputValid(String passWord, OnInvalidListener onInvalidListener) {
        if (TextUtils.isEmpty(passWord)) {
            if (onInvalidListener != null) {
                onInvalidListener.onInvalid(ResourceUtil.getString(R.string.password_is_empty));
            }
            return false;
        }
        return true;
    }

    /**
     * An Activity context starts the intent for a result so that requestCode comes back to it, and
     * does nothing if the activity is already finishing. Any other context ignores requestCode.
     */
    public static void launchLoginActivity(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            activity.startActivityForResult(intent, requestCode);
        } else {
            // Android requires a new task when an activity is started from a non-Activity context.
            // The flag is added to the caller's intent object itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Receives the already resolved hint text, so implementations only decide how to present it.
     */
    public interface OnInvalidListener {
        void onInvalid(String hint);
    }

    /**
     * Always prepends "86", even to a number that already starts with it.
     * getMobileNumberWithPrefix avoids that.
     */
    public static String getPrefixedMobile(String mobile) {
        return "86" + mobile;
    }

    /**
     * The clear button is shown only while the input length is non-zero, and it is removed from
     * layout (GONE) when empty.
     */
    public static void updateClearButton(int length, View button) {
        if (button == null) {
            return;
        }

        if (length == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: "13812345678" becomes "8613812345678", while "8613812345678" is returned unchanged.
     * A null or empty input returns "".
     */
    public static String getMobileNumberWithPrefix(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }

        if (!mobile.startsWith("86")) {
            mobile = "86" + mobile;
        }

        return mobile;
    }

    /**
     * Password logins map codes 30 and 31 to fixed literal prompts and any other code to a generic
     * literal prompt, without using the server message. Other logins are routed through the
     * fast-login mapper with the response message.
     */
    public static void showLoginFailedToast(LoginResponse loginResponse) {
        if (loginResponse == null) {
            return;
        }
        int errCode = loginResponse.getErrcode();
        if (loginResponse.isPasswordLogin()) {
            //账号密码登录状态提示
            if (errCode == 30) {
                CustomizedToastUtil.showPrompt("用户名错误，请重新输入", false);
            } else if (errCode == 31) {
                CustomizedToastUtil.showPrompt("密码错误，请重新输入", false);
            } else {
                CustomizedToastUtil.showPrompt("登录失败，请稍后重试", false);
            }
        } else {
            //快登
            YdNormalLoginUtil.showMobileFastLoginSuccessError(errCode, loginResponse.getMessage());
        }
    }


    /**
     * Holds the presenter through a WeakReference so a pending check does not keep it alive. The
     * presenter is only looked up when the result arrives.
     */
    public static class oppoAutoLoginAsyncTask {
        public final WeakReference<LoginContract.Presenter> loginPresenter;

        public oppoAutoLoginAsyncTask(LoginContract.Presenter presenter) {
            this.loginPresenter = new WeakReference<>(presenter);
        }

        public void execute() {
            ThreadUtils.exec(
                    new ThreadUtils.Provider<Boolean>() {
                        @Override
                        public Boolean provide() {
                            // The checks short-circuit in order, so the plugin-installed query and
                            // the login-status call run only when the earlier conditions are true.
                            return RomUtil.isOppo() && RePlugin.isPluginInstalled("oppoplug") && ThirdLogin.getLoginStatus(10, null) != 0;
                        }
                    }, new ThreadUtils.Consumer<Boolean>() {
                        @Override
                        public void consume(Boolean result) {
                            // The result is reported on every run, before deciding whether to log
                            // in.
                            new Report.Builder(3276).extraParams("loginResult", result.booleanValue()).submit();
                            if (result && HipuAccountUtil.allowOppoAutoLogin()) {
                                // The forbid flag is set before the presenter is fetched, so it is
                                // recorded even if the presenter has already been collected.
                                GlobalConfig.getInstance().setForbidOppoAutoLogin();
                                LoginContract.Presenter loginPresenter = oppoAutoLoginAsyncTask.this.loginPresenter.get();
                                if (loginPresenter != null) {
                                    // The view is detached before the login starts, and the
                                    // request position is tagged only for BaseLoginPresent
                                    // instances. The request is then built with isAutoLogin set to
                                    // true.
                                    loginPresenter.setPresenterView(null);
                                    if (loginPresenter instanceof BaseLoginPresent) {
                                        ((BaseLoginPresent) loginPresenter).setRequestPosition(NormalLoginPosition.OPPO_AUTO_LOGIN.getPosition());
                                    }
                                    loginPresenter.onSpecialLogin(new LoginRequest.Builder().isAutoLogin(true).build());
                                }
                            }
                        }
                    }
            );

        }
    }
}
