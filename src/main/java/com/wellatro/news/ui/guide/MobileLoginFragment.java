/*
 * Runs a phone-number and SMS-code login screen that reports user actions to a LoginContract
 * presenter and login results to an OnLoginUI host. init wires the views, restores the last saved
 * number and clears the code field. Clicks are dispatched by view id. Input is read and checked
 * before any presenter call, and the presenter answers through the LoginContract.View callbacks
 * below. A countdown on the "get code" button starts before the request goes out and is cancelled
 * in onDestroy. setPresenter must run before any click, since mPresenter is used without a null
 * check.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

public class MobileLoginFragment extends BaseFragment implements View.OnClickListener, LoginContract.View {
    private static final String TAG = MobileLoginFragment.class.getSimpleName();
    private LoginContract.Presenter mPresenter;
    /**
     * Host that closes the screen or switches to an image captcha; cleared in onDestroy so late
     * presenter callbacks reach no host.
     */
    private OnLoginUI mCallback;
    private View mProgressBarLayout;
    private TextView mErrorDescribe;
    private RelativeLayout mCaptchaLayout;
    private LinearLayout mMobileLayout;
    private TextView mGetCaptchaTextView;
    private EditText mMobileEditText;
    private EditText mCaptchaEditTextView;
    /**
     * Holds the mobile and code layouts, filled in init.
     */
    private final View[] userInputLayout = new View[2];
    private TextView mLoginReminder;
    /**
     * Default reminder, restored whenever the arguments carry no text.
     */
    private String mReminderString = "欢迎使用快捷登录方式";
    private Activity mContext;
    private CountDownTimer mCountDownTimer;
    private View mClearMobile;
    private View mClearCaptcha;

    /**
     * Country-prefixed number: "86" plus the digits with spaces removed, set by readMobileInput
     * even when validation fails.
     */
    private String mMobile;
    private String mCaptcha;
    /**
     * Re-entrancy flag for the phone watcher: true while the watcher's own setText is feeding back
     * into onTextChanged.
     */
    private boolean isRun;

    public void setOnLoginUIListener(OnLoginUI listener) {
        mCallback = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View view = inflater.inflate(R.layout.mobile_login_layout, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields null, which the empty check below turns back into the default.
            mReminderString = args.getString("light_login_reminderString");
        }
        if (TextUtils.isEmpty(mReminderString)) {
            mReminderString = "欢迎使用快捷登录方式";
        }
        init(view);
        return view;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a theme overlay picked from the night-mode setting, so the layout
        // inflated in onCreateView follows it.
        int resId = NightModeConfig.getInstance().getNightMode() ? R.style.ThemeOverlay_Night : R.style.ThemeOverlay;
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), resId));
        return inflater;
    }

    private void init(View view) {
        view.findViewById(R.id.ImageClose).setOnClickListener(this);
        mLoginReminder = view.findViewById(R.id.loginReminder);
        mLoginReminder.setText(mReminderString);

        mErrorDescribe = view.findViewById(R.id.errorDescribe);
        mErrorDescribe.setVisibility(View.INVISIBLE);

        mMobileLayout = view.findViewById(R.id.mobile_layout);
        mMobileEditText = view.findViewById(R.id.mobile_edit);
        mMobileEditText.addTextChangedListener(getPhoneNumberWatcher());
        mClearMobile = view.findViewById(R.id.clear_mobile);
        mClearMobile.setOnClickListener(this);

        mCaptchaLayout = view.findViewById(R.id.captcha_layout);
        mGetCaptchaTextView = view.findViewById(R.id.getCaptchaTextView);
        mGetCaptchaTextView.setOnClickListener(this);
        mClearCaptcha = view.findViewById(R.id.clear_captcha);
        mClearCaptcha.setOnClickListener(this);

        mCaptchaEditTextView = view.findViewById(R.id.captcha_edit);
        // Plain-text display for the code field, so typed digits are not masked.
        mCaptchaEditTextView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mCaptchaEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The clear button is refreshed both before and after each edit, so its state
                // tracks the current length.
                updateClearImage(mCaptchaEditTextView.getText().length(), mClearCaptcha);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearImage(mCaptchaEditTextView.getText().length(), mClearCaptcha);
            }
        });

        userInputLayout[0] = mMobileLayout;
        userInputLayout[1] = mCaptchaLayout;

        YdNormalLoginUtil.clearEditTextFocus(mMobileLayout, mMobileEditText);
        YdNormalLoginUtil.clearEditTextFocus(mCaptchaLayout, mCaptchaEditTextView);
        view.findViewById(R.id.login_button).setOnClickListener(this);
        mProgressBarLayout = view.findViewById(R.id.progressBar_layout);

        // Built once here; LetCountDownTimeStart rebuilds it only if onDestroy has nulled it.
        mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mGetCaptchaTextView);
        showProgressEnableLoginButton(false);
        hideSoftKeyboard();

        // Reads the calling activity's own private preferences, not a shared app-wide file.
        SharedPreferences preferences = mContext.getPreferences(Context.MODE_PRIVATE);
        String mobile = preferences.getString("lastMobile", null);
        if (!TextUtils.isEmpty(mobile)) {
            // Setting this text fires the phone watcher, which formats it and moves the cursor.
            mMobileEditText.setText(YdNormalLoginUtil.getPhoneNumberOf344Format(mobile, " "));
        }
        updateClearImage(mMobileEditText.getText().length(), mClearMobile);
        // The code field always starts empty, even when a number was restored.
        mCaptchaEditTextView.setText(null);
        updateClearImage(0, mClearCaptcha);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ImageClose) {
            closeLoginUI();
        } else if (id == R.id.clear_mobile) {
            clearMobile();
        } else if (id == R.id.getCaptchaTextView) {
            onGetMobileCaptcha(null);
        } else if (id == R.id.clear_captcha) {
            clearCaptcha();
        } else if (id == R.id.login_button) {
            onMobileFastLogin();
        }
    }

    private void clearMobile() {
        mMobileEditText.setText(null);
        mMobile = null;
    }

    /**
     * Order matters: validation first, so an invalid number shows its hint and starts no
     * countdown; the countdown then starts before the request, so the button stays disabled
     * whatever the result.
     */
    private void onGetMobileCaptcha(String imageCaptcha) {
        if (!readMobileInput()) {
            return;
        }
        showProgressEnableLoginButton(false);
        mErrorDescribe.setVisibility(View.INVISIBLE);
        LetCountDownTimeStart();
        mPresenter.saveMobileNumberInfo(mMobile);
        mPresenter.onGetMobileCaptcha(imageCaptcha, mMobile);
    }

    private void clearCaptcha() {
        mCaptchaEditTextView.setText(null);
        mCaptcha = null;
    }

    private void closeLoginUI() {
        if (mCallback != null) {
            // The close event is reported only when a host is attached, and it carries the
            // presenter's request position.
            new Report.Builder(3236).
                    extraParams(mPresenter.reportRequestPosition()).
                    submit();
            mCallback.onCloseLoginUI(false);
        }
    }

    private void onMobileFastLogin() {
        // The && short-circuits: a bad number is reported and the code is never read or checked.
        if (!readUserInput()) {
            return;
        }
        mPresenter.onMobileFastLogin(mMobile, mCaptcha);
    }

    private boolean readUserInput() {
        return readMobileInput() && readCaptchaInput();
    }

    private boolean readMobileInput() {
        // Example: "138 1234 5678" becomes "13812345678" for validation and "8613812345678" in
        // mMobile.
        String number = mMobileEditText.getText().toString().replaceAll(" ", "");
        mMobile = "86" + number;
        return YdNormalLoginUtil.isMobileInputValid(number, new YdNormalLoginUtil.OnInvalidListener() {
            @Override
            public void onInvalid(String hint) {
                mErrorDescribe.setVisibility(View.VISIBLE);
                mErrorDescribe.setText(hint);
            }
        });
    }

    private boolean readCaptchaInput() {
        mCaptcha = mCaptchaEditTextView.getText().toString();
        return YdNormalLoginUtil.isMobileCaptchaValid(mCaptcha, new YdNormalLoginUtil.OnInvalidListener() {
            @Override
            public void onInvalid(String hint) {
                mErrorDescribe.setVisibility(View.VISIBLE);
                mErrorDescribe.setText(hint);
            }
        });
    }

    private void hideSoftKeyboard() {
        View view = mContext.getWindow().peekDecorView();
        YdUtil.hideKeyboard(view);
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.setPresenterView(this);
    }

    @Override
    public void loginStart() {
        hideSoftKeyboard();
        showProgressEnableLoginButton(true);
    }

    @Override
    public void showProgressEnableLoginButton(boolean show) {
        // Returns silently when init has not yet found the progress layout.
        if (mProgressBarLayout == null) {
            return;
        }

        if (show) {
            mProgressBarLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleLoginFinish() {
        if (mCallback != null) {
            mCallback.onCloseLoginUI(true);
        }
    }

    @Override
    public void handleLoginFailed(LoginResponse loginResponse) {
        // A null response is ignored: no toast and no error text.
        if (loginResponse == null) {
            return;
        }

        YdNormalLoginUtil.showLoginFailedToast(loginResponse);
        mErrorDescribe.setVisibility(View.VISIBLE);
        mErrorDescribe.setText(loginResponse.getMessage());
    }

    @Override
    public void handleGetMobileCaptchaSuccess(int code, String message) {
        YdNormalLoginUtil.showResendCodeSuccessError(code, message);
    }

    @Override
    public void handleGetMobileCaptchaFail(int code, String message, String imageCaptcha) {
        // For code 220 with a host attached, the host is asked to show an image captcha for
        // mMobile instead of a toast. Without a host it falls through to the toast.
        if (code == 220) {
            if (mCallback != null) {
                mCallback.onShowImageCaptcha(mMobile);
                return;
            }
        }
        YdNormalLoginUtil.showResendCodeSuccessError(code, message);
    }

    private void LetCountDownTimeStart() {
        // Greys out and disables the button. The timer from YdNormalLoginUtil is left to restore
        // it.
        mGetCaptchaTextView.setTextColor(mContext.getResources().getColor(R.color.text_grey));
        mGetCaptchaTextView.setEnabled(false);

        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        } else {
            mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mGetCaptchaTextView);
            mCountDownTimer.start();
        }
    }

    private void updateClearImage(int len, View clearImage) {
        YdNormalLoginUtil.updateClearButton(len, clearImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCountDownTimer != null) {
            // Cancelled so the timer stops ticking against a destroyed view.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCallback = null;
    }

    private TextWatcher getPhoneNumberWatcher() {

        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                updateClearImage(mMobileEditText.getText().length(), mClearMobile);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // Input longer than 13 characters is cut to 13 and the cursor put at the end. That
                // setText re-enters this method with 13 characters and lands in the formatting
                // branch.
                if (string.length() > 13) {
                    string = string.substring(0, 13);
                    mMobileEditText.setText(string);
                    mMobileEditText.setSelection(13);
                } else {
                    // isRun skips the change caused by our own setText below
                    if (isRun) {
                        isRun = false;
                        return;
                    }
                    isRun = true;

                    string = s.toString().replace(" ", "");

                    string = YdNormalLoginUtil.getPhoneNumberOf344Format(string, " ");
                    int index = mMobileEditText.getSelectionStart();
                    // Deletion (before >= count) moves a cursor at index 4 or 9 back by one, and
                    // insertion moves it forward. The index is read before reformatting, so this
                    // keeps it next to the digit just edited.
                    if (before >= count) {
                        if (index == 9 || index == 4) {
                            index--;
                        }
                    } else {
                        if (index == 9 || index == 4) {
                            index++;
                        }
                    }
                    mMobileEditText.setText(string);
                    // If the adjusted index lies past the end of the new text, setSelection throws
                    // and the cursor falls back to the end.
                    try {
                        mMobileEditText.setSelection(index);
                    } catch (Exception e) {
                        mMobileEditText.setSelection(string.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearImage(mMobileEditText.getText().length(), mClearMobile);
            }
        };
    }

    /**
     * Implemented by the host of this screen: onCloseLoginUI(true) after a finished login, false
     * when the user closes it.
     */
    public interface OnLoginUI {
        void onCloseLoginUI(boolean success);

        void onShowImageCaptcha(String mobile);
    }
}
