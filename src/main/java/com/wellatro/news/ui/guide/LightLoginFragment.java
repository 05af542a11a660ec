/*
 * Runs a two-step phone login screen: the user enters a mobile number and asks for an SMS captcha,
 * then types the captcha and submits it, with QQ, WeChat, Weibo and a special login offered as
 * alternatives. Each request goes to the LoginContract presenter given through setPresenter, and
 * the presenter answers through the View callbacks such as handleGetMobileCaptchaSuccess and
 * handleLoginFailed. currentInputType records which step is showing and decides what the shared
 * button does. mMobile carries the 86-prefixed number from the first step into the captcha request
 * and the login. The hosting activity must implement OnLoginUI, which is told to close the screen
 * or to show an image captcha.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LightLoginFragment  extends BaseFragment implements View.OnClickListener, LoginContract.View{

    private static final String TAG = LightLoginFragment.class.getSimpleName();
    /**
     * Step codes, read from the "light_login_show_type" argument and allowed by
     * LIGHT_LOGIN_SHOW_TYPE.
     */
    public static final int SHOW_MOBILE_INPUT = 0;
    public static final int SHOW_CAPTCHA_INPUT = 1;
    private Activity mContext;
    private View mRootView;
    private int currentInputType;
    private OnLoginUI mCallback;
    private LoginContract.Presenter mPresenter;
    private TextView mMobileTextView;
    private TextView mErrorDescribe;
    private EditText mMobileEditText;
    private EditText mCaptchaEditTextView;
    private YdLinearLayout mMobileLayout;
    /**
     * Default reminder text; onCreateView replaces it when arguments are present.
     */
    private String mReminderString = "欢迎使用快捷登录方式";
    private YdRelativeLayout mCaptchaLayout;
    private TextView mLoginReminder;
    private TextView mGetCaptchaTextView;
    private View mClearMobile;
    private View mClearCaptcha;
    private View mImageBack;
    private View mImageClose;
    /**
     * Digits with spaces removed and prefixed with 86. readMobileInput sets it, showCaptchaInput
     * fills it from the stored lastMobile only when empty, and clearMobile resets it.
     */
    private String mMobile;
    private String mCaptcha;
    private ImageView btnSpecialLogin;
    private Button buttonGetCaptchaOrLogin;
    private View mProgressBarLayout;
    private CountDownTimer mCountDownTimer;
    /**
     * Re-entry guard for the mobile watcher: it is set before the watcher's own setText, so the
     * nested onTextChanged call just clears it and returns instead of formatting again.
     */
    private boolean isRun;
    /**
     * Becomes true once a captcha login is submitted; after that handleLoginFailed also shows the
     * server message inline, not only as a toast.
     */
    private boolean UseMobileLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        mRootView = inflater.inflate(R.layout.login_dialog_layout, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // A bundle without this key yields 0, so the mobile step opens.
            currentInputType = args.getInt("light_login_show_type");
            mReminderString = args.getString("light_login_reminderString");
        }
        // Must run before showCaptchaInput or showMobileInput, because both use the views that
        // init looks up.
        init(mRootView);
        if (SHOW_CAPTCHA_INPUT == currentInputType) {
            showCaptchaInput();
        } else {
            showMobileInput();
        }
        return mRootView;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The overlay is chosen once, when the inflater is requested, so views inflated in
        // onCreateView resolve theme attributes such as the input backgrounds for the current
        // night mode.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(),
                NightModeConfig.getInstance().getNightMode() ? R.style.ThemeOverlay_Night : R.style.ThemeOverlay);
        LayoutInflater localInflater = layoutInflater.cloneInContext(ctw);
        return localInflater;
    }

    private void init(View view) {
        mImageBack = view.findViewById(R.id.ImageBack);
        mImageBack.setOnClickListener(this);
        mImageClose = view.findViewById(R.id.ImageClose);
        mImageClose.setOnClickListener(this);
        mLoginReminder = (TextView) view.findViewById(R.id.loginReminder);
        mLoginReminder.setText(mReminderString);
        mMobileTextView = (TextView) view.findViewById(R.id.mobileTextView);
        mErrorDescribe = (TextView) view.findViewById(R.id.errorDescribe);
        mMobileLayout = view.findViewById(R.id.mobile_layout);
        mMobileEditText = view.findViewById(R.id.mobile_edit);
        mMobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mMobileLayout.setBackgroundAttr(R.attr.login_dialog_input_focused_background);
                } else {
                    mMobileLayout.setBackgroundAttr(R.attr.login_dialog_input_background);
                }
            }
        });
        mMobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Here s is still the old text; afterTextChanged runs the same updates with the
                // new text, so the final state follows the new content.
                updateClearImage();
                updateButton(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String result = s.toString();
                //34x=13位 判断是否到最大长度，到最大结束
                if (result.length() > 13) {
                    result = result.substring(0, 13);
                    Log.d("result", result);
                    mMobileEditText.setText(result);
                    mMobileEditText.setSelection(13);
                } else {
                    if (isRun) {
                        isRun = false;
                        return;
                    }
                    isRun = true;
                    // Removes existing spaces and regroups the digits. For example, typing the
                    // last digit of "13812345678" gives "138 1234 5678".
                    result = YdNormalLoginUtil.getPhoneNumberOf344Format(s.toString().replace(" ", ""), " ");
                    int index = mMobileEditText.getSelectionStart();  //获取光标所在位置
                    // With groups of 3, 4 and 4 digits separated by single spaces, 4 and 9 are the
                    // offsets just past each separator. The cursor steps back over a space when
                    // deleting and forward past it when adding.
                    if (before >= count) {     //删除
                        if (index == 9 || index == 4) {
                            index--;
                        }
                    } else {     //添加
                        if (index == 9 || index == 4) {
                            index++;
                        }
                    }
                    mMobileEditText.setText(result);
                    // setSelection throws if the index lies beyond the new text, for example after
                    // regrouping shortened it; the cursor then goes to the end.
                    try {
                        mMobileEditText.setSelection(index); //设置光标位置
                    } catch (Exception e) {
                        mMobileEditText.setSelection(result.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearImage();
                updateButton(s);
            }
        });
        mClearMobile = view.findViewById(R.id.clear_mobile);
        mClearMobile.setOnClickListener(this);
        mCaptchaLayout = view.findViewById(R.id.captcha_layout);
        mGetCaptchaTextView = view.findViewById(R.id.getCaptchaTextView);
        mGetCaptchaTextView.setOnClickListener(this);
        mClearCaptcha = view.findViewById(R.id.clear_mobile_captcha);
        mClearCaptcha.setOnClickListener(this);
        mCaptchaEditTextView = view.findViewById(R.id.captcha_edit);
        // Shows the captcha characters as typed instead of masking them.
        mCaptchaEditTextView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mCaptchaEditTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCaptchaLayout.setBackgroundAttr(R.attr.login_dialog_input_focused_background);
                } else {
                    mCaptchaLayout.setBackgroundAttr(R.attr.login_dialog_input_background);
                }
            }
        });
        mCaptchaEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                updateClearImage();
                updateButton(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearImage();
                updateButton(s);
            }
        });
        buttonGetCaptchaOrLogin = (Button) view.findViewById(R.id.btnLogin);
        buttonGetCaptchaOrLogin.setOnClickListener(this);
        View third_login = view.findViewById(R.id.third_login_layout);
        third_login.setVisibility(AppInfoUtil.isHuaWeiProVersion() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btnQQLogin).setOnClickListener(this);
        view.findViewById(R.id.btnWeChatLogin).setOnClickListener(this);
        view.findViewById(R.id.btnWeiboLogin).setOnClickListener(this);
        btnSpecialLogin = (ImageView) view.findViewById(R.id.btnSpecialLogin);
        btnSpecialLogin.setOnClickListener(this);
        if (RomUtil.isOppo()) {
            btnSpecialLogin.setImageResource(R.drawable.oppo_small_special_login_icon);
        }
        // If setPresenter has not been called yet, the button stays visible here; adjustLayout
        // makes the same null check.
        if (mPresenter != null && !mPresenter.canSpecialLogin()) {
            btnSpecialLogin.setVisibility(View.GONE);
        }
        adjustLayout();
        mProgressBarLayout = view.findViewById(R.id.progressBar_layout);
        // The timer is bound to the resend link and restarted each time the captcha step opens.
        mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mGetCaptchaTextView);
        UseMobileLogin = false;
        showProgressEnableLoginButton(false);
    }

    private void showMobileInput() {
        currentInputType = SHOW_MOBILE_INPUT;
        YdNormalLoginUtil.clearEditTextFocus(mMobileLayout, mMobileEditText);
        mImageBack.setVisibility(View.INVISIBLE);
        mMobileLayout.setVisibility(View.VISIBLE);
        mCaptchaLayout.setVisibility(View.INVISIBLE);
        mMobileTextView.setVisibility(View.INVISIBLE);
        mErrorDescribe.setVisibility(View.INVISIBLE);
        mMobileTextView.setText(null);
        buttonGetCaptchaOrLogin.setText(mContext.getResources().getText(R.string.resend_code));
        SharedPreferences sharedPreferences =  mContext.getPreferences(Activity.MODE_PRIVATE);
        String mobileString =  sharedPreferences.getString("lastMobile", null);
        if (!TextUtils.isEmpty(mobileString)) {
            // This setText runs through the mobile watcher, which also keeps the text within 13
            // characters.
            mMobileEditText.setText(YdNormalLoginUtil.getPhoneNumberOf344Format(mobileString, " "));
        }
        hideSoftKeyboard();
        updateClearImage();
        // Refreshes the button look from the prefilled number, since the fields were changed
        // without the user typing.
        updateButton(mMobileEditText.getText().toString());
    }

    /**
     * Switches to the captcha step. The stored number is shown as text, and if mMobile is empty it
     * is rebuilt from that number, e.g. "138 1234 5678" becomes "8613812345678". The captcha field
     * is cleared and the countdown restarts.
     */
    private void showCaptchaInput() {
        currentInputType = SHOW_CAPTCHA_INPUT;
        mImageBack.setVisibility(View.VISIBLE);
        mMobileLayout.setVisibility(View.INVISIBLE);
        mCaptchaLayout.setVisibility(View.VISIBLE);
        mMobileTextView.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences =  mContext.getPreferences(Activity.MODE_PRIVATE);
        String mobileString =  sharedPreferences.getString("lastMobile", null);
        mMobileTextView.setText(mobileString);
        if (TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(mobileString)) {
            mMobile = "86" + mobileString.replace(" ", "");
        }
        mErrorDescribe.setVisibility(View.INVISIBLE);
        mCaptchaEditTextView.setText(null);
        mCaptchaEditTextView.requestFocus();
        buttonGetCaptchaOrLogin.setText(mContext.getResources().getText(R.string.submit));
        LetCountDownTimeStart();
        hideSoftKeyboard();
        updateClearImage();
        // The captcha field was just cleared, so null gives the empty-input button look.
        updateButton(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ImageBack) {
            backInputMobileUI();
        } else if (id == R.id.ImageClose) {
            if (mCallback != null) {
                mCallback.onCloseLoginUI(false);
            }
        } else if (id == R.id.clear_mobile) {
            clearMobile();
        } else if (id == R.id.clear_mobile_captcha) {
            clearCaptcha();
        } else if (id == R.id.btnLogin) {
            getCaptchaOrLogin();
        } else if (id == R.id.btnQQLogin) {
            onQQLogin(v);
        } else if (id == R.id.btnWeiboLogin) {
            onWeiboLogin(v);
        } else if (id == R.id.btnWeChatLogin) {
            onWeChatLogin(v);
        } else if (id == R.id.btnSpecialLogin) {
            onSpecialLogin(v);
        } else if (id == R.id.getCaptchaTextView) {
            // In the captcha step this takes the resend branch of onGetMobileCaptcha and reuses
            // the mMobile from the first step.
            onGetMobileCaptcha(null);
        }
    }

    /**
     * Back does nothing unless the captcha step is showing.
     */
    private void backInputMobileUI() {
        if (SHOW_CAPTCHA_INPUT == currentInputType) {
            showMobileInput();
        }
    }

    private void clearMobile() {
        mMobileEditText.setText(null);
        // Forgetting mMobile lets showCaptchaInput rebuild it from the stored number later.
        mMobile = null;
    }

    private void clearCaptcha() {
        mCaptchaEditTextView.setText(null);
        mCaptcha = null;
    }

    /**
     * The one button asks for a captcha in the mobile step and submits the login in the captcha
     * step.
     */
    private void getCaptchaOrLogin() {
        if (currentInputType == SHOW_MOBILE_INPUT) {
            onGetMobileCaptcha(null);
        } else {
            onMobileFastLogin();
        }
    }
    /**
     * In the mobile step it validates the number and shows progress; an invalid number returns
     * quietly. In the captcha step it puts the resend link into a disabled loading state. In both
     * cases the presenter receives mMobile.
     */
    private void onGetMobileCaptcha(String userAutoInputCaptcha) {
        if (currentInputType == SHOW_MOBILE_INPUT) {
            if (!readMobileInput()) {
                return;
            }
            mPresenter.saveMobileNumberInfo(mMobile);
            showProgressEnableLoginButton(true);
            mPresenter.saveMobileNumberInfo(mMobile);
        } else {
            mGetCaptchaTextView.setText(R.string.mobile_captcha_loading);
            mGetCaptchaTextView.setEnabled(false);
            showProgressEnableLoginButton(false);
            mGetCaptchaTextView.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            mErrorDescribe.setVisibility(View.INVISIBLE);
        }
        mPresenter.onGetMobileCaptcha(userAutoInputCaptcha,  mMobile);
    }

    private void onMobileFastLogin() {
        if (!readCaptcha()) {
            return;
        }
        mErrorDescribe.setVisibility(View.INVISIBLE);
        // Set before the request so that a failure reported through handleLoginFailed also shows
        // inline.
        UseMobileLogin = true;
        mPresenter.onMobileFastLogin(mMobile,   mCaptcha);
    }

    private boolean readMobileInput() {
        // For "138 1234 5678", temp is "13812345678" and mMobile becomes "8613812345678". Validity
        // is checked on the digits without the prefix, and mMobile is assigned even when the check
        // fails.
        String temp = mMobileEditText.getText().toString().replaceAll(" ", "");
        mMobile = "86" + temp;
        return YdNormalLoginUtil.isMobileInputValid(temp);
    }

    private boolean readCaptcha() {
        // Raw field text with no trimming; the validity result decides whether onMobileFastLogin
        // goes on.
        mCaptcha = mCaptchaEditTextView.getText().toString();
        return YdNormalLoginUtil.isMobileCaptchaValid(mCaptcha);
    }

    public void onWeChatLogin(View view) {
        mPresenter.onWeChatLogin();
    }

    public void onQQLogin(View view) {
        mPresenter.onQQLogin();
    }

    public void onWeiboLogin(View view) {
        mPresenter.onWeiboLogin();
    }

    public void onSpecialLogin(View view) {
        mPresenter.onSpecialLogin(null);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
        presenter.setPresenterView(this);
    }

    /**
     * Hides the special login button when the presenter says it is not needed. It uses mRootView,
     * so it only finds the button after onCreateView has inflated the layout.
     */
    public void adjustLayout() {
        if (mPresenter == null) {
            return;
        }
        if (!mPresenter.needSpecialLogin()){
            View btnSpecialLogin = mRootView.findViewById(R.id.btnSpecialLogin);
            if (btnSpecialLogin != null){
                btnSpecialLogin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loginStart() {
        hideSoftKeyboard();
        showProgressEnableLoginButton(true);
    }

    private void hideSoftKeyboard() {
        YdUtil.hideKeyboard(mContext.getWindow().peekDecorView());
    }

    /**
     * Only toggles the progress overlay; the button look is set separately by updateButton.
     */
    @Override
    public void showProgressEnableLoginButton(boolean started) {
        if (started) {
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
    public void handleLoginFailed(LoginResponse response) {
        // A null response is ignored: no toast and no inline message.
        if (response == null) {
            return;
        }
        YdNormalLoginUtil.showLoginFailedToast(response);
        if (UseMobileLogin) {
            mErrorDescribe.setVisibility(View.VISIBLE);
            mErrorDescribe.setText(response.getMessage());
        }
    }

    /**
     * When the request came from the mobile step, progress is hidden first. Then showCaptchaInput
     * switches steps and restarts the countdown, and the resend link is greyed and disabled again.
     */
    @Override
    public void handleGetMobileCaptchaSuccess(int statusCode, String message) {
        if (currentInputType == SHOW_MOBILE_INPUT) {
            showProgressEnableLoginButton(false);
        }
        showCaptchaInput();
        mGetCaptchaTextView.setTextColor(mContext.getResources().getColor(R.color.text_grey));
        mGetCaptchaTextView.setEnabled(false);
        YdNormalLoginUtil.showResendCodeSuccessError(statusCode, message);
    }

    @Override
    public void handleGetMobileCaptchaFail(int statusCode, String message, String userAutoInputCaptcha) {
        if (currentInputType == SHOW_MOBILE_INPUT) {
            showProgressEnableLoginButton(false);
        }
        // Status 220 hands the current mMobile to the host for an image captcha. Without a host
        // callback it falls through to the toast, like every other code.
        if (statusCode == 220 && mCallback != null) {
            mCallback.onShowImageCaptcha(mMobile);
        } else {
            YdNormalLoginUtil.showResendCodeSuccessError(statusCode, message);
        }
    }

    /**
     * Greys and disables the resend link, then starts the timer, creating a new one if onDetach
     * had cleared it.
     */
    private void LetCountDownTimeStart(){
        mGetCaptchaTextView.setTextColor(mContext.getResources().getColor(R.color.text_grey));
        mGetCaptchaTextView.setEnabled(false);
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        } else {
            mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mGetCaptchaTextView);
            mCountDownTimer.start();
        }
    }

    /**
     * Updates only the clear button of the field that is visible in the current step.
     */
    private void updateClearImage() {
        if (currentInputType == SHOW_MOBILE_INPUT) {
            YdNormalLoginUtil.updateClearButton(mMobileEditText.getText().length(), mClearMobile);
        } else {
            YdNormalLoginUtil.updateClearButton((mCaptchaEditTextView.getText().length()), mClearCaptcha);
        }
    }

    /**
     * Passes true when s has text and false for null or empty, e.g. "" gives false and "12" gives
     * true.
     */
    private void updateButton(CharSequence s) {
        int length = 0;
        boolean empty = false;
        if (!TextUtils.isEmpty(s)) {
            length = s.toString().length();
        }
        if (length == 0) {
            empty = false;
        } else {
            empty = true;
        }
        YdNormalLoginUtil.changeButtonBg(buttonGetCaptchaOrLogin, empty);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement OnLoginUI.
        mCallback = (OnLoginUI) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown so it no longer updates the link after detach; nulling it makes
        // LetCountDownTimeStart build a new one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCallback = null;
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    /**
     * onCloseLoginUI gets true after a successful login and false from the close button;
     * onShowImageCaptcha gets the 86-prefixed number.
     */
    public interface OnLoginUI {
        void onCloseLoginUI(boolean isLoginSuccess);
        void onShowImageCaptcha(String mobile);
    }

    /**
     * Lint-only check restricting annotated ints to the two step codes; the annotation is not kept
     * at runtime.
     */
    @IntDef({SHOW_MOBILE_INPUT, SHOW_CAPTCHA_INPUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LIGHT_LOGIN_SHOW_TYPE {}
}
