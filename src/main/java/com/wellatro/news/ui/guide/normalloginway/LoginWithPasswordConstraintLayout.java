/*
 * Implements a password login form as a custom layout. It inflates its views, gives each of the
 * two input fields a clear button and an animated focus underline, and tracks a privacy-agreement
 * checkbox. On a login tap it checks agreement, account and password, showing a shaking hint row
 * for bad input, then hands the prefixed account and the password to the presenter. The host must
 * set the presenter, the privacy listener and changePrivacyStatus before the user interacts with
 * the form. On detach it stops the animations and wipes both fields and their undo history.
 */
package com.wellatro.news.ui.guide.normalloginway;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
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

import com.wellatro.account.R;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.guide.AgreeUserLoginPrivacyListener;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.widget.UserLoginPrivacyTipView;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class LoginWithPasswordConstraintLayout extends YdConstraintLayout implements View.OnClickListener {

    // views
    public EditText mMobileOrEmailEditText;
    public EditText mPasswordEditText;
    public View mMobileOrEmailClearView;
    public View mPasswordClearView;
    public View mForgetPasswordView;
    public YdTextView mLoginView;
    public TextView mMobileOrEmailInvalidHintView;
    public LinearLayout mMobileOrEmailInvalidHintLinearLayout;
    public TextView mPasswordEmptyHintView;
    public LinearLayout mPasswordEmptyHintLinearLayout;
    public UserLoginPrivacyTipView agreePrivacyTipView;
    public CheckBox mAgreeLoginPrivacyCheckBox;

    /**
     * Shake animators for the two hint rows are built lazily on the first invalid input and then
     * reused; onDetachedFromWindow nulls them so they are rebuilt later.
     */
    public Animator mMobileOrEmailInvalidAnimator;
    public Animator mPasswordEmptyAnimator;

    public AgreeUserLoginPrivacyListener agreeUserLoginPrivacyListener;
    public OnForgetPasswordClickListener mOnForgetPasswordClickListener;
    public LoginContract.Presenter mPresenter;
    public OnLoginClickListener mOnLoginClickListener;
    public IChangePrivacyStatus changePrivacyStatus;
    /**
     * Mirrors the checkbox and is updated by the checkbox listener and by setIsAgreeLoginPrivacy,
     * but checkParameters asks agreeUserLoginPrivacyListener instead of reading this flag.
     */
    public boolean isAgreeLoginPrivacy = false;

    public LoginWithPasswordConstraintLayout(Context context) {
        this(context, null);
    }

    public LoginWithPasswordConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public  LoginWithPasswordConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void setChangePrivacyStatus(IChangePrivacyStatus changePrivacyStatus) {
        this.changePrivacyStatus = changePrivacyStatus;
    }

    public void setIsAgreeLoginPrivacy(boolean isAgree) {
        this.isAgreeLoginPrivacy = isAgree;
        // setChecked fires the checkbox listener only when the state actually changes, so by then
        // agreeUserLoginPrivacyListener and changePrivacyStatus must already be set.
        mAgreeLoginPrivacyCheckBox.setChecked(isAgree);
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.normal_login_login_with_password, this);

        mMobileOrEmailEditText = findViewById(R.id.normal_login_mobile_or_email_edit_text);
        mPasswordEditText = findViewById(R.id.normal_login_password_edit_text);

        mMobileOrEmailClearView = findViewById(R.id.normal_login_mobile_or_email_clear_view);
        mPasswordClearView = findViewById(R.id.normal_login_password_clear_view);
        mMobileOrEmailClearView.setOnClickListener(this);
        mPasswordClearView.setOnClickListener(this);

        mForgetPasswordView = findViewById(R.id.normal_login_forget_password_view);
        mForgetPasswordView.setOnClickListener(this);

        mLoginView = findViewById(R.id.normal_login_login_with_password_view);
        agreePrivacyTipView = findViewById(R.id.password_login_privacy_tip);
        // The login button starts in its inactive look, and the password watcher switches it on
        // once the password field has text.
        YdNormalLoginUtil.changeButtonBg(mLoginView, false);
        mLoginView.setOnClickListener(this);

        mMobileOrEmailInvalidHintView = findViewById(R.id.normal_login_mobile_or_email_invalid_hint_view);
        mMobileOrEmailInvalidHintLinearLayout = findViewById(R.id.normal_login_mobile_or_email_invalid_hint_linear_layout);
        mPasswordEmptyHintView = findViewById(R.id.normal_login_password_empty_hint_view);
        mPasswordEmptyHintLinearLayout = findViewById(R.id.normal_login_password_empty_hint_linear_layout);

        AppApiService appApiService = ApiServiceManager.get(AppApiService.class);
        appApiService.setTextViewHTML((TextView) findViewById(R.id.normal_login_protocol_text_view), getContext());
        mAgreeLoginPrivacyCheckBox = findViewById(R.id.agree_login_privacy_checkbox);
        // Set before the listener is attached, so this initial value notifies nobody.
        mAgreeLoginPrivacyCheckBox.setChecked(isAgreeLoginPrivacy);
        mAgreeLoginPrivacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both listener fields are dereferenced directly, so the host must set them before
                // the user can touch the checkbox. Checking the box hides the privacy tip, while
                // unchecking it leaves the tip as it is.
                agreeUserLoginPrivacyListener.hasAgreeLoginPrivacy();
                isAgreeLoginPrivacy = isChecked;
                changePrivacyStatus.changePrivacyStatus(isChecked);
                if (isAgreeLoginPrivacy) {
                    agreePrivacyTipView.hide();
                }
            }
        });

        mMobileOrEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for non-empty text in the focused field, and the
                // focus listener from NormalLoginWayUtils handles focus changes. Any edit hides
                // the invalid-account hint shown by isMobileOrEmailValid.
                if (TextUtils.isEmpty(s)) {
                    mMobileOrEmailClearView.setVisibility(View.GONE);
                } else {
                    if (mMobileOrEmailEditText.hasFocus()) {
                        mMobileOrEmailClearView.setVisibility(View.VISIBLE);
                    } else {
                        mMobileOrEmailClearView.setVisibility(View.GONE);
                    }
                }

                mMobileOrEmailInvalidHintLinearLayout.setVisibility(View.GONE);
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Password emptiness also drives the login button look; for example, deleting the
                // last character turns it back to the inactive look. Any edit hides the password
                // hint.
                if (TextUtils.isEmpty(s)) {
                    mPasswordClearView.setVisibility(View.GONE);
                    YdNormalLoginUtil.changeButtonBg(mLoginView, false);
                } else {
                    if (mPasswordEditText.hasFocus()) {
                        mPasswordClearView.setVisibility(View.VISIBLE);
                    } else {
                        mPasswordClearView.setVisibility(View.GONE);
                    }
                    YdNormalLoginUtil.changeButtonBg(mLoginView, true);
                }

                mPasswordEmptyHintLinearLayout.setVisibility(View.GONE);
            }
        });

        View mobileOrEmailFocusedLineView = findViewById(R.id.normal_login_mobile_or_email_focused_line_view);
        View passwordFocusedLineView = findViewById(R.id.normal_login_password_focused_line_view);
        // Pivot for scaling the focus underlines, placed at half of the screen width less 58 dp,
        // so each line grows from and shrinks to that point. For example, with a 1080 px screen
        // and dp2px(58) giving 174, p is (1080 - 174) / 2 = 453.
        float p = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(58.0f)) / 2f;
        mobileOrEmailFocusedLineView.setPivotX(p);
        passwordFocusedLineView.setPivotX(p);
        // A factor of 0.2 is below 1, so the slowdown toward the end is milder than the default
        // ease-out. Both fields share this one instance.
        DecelerateInterpolator interpolator = new DecelerateInterpolator(2f / 10f);
        NormalLoginWayUtils.configEditText(mMobileOrEmailEditText, mobileOrEmailFocusedLineView, interpolator, mMobileOrEmailClearView);
        NormalLoginWayUtils.configEditText(mPasswordEditText, passwordFocusedLineView, interpolator, mPasswordClearView);
    }

    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Prefills only a value that passes the phone-number check, placing the cursor at the end and
     * sending focus to the password field. An empty or non-phone value leaves the account field
     * empty and focuses it instead.
     */
    public void setDefaultMobileOrEmail(String mobileOrEmail) {
        if (!TextUtils.isEmpty(mobileOrEmail) && YdNormalLoginUtil.isPhoneNumberValid(mobileOrEmail)) {
            mMobileOrEmailEditText.setText(mobileOrEmail);
            mMobileOrEmailEditText.setSelection(mobileOrEmail.length());
            showSoftInput(mPasswordEditText);
        } else {
            showSoftInput(mMobileOrEmailEditText);
        }
    }

    public void setOnLoginClickListener(OnLoginClickListener onLoginClickListener) {
        mOnLoginClickListener = onLoginClickListener;
    }

    public void setOnForgetPasswordClickListener(final OnForgetPasswordClickListener onForgetPasswordClickListener) {
        mOnForgetPasswordClickListener = onForgetPasswordClickListener;
    }

    public void setOnPrivacyListener(AgreeUserLoginPrivacyListener agreeUserLoginPrivacyListener) {
        this.agreeUserLoginPrivacyListener = agreeUserLoginPrivacyListener;
    }

    /**
     * Hides the keyboard, then combines three checks: agreement (true when no privacy listener is
     * set), account and password. The agreement callback is always asked, even for invalid input.
     * The account check runs first and && short-circuits, so an invalid account shows only its own
     * hint and the password is not checked.
     */
    public final boolean checkParameters(String mobileOrEmail, String password) {
        YdUtil.hideKeyboard(mMobileOrEmailEditText);
        YdUtil.hideKeyboard(mPasswordEditText);

        // 条件1：隐私协议是否勾选
        boolean canContinue = (agreeUserLoginPrivacyListener != null)
                ? agreeUserLoginPrivacyListener.hasAgreeLoginPrivacy() : true;

        // 条件2：手机号是否有效
        // 条件3：密码是否有效
        canContinue = isMobileOrEmailValid(mobileOrEmail) && isPasswordValid(password) && canContinue;

        return canContinue;
    }

    public final boolean isMobileOrEmailValid(String mobileOrEmail) {
        // Returns the verdict from YdNormalLoginUtil. On failure the callback fills in the hint
        // text, shows the row and starts or restarts its shake.
        return YdNormalLoginUtil.isAccountInputValid(mobileOrEmail, new YdNormalLoginUtil.OnInvalidListener() {
            @Override
            public void onInvalid(String hint) {
                mMobileOrEmailInvalidHintView.setText(hint);
                mMobileOrEmailInvalidHintLinearLayout.setVisibility(View.VISIBLE);
                if (mMobileOrEmailInvalidAnimator == null) {
                    mMobileOrEmailInvalidAnimator = AnimationUtil.shakeAnimator(
                            mMobileOrEmailInvalidHintLinearLayout,
                            33,
                            80L,
                            3
                    );
                } else {
                    // Cancelling before the restart makes a repeated invalid tap replay the shake
                    // from the start instead of stacking runs.
                    mMobileOrEmailInvalidAnimator.cancel();
                }
                mMobileOrEmailInvalidAnimator.start();
            }
        });
    }

    public final boolean isPasswordValid(String password) {
        return YdNormalLoginUtil.isPassWordInputValid(password, new YdNormalLoginUtil.OnInvalidListener() {
            @Override
            public void onInvalid(String hint) {
                mPasswordEmptyHintView.setText(hint);
                mPasswordEmptyHintLinearLayout.setVisibility(View.VISIBLE);
                if (mPasswordEmptyAnimator == null) {
                    mPasswordEmptyAnimator = AnimationUtil.shakeAnimator(
                            mPasswordEmptyHintLinearLayout,
                            33,
                            80L,
                            3);
                } else {
                    // Same reuse pattern as the account animator: it is created once, then
                    // cancelled and restarted on later failures.
                    mPasswordEmptyAnimator.cancel();
                }
                mPasswordEmptyAnimator.start();
            }
        });
    }

    /**
     * Treats any value containing "@" as an email and returns it unchanged. Everything else goes
     * through getPrefixedMobile and comes back with whatever prefix that helper adds.
     */
    public final String getPrefixedMobileOrEmail(String mobileOrEmail) {
        if (!mobileOrEmail.contains("@")) {
            mobileOrEmail = YdNormalLoginUtil.getPrefixedMobile(mobileOrEmail);
        }

        return mobileOrEmail;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the state on to the inputs and to the clear, forget and login views, which a
        // parent's enabled flag does not do by itself.
        super.setEnabled(enabled);

        mMobileOrEmailEditText.setEnabled(enabled);
        mPasswordEditText.setEnabled(enabled);

        mMobileOrEmailClearView.setEnabled(enabled);
        mPasswordClearView.setEnabled(enabled);
        mForgetPasswordView.setEnabled(enabled);
        mLoginView.setEnabled(enabled);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The animators are dropped so that isMobileOrEmailValid and isPasswordValid rebuild them
        // if the view is attached again.
        if (mMobileOrEmailInvalidAnimator != null) {
            mMobileOrEmailInvalidAnimator.cancel();
            mMobileOrEmailInvalidAnimator = null;
        }

        if (mPasswordEmptyAnimator != null) {
            mPasswordEmptyAnimator.cancel();
            mPasswordEmptyAnimator = null;
        }

        // Wiping the text and then the undo history keeps the entered account and password from
        // being brought back through undo after the view is gone.
        if (mPasswordEditText != null) {
            mPasswordEditText.setText("");
            clearEditTextUndoHistory(mPasswordEditText);
        }
        if (mMobileOrEmailEditText != null) {
            mMobileOrEmailEditText.setText("");
            clearEditTextUndoHistory(mMobileOrEmailEditText);
        }
    }

    // 通过反射清除输入框的撤销历史
    public static void clearEditTextUndoHistory(final TextView editText) {
        // Runs only from API 23 (M) up. It reads TextView's private mEditor, that editor's
        // mUndoManager and mUndoOwner, and invokes clearUndos with that owner. It returns early
        // when the editor or undo manager does not exist yet, and any reflection failure is
        // swallowed, leaving the history untouched.
        if ((editText != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            try {
                Field editorField = TextView.class.getDeclaredField("mEditor");
                editorField.setAccessible(true);
                Object editorObj = editorField.get(editText);
                if (editorObj == null) {
                    return;
                }
                Field undoManagerField = editorObj.getClass().getDeclaredField("mUndoManager");
                undoManagerField.setAccessible(true);
                Object undoManagerObj = undoManagerField.get(editorObj);
                if (undoManagerObj == null) {
                    return;
                }
                Field undoOwnerField = editorObj.getClass().getDeclaredField("mUndoOwner");
                undoOwnerField.setAccessible(true);
                Object undoOwnerObj = undoOwnerField.get(editorObj);

                Method clearUndos = undoManagerObj.getClass().getDeclaredMethod("clearUndos", Class.forName("android.content.UndoOwner"));
                clearUndos.setAccessible(true);
                clearUndos.invoke(undoManagerObj, undoOwnerObj);
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The clear views empty their field, and through the text watchers this also hides the
        // clear view and the hint.
        final int id = v.getId();
        if (id == R.id.normal_login_mobile_or_email_clear_view) {
            mMobileOrEmailEditText.setText("");

        } else if (id == R.id.normal_login_password_clear_view) {
            mPasswordEditText.setText("");

        } else if (id == R.id.normal_login_forget_password_view) {
            // Forget-password validates the account first, showing the shaking hint when it is
            // invalid, and forwards the prefixed value only when the account is valid and a
            // listener is set.
            String mobileOrEmail = mMobileOrEmailEditText.getText().toString();
            boolean isMobileOrEmailValid = isMobileOrEmailValid(mobileOrEmail);
            if (isMobileOrEmailValid && mOnForgetPasswordClickListener != null) {
                mobileOrEmail = getPrefixedMobileOrEmail(mobileOrEmail);
                mOnForgetPasswordClickListener.onForgetPasswordClick(mobileOrEmail);
            }

        } else if (id == R.id.normal_login_login_with_password_view) {
            String mobileOrEmail = mMobileOrEmailEditText.getText().toString();
            String password = mPasswordEditText.getText().toString();
            // The login goes to the presenter only when checkParameters passes, so mPresenter must
            // be set by then.
            boolean canContinue = checkParameters(mobileOrEmail, password);
            if (canContinue) {
                YdUtil.hideKeyboard(mMobileOrEmailEditText);
                YdUtil.hideKeyboard(mPasswordEditText);
                mobileOrEmail = getPrefixedMobileOrEmail(mobileOrEmail);
                mPresenter.onPasswordLogin(mobileOrEmail, password);
            }

            // Notified on every login tap, whether or not validation passed.
            if (mOnLoginClickListener != null) {
                mOnLoginClickListener.onLoginClick();
            }
        }
    }

    public void agreePrivacyTipViewShow(){
        agreePrivacyTipView.show();
    }

    public void agreePrivacyTipViewHide(){
        agreePrivacyTipView.hide();
    }

    public final void showSoftInput(final EditText et) {
        // Focus and keyboard are requested 200 ms later. The TimerTask runs on the timer's own
        // background thread, so it hops to the UI thread through the Activity; the context must
        // therefore be an Activity, or the cast throws.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Making the field focusable in touch mode lets requestFocus succeed
                        // before the keyboard is asked for.
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) et.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et, 0);
                    }
                });
            }
        }, 200);
    }

    public void showFirstSoftInput() {
        showSoftInput(mMobileOrEmailEditText);
    }
}
