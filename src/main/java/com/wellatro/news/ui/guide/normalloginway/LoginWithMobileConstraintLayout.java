/*
 * A phone-number and SMS-code login form, inflated into a night-mode-aware constraint layout, that
 * formats the number as it is typed, validates both fields and hands login and code requests to a
 * LoginContract presenter. Text watchers keep the clear buttons, the get-code button and the login
 * button's look in step with the field contents. A privacy checkbox reports its state through two
 * listeners that must be set before the user can toggle it. Tapping the get-code button starts a
 * countdown that hides that button until the timer ends. Detaching from the window cancels the
 * countdown and the shake animators.
 */
package com.wellatro.news.ui.guide.normalloginway;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.account.R;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.guide.AgreeUserLoginPrivacyListener;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.widget.UserLoginPrivacyTipView;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.Timer;
import java.util.TimerTask;

public class LoginWithMobileConstraintLayout extends YdConstraintLayout implements View.OnClickListener {

    /**
     * Receives the saved mobile number, the login request and the code request; it must be set
     * before either button is tapped, since it is used without a null check.
     */
    public LoginContract.Presenter mPresenter;

    public EditText mMobileEditText;
    public EditText mCaptchaEditText;

    public View mMobileClearView;
    public View mCaptchaClearView;

    public TextView mGetCaptchaTextView;

    public TextView mCountDownTextView;
    /**
     * Built lazily by countDown and reused by later calls; cleared on detach so the next countDown
     * builds a fresh one.
     */
    public CountDownTimer mCountDownTimer;
    public TextView mMobileInvalidHintView;
    public LinearLayout mMobileInvalidHintLinearLayout;

    public CheckBox mAgreeLoginPrivacyCheckBox;

    public TextView mCaptchaErrorHintView;
    public LinearLayout mCaptchaErrorHintLinearLayout;

    public YdTextView mLoginView;

    /**
     * Shake animators for the two hint rows, created on first use and cancelled before each
     * restart so one never overlaps itself.
     */
    public Animator mMobileInvalidAnimator;
    public Animator mCaptchaErrorAnimator;

    public TextView loginReminderTextView;
    public String loginReminder;
    public AgreeUserLoginPrivacyListener agreeUserLoginPrivacyListener;

    public IChangePrivacyStatus changePrivacyStatus;
    public UserLoginPrivacyTipView agreePrivacyTipView;


    /**
     * Mirrors the checkbox; the change listener and setIsAgreeLoginPrivacy are the only writers.
     */
    public boolean isAgreeLoginPrivacy = false; // 是否勾选隐私政策

    public OnLoginClickListener mOnLoginClickListener;


    public LoginWithMobileConstraintLayout(Context context) {
        this(context, null);
    }

    public LoginWithMobileConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginWithMobileConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * A number is prefilled only when non-empty and accepted by the utility check; the text
     * watcher reformats it, so the cursor is placed at the end of the formatted text, and focus
     * then moves to the code field. Otherwise the mobile field gets focus so the user starts
     * there.
     */
    public void setDefaultMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile) && YdNormalLoginUtil.isPhoneNumberValid(mobile)) {
            mMobileEditText.setText(mobile);
            mMobileEditText.setSelection(mMobileEditText.getText().toString().length());
            showSoftInput(mCaptchaEditText);
        } else {
            showSoftInput(mMobileEditText);
        }
    }

    public void setChangePrivacyStatus(IChangePrivacyStatus changePrivacyStatus) {
        this.changePrivacyStatus = changePrivacyStatus;
    }

    public void setOnLoginClickListener(OnLoginClickListener listener) {
        mOnLoginClickListener = listener;
    }

    public void setOnPrivacyListener(AgreeUserLoginPrivacyListener agreeUserLoginPrivacyListener) {
        this.agreeUserLoginPrivacyListener = agreeUserLoginPrivacyListener;
    }

    /**
     * Called from the three-argument constructor, so every view field is bound before any setter
     * can run; setters that touch views rely on this.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.normal_login_login_with_mobile, this);

        mLoginView = findViewById(R.id.normal_login_login_with_mobile_view);
        // The login button starts in its inactive look; the code watcher switches it as the code
        // field fills or empties.
        YdNormalLoginUtil.changeButtonBg(mLoginView, false);
        mLoginView.setOnClickListener(this);

        mMobileEditText = findViewById(R.id.normal_login_mobile_edit_text);
        mCaptchaEditText = findViewById(R.id.normal_login_captcha_edit_text);

        mMobileClearView = findViewById(R.id.normal_login_mobile_clear_view);
        mCaptchaClearView = findViewById(R.id.normal_login_captcha_clear_view);

        mGetCaptchaTextView = findViewById(R.id.normal_login_get_captcha_text_view);
        agreePrivacyTipView = findViewById(R.id.mobile_login_privacy_tip);
        // The get-code button uses a color state list, so its disabled look follows the enabled
        // flag the mobile watcher sets.
        if (NightModeConfig.getInstance().getNightMode()) {
            mGetCaptchaTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_normal_login_get_captcha_night));
        } else {
            mGetCaptchaTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_normal_login_get_captcha));
        }

        mCountDownTextView = findViewById(R.id.normal_login_count_down_text_view);

        mMobileInvalidHintView = findViewById(R.id.normal_login_mobile_invalid_hint_view);
        mMobileInvalidHintLinearLayout = findViewById(R.id.normal_login_mobile_invalid_hint_linear_layout);

        mCaptchaErrorHintView = findViewById(R.id.normal_login_captcha_error_hint_view);
        mCaptchaErrorHintLinearLayout = findViewById(R.id.normal_login_captcha_error_hint_linear_layout);

        loginReminderTextView = findViewById(R.id.login_reminder);

        mAgreeLoginPrivacyCheckBox = findViewById(R.id.agree_login_privacy_checkbox);
        TextView txtProtocol = findViewById(R.id.normal_login_protocol_text_view);
        ApiServiceManager.get(AppApiService.class).setTextViewHTML(txtProtocol, getContext());

        mMobileClearView.setOnClickListener(this);
        mCaptchaClearView.setOnClickListener(this);
        mGetCaptchaTextView.setOnClickListener(this);
        // Set before the change listener is attached, so this initial sync fires no callback.
        mAgreeLoginPrivacyCheckBox.setChecked(isAgreeLoginPrivacy);

        mAgreeLoginPrivacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both listeners are called without a null check, so setOnPrivacyListener and
                // setChangePrivacyStatus must run before the box can change state, including
                // through setIsAgreeLoginPrivacy. The tip is hidden on agreeing but not reshown on
                // unchecking.
                agreeUserLoginPrivacyListener.hasAgreeLoginPrivacy();
                isAgreeLoginPrivacy = isChecked;
                changePrivacyStatus.changePrivacyStatus(isAgreeLoginPrivacy);
                if (isAgreeLoginPrivacy) {
                    agreePrivacyTipView.hide();
                }
            }
        });

        mMobileEditText.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry: setText below fires this watcher again, and without the
            // flag the nested call would reformat and reset the cursor endlessly.
            public boolean notifyOnTextChanged = true;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!notifyOnTextChanged) {
                    return;
                }
                notifyOnTextChanged = false;
                // Spaces are stripped first so reformatting is applied to the bare digits every
                // time, not to text that already holds separators.
                String text = s.toString().replace(" ", "");
                String formatedText = YdNormalLoginUtil.getPhoneNumberOf344Format(text, " ");
                int selectionCursor = mMobileEditText.getSelectionStart();
                //select cursor to space
                if (before >= count) {
                    if (selectionCursor == 9 || selectionCursor == 4) {
                        selectionCursor--;
                    }
                } else {
                    if (selectionCursor == 9 || selectionCursor == 4) {
                        selectionCursor++;
                    }
                }
                mMobileEditText.setText(formatedText);
                // If the adjusted cursor lies past the end of the formatted text, setSelection
                // throws and the cursor is put at the end instead.
                try {
                    mMobileEditText.setSelection(selectionCursor);
                } catch (Exception e) {
                    mMobileEditText.setSelection(formatedText.length());
                }
                notifyOnTextChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the invalid-number hint, and the get-code button is enabled only
                // while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    mMobileClearView.setVisibility(GONE);
                    mGetCaptchaTextView.setEnabled(false);
                } else {
                    // The clear button shows only while the field has focus; the focus side is
                    // wired in configEditText.
                    if (mMobileEditText.hasFocus()) {
                        mMobileClearView.setVisibility(VISIBLE);
                    } else {
                        mMobileClearView.setVisibility(GONE);
                    }
                    mGetCaptchaTextView.setEnabled(true);
                }
                mMobileInvalidHintLinearLayout.setVisibility(GONE);
            }
        });

        mCaptchaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button's look tracks only whether the code field is non-empty; the
                // real checks happen on tap in checkParameters.
                if (TextUtils.isEmpty(s)) {
                    mCaptchaClearView.setVisibility(GONE);
                    YdNormalLoginUtil.changeButtonBg(mLoginView, false);
                } else {
                    if (mCaptchaEditText.hasFocus()) {
                        mCaptchaClearView.setVisibility(VISIBLE);
                    } else {
                        mCaptchaClearView.setVisibility(GONE);
                    }
                    YdNormalLoginUtil.changeButtonBg(mLoginView, true);
                }
                mCaptchaErrorHintLinearLayout.setVisibility(GONE);
            }
        });

        View mMobileBottomView = findViewById(R.id.normal_login_mobile_focused_line_view);
        View mCaptchaBottomView = findViewById(R.id.normal_login_captcha_focused_line_view);
        // pivot of the focus lines: (screen width - 58dp) / 2
        float pivotX = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(58F)) / 2f;
        mMobileBottomView.setPivotX(pivotX);
        mCaptchaBottomView.setPivotX(pivotX);
        // One interpolator instance is shared by both fields' focus-line setup.
        DecelerateInterpolator interpolator = new DecelerateInterpolator(0.2F);
        NormalLoginWayUtils.configEditText(mMobileEditText, mMobileBottomView, interpolator, mMobileClearView);
        NormalLoginWayUtils.configEditText(mCaptchaEditText, mCaptchaBottomView, interpolator, mCaptchaClearView);
    }

    /**
     * Setting the checkbox fires its change listener when the state actually changes, which also
     * updates isAgreeLoginPrivacy and notifies both listeners.
     */
    public void setIsAgreeLoginPrivacy(boolean isAgree) {
        isAgreeLoginPrivacy = isAgree;
        mAgreeLoginPrivacyCheckBox.setChecked(isAgree);
    }

    /**
     * 检查两个EditText是否输入正确
     *
     * @param phone   手机号
     * @param captcha 验证码
     */
    public final boolean checkParameters(String phone, String captcha) {
        // Defaults to agreed when no privacy listener is set. The keyboard is hidden first so any
        // hint shown below is not covered.
        boolean isAgree = true;
        YdUtil.hideKeyboard(mMobileEditText);
        YdUtil.hideKeyboard(mCaptchaEditText);
        if (agreeUserLoginPrivacyListener != null) {
            isAgree = agreeUserLoginPrivacyListener.hasAgreeLoginPrivacy();
        }
        // Short-circuit order means the code field is checked only when the number passes, so at
        // most one of the two hints appears per tap; the privacy result was already fetched above,
        // whatever the fields hold.
        return isMobileValid(phone) && isCaptchaValid(captcha) && isAgree;
    }

    /**
     * 检查手机号是否有效，无效时显示提示
     *
     * @param phone 手机号
     */
    public final boolean isMobileValid(String phone) {
        // The utility decides validity and calls back with the hint text only on failure; the hint
        // row is shown and shaken, and the result is returned unchanged.
        return YdNormalLoginUtil.isMobileInputValid(phone, new YdNormalLoginUtil.OnInvalidListener() {
            @Override
            public void onInvalid(String hintMsg) {
                mMobileInvalidHintView.setText(hintMsg);
                mMobileInvalidHintLinearLayout.setVisibility(VISIBLE);

                if (mMobileInvalidAnimator == null) {
                    mMobileInvalidAnimator = AnimationUtil.shakeAnimator(mMobileInvalidHintLinearLayout, 11 * 3, 80, 3);
                } else {
                    mMobileInvalidAnimator.cancel();
                }
                mMobileInvalidAnimator.start();
            }
        });
    }

    /**
     * 检查验证码是否有效，无效时显示提示
     *
     * @param captcha 验证码
     */
    public final boolean isCaptchaValid(String captcha) {
        return YdNormalLoginUtil.isMobileCaptchaValid(captcha, new YdNormalLoginUtil.OnInvalidListener() {
            @Override
            public void onInvalid(String hintMsg) {
                mCaptchaErrorHintView.setText(hintMsg);
                mCaptchaErrorHintLinearLayout.setVisibility(VISIBLE);

                if (mCaptchaErrorAnimator == null) {
                    mCaptchaErrorAnimator = AnimationUtil.shakeAnimator(mCaptchaErrorHintLinearLayout, 11 * 3, 80, 3);
                } else {
                    mCaptchaErrorAnimator.cancel();
                }
                mCaptchaErrorAnimator.start();
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disables the inputs and the login button together, for example while a request is
        // pending.
        super.setEnabled(enabled);
        mMobileEditText.setEnabled(enabled);
        mCaptchaEditText.setEnabled(enabled);

        mMobileClearView.setEnabled(enabled);
        mCaptchaClearView.setEnabled(enabled);

        // Only clickability changes here; the enabled state of this button is set by the mobile
        // watcher from whether the field is empty, so the two settings do not overwrite each
        // other.
        mGetCaptchaTextView.setClickable(enabled);

        mLoginView.setEnabled(enabled);
    }

    private String getUnformattedMobile() {
        // Removes the display separators, so "138 1234 5678" becomes "13812345678" before
        // validation or sending.
        return mMobileEditText.getText().toString().replace(" ", "");
    }

    public final void countDown() {
        mGetCaptchaTextView.setVisibility(GONE);
        mCountDownTextView.setVisibility(VISIBLE);
        if (mCountDownTimer == null) {
            // Ticks every second; the label shows whole seconds by integer division, so 59999 ms
            // remaining shows "59".
            mCountDownTimer = new CountDownTimer(YdNormalLoginUtil.RESEND_CODE_WAITING_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mCountDownTextView.setText(ResourceUtil.getString(R.string.mobile_captcha_count_down_txt,
                            Long.toString(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    mGetCaptchaTextView.setVisibility(VISIBLE);
                    mCountDownTextView.setVisibility(GONE);
                }
            };
        }
        // Calling start on a running timer restarts it from the full waiting time.
        mCountDownTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops ticks from updating views of a detached layout; the fields are
        // nulled so later calls rebuild them.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        if (mMobileInvalidAnimator != null) {
            mMobileInvalidAnimator.cancel();
            mMobileInvalidAnimator = null;
        }

        if (mCaptchaErrorAnimator != null) {
            mCaptchaErrorAnimator.cancel();
            mCaptchaErrorAnimator = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.normal_login_login_with_mobile_view) {
            String unFormatedMobileNumber = getUnformattedMobile();
            String captcha = mCaptchaEditText.getText().toString();
            // On success the keyboard is hidden again, the bare number is saved, and the login
            // uses the prefixed number with the raw code text.
            if (checkParameters(unFormatedMobileNumber, captcha)) {
                YdUtil.hideKeyboard(mMobileEditText);
                YdUtil.hideKeyboard(mCaptchaEditText);
                mPresenter.saveMobileNumberInfo(unFormatedMobileNumber);
                mPresenter.onMobileFastLogin(YdNormalLoginUtil.getPrefixedMobile(unFormatedMobileNumber), captcha);
            }
            // The click listener is notified whether or not the checks passed.
            if (mOnLoginClickListener != null) {
                mOnLoginClickListener.onLoginClick();
            }
        } else if (id == R.id.normal_login_mobile_clear_view) {
            // Clearing the text runs the watcher, which hides the clear button and disables
            // get-code.
            mMobileEditText.setText("");
        } else if (id == R.id.normal_login_captcha_clear_view) {
            mCaptchaEditText.setText("");
        } else if (id == R.id.normal_login_get_captcha_text_view) {
            String mobileNumber = getUnformattedMobile();
            // Only the number is checked here, not the code or the privacy box. The event is
            // reported and the countdown starts before the request goes out, so a failed request
            // still leaves the button hidden until the timer ends.
            if (isMobileValid(mobileNumber)) {
                new Report.Builder(3153).page(22).submit();
                ReportProxy.logEvent(getContext(), "getMobileCaptcha");
                countDown();
                mPresenter.onGetMobileCaptcha(null, YdNormalLoginUtil.getPrefixedMobile(mobileNumber));
            }
        }
    }

    public void agreePrivacyTipViewShow() {
        agreePrivacyTipView.show();
    }

    public void agreePrivacyTipViewHide() {
        agreePrivacyTipView.hide();
    }

    /**
     * Waits 200 ms on a java.util.Timer background thread, then posts back to the UI thread to
     * focus the field and open the keyboard. The cast requires this view's context to be an
     * Activity, or the timer task throws.
     */
    public final void showSoftInput(final EditText et) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Focusability is forced on before requesting focus, because requestFocus
                        // has no effect on a view that is not focusable.
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et, 0);
                    }
                });
            }
        }, 200);
    }

    public void showFirstSoftInput() {
        showSoftInput(mMobileEditText);
    }

    public void handleGetMobileCaptchaFail(int errorCode, String errorTip, String imageCaptchaValue) {
        // Code 220: report 3155 and switch to the light login page.
        if (errorCode == 220) {
            new Report.Builder(3155).page(22).submit();
            // The light login page is opened with the number currently in the field, prefixed the
            // same way as for the code request.
            LightLoginActivity.launch(getContext(), NormalLoginPosition.UNKNOW, 0, YdNormalLoginUtil.getPrefixedMobile(getUnformattedMobile()));
        } else {
            // Every other code goes to the shared error display along with the tip text.
            YdNormalLoginUtil.showResendCodeSuccessError(errorCode, errorTip);
        }
    }

    public void setLoginReminder(String loginReminder) {
        // The value is stored even when the view is missing; the text is only replaced when the
        // value is non-empty, so an empty value leaves the previous reminder showing.
        this.loginReminder = loginReminder;
        if (loginReminderTextView != null && loginReminder != null && !TextUtils.isEmpty(loginReminder)) {
            loginReminderTextView.setText(loginReminder);
        }
    }
}
