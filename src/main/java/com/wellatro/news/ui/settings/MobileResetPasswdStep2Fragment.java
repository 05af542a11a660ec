/*
 * Second step of a phone-number password reset: shows the number passed in the arguments, collects
 * a verification code and a new password, and submits them with AccountApi.resetPassword. Creating
 * the view starts a countdown that keeps the resend button disabled, and a resend request through
 * sendCodeWhenResetPassword restarts that countdown whatever its outcome. The host activity is
 * captured as mCallback in onAttach and replaced by the no-op sDummy in onDetach. Every network
 * callback, timer tick and UI helper that compares mCallback with sDummy stops early once the
 * fragment is detached. A successful reset ends by calling the listener with true and the mobile
 * number.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.ChangePasswordRequest;
import com.wellatro.account.api.request.SendCodeWhenResetPasswordRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

/**
 * The host activity must implement OnChangePasswordListener; onAttach throws a ClassCastException
 * otherwise.
 */
public class MobileResetPasswdStep2Fragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = MobileResetPasswdStep2Fragment.class.getSimpleName();
    /**
     * Argument key for the number; onCreateView displays its first two characters as a country
     * code, and substring(0, 2) throws if the value is shorter than two characters.
     */
    public static String KEY_MOBILE = "m";

    private String mMobile;

    /**
     * Both fields are filled by readUserInput just before submission and read later by the task
     * posted in attemptChangePassWord.
     */
    private String mCode;
    private String mNewPassword;
    private EditText mCodeEdit;
    private EditText mPasswordEdit;

    /**
     * Flipped by onShowPwd; true means the password field currently has no transformation and
     * shows plain text.
     */
    private boolean mbShowPwd;
    private ImageView mShowPwdImageView;
    private Button mResendCodeBtn;
    private Button mDoneBtn;
    private View mProgressBarLayout;
    private View mCodeLayout;
    private View mPasswordLayout;
    private CountDownTimer mCountDownTimer;
    /**
     * Both input containers; changeUserInputBackground receives this array together with the
     * focused container, or null for none, and restyles the pair.
     */
    private final View[] userInputLayout = new View[2];

    /**
     * No-op listener used as a detached marker: mCallback holds it before onAttach and again after
     * onDetach, and identity checks against it decide whether UI work may run.
     */
    private static final OnChangePasswordListener sDummy = new OnChangePasswordListener() {
        @Override
        public void onChangePassword(boolean success, String userName) {
        }
    };

    private OnChangePasswordListener mCallback = sDummy;

    public interface OnChangePasswordListener {
        public void onChangePassword(boolean success, String userName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mobile_reset_password_change, container, false);

        Bundle args = getArguments();
        if (args != null) {
            mMobile = args.getString(KEY_MOBILE);
        }

        mCodeEdit = (EditText) rootView.findViewById(R.id.code);
        mPasswordEdit = (EditText) rootView.findViewById(R.id.password);
        mCodeLayout = rootView.findViewById(R.id.code_layout);
        mPasswordLayout = rootView.findViewById(R.id.password_layout);

        userInputLayout[0] = mCodeLayout;
        userInputLayout[1] = mPasswordLayout;

        mProgressBarLayout = rootView.findViewById(R.id.progressBar_layout);

        // Initial state: progress overlay hidden, keyboard hidden, neither container highlighted,
        // and focus cleared from both fields.
        showProgress(false);
        showKeyBoard(false);
        YdNormalLoginUtil.changeUserInputBackground(userInputLayout, null);
        YdNormalLoginUtil.clearEditTextFocus(mCodeLayout, mCodeEdit);
        YdNormalLoginUtil.clearEditTextFocus(mPasswordLayout, mPasswordEdit);

        // Only gaining focus restyles; losing focus does nothing here, because the other field
        // gaining focus restyles both containers.
        mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mPasswordLayout);
                }
            }
        });
        mCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mCodeLayout);
                }
            }
        });

        TextView wesentcodetoyou = (TextView) rootView.findViewById(R.id.wesentcodetoyou);
        wesentcodetoyou.setText(Html.fromHtml(getString(R.string.verify_code_been_sent_to)));


        TextView phoneTextView = (TextView) rootView.findViewById(R.id.phonetextview);
        // Splits the number for display: for "861234" the code is "86" and the view shows "+ 86
        // 1234".
        String code = mMobile.substring(0, 2);
        phoneTextView.setText("+ " + code + " " + mMobile.substring(2, mMobile.length()));

        // show password
        mShowPwdImageView = (ImageView) rootView.findViewById(R.id.showPwd);
        mShowPwdImageView.setOnClickListener(this);
        mDoneBtn = (Button) rootView.findViewById(R.id.btnRegister);
        mDoneBtn.setOnClickListener(this);

        mResendCodeBtn = (Button) rootView.findViewById(R.id.resendcode);
        // Stays disabled until the countdown's onFinish re-enables it.
        mResendCodeBtn.setEnabled(false);
        // Ticks once a second over RESEND_CODE_WAITING_TIME milliseconds; each tick shows whole
        // seconds left, so 59400 ms becomes "59" by integer division.
        mCountDownTimer = new CountDownTimer(YdNormalLoginUtil.RESEND_CODE_WAITING_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Timer callbacks skip resource access while the fragment is detached.
                if (mCallback == sDummy) {
                    return;
                }
                mResendCodeBtn.setText(getResources().getString(R.string
                        .mobile_captcha_count_down_txt, Long.toString(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                if (mCallback == sDummy) {
                    return;
                }
                mResendCodeBtn.setText(getResources().getString(R.string.resend_code));
                mResendCodeBtn.setEnabled(true);
            }
        };

        // Both watchers recompute the done button on every edit; the beforeTextChanged call still
        // sees the old text, so the afterTextChanged call is the one that reflects the new
        // content.
        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeFinishButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeFinishButton();
            }
        });

        mPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeFinishButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeFinishButton();
            }
        });
        // Starting label: the resend text with the waiting time in seconds appended, replaced by
        // the countdown text once ticks arrive.
        mResendCodeBtn.setText(getResources().getString(R.string.resend_code) + Long.toString(YdNormalLoginUtil.RESEND_CODE_WAITING_TIME / 1000));
        mResendCodeBtn.setOnClickListener(this);
        mCountDownTimer.start();
        // Sets the done button's look from whatever the fields hold when the view is created.
        changeFinishButton();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.showPwd) {
            onShowPwd(v);
        } else if (id == R.id.resendcode) {
            onReSendCode();
        } else if (id == R.id.btnRegister) {
            onFinishChangePassWord();
        }
    }

    /**
     * Disables the button and shows a resending label, logs the request, then asks the server to
     * send a new code to mMobile. Both callbacks add result fields to the shared params before
     * logging them. Either outcome restarts the countdown, so the button stays disabled until it
     * finishes again; showResendCodeSuccessError receives 0 and an empty message on success, or
     * the error code and exception message on failure.
     */
    private void onReSendCode() {
        mResendCodeBtn.setEnabled(false);
        mResendCodeBtn.setText(getString(R.string.mobile_resending_code));
        ReportProxy.logEvent(getActivity(), "sendVerifyCode", TAG);
        new Report.Builder(3078)
                .submit();

        final ContentValues params = new ContentValues();

        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWhenResetPassword(new SendCodeWhenResetPasswordRequest(mMobile), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        int status = 0;
                        params.put("result", "0");
                        params.put("code", Integer.toString(status));
                        ReportProxy.logEvent(getActivity(), "sendVerifyCodeResult", TAG, params);
                        // Success reports action status 1 with id "0"; the failure branch reports
                        // status 3 with the error code as id.
                        new Report.Builder(3079)
                                .actionStatus(1)
                                .actionId(Integer.toString(status))
                                .submit();

                        // When detached, the reports above are still sent, but the timer restart
                        // and the toast are skipped.
                        if (mCallback == sDummy) {
                            return;
                        }
                        mCountDownTimer.start();
                        YdNormalLoginUtil.showResendCodeSuccessError(status, "");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        int status = NetworkExceptionHelper.getErrorCode(e);
                        params.put("result", "-1");
                        params.put("reason", Integer.toString(status));
                        ReportProxy.logEvent(getActivity(), "sendVerifyCodeResult", TAG, params);
                        new Report.Builder(3079)
                                .actionStatus(3)
                                .actionId(Integer.toString(status))
                                .submit();

                        if (mCallback == sDummy) {
                            return;
                        }
                        mCountDownTimer.start();
                        YdNormalLoginUtil.showResendCodeSuccessError(status, e.getMessage());
                    }
                });
    }

    /**
     * A failed check returns with the UI unchanged, since readUserInput has already shown its
     * toast. Otherwise the progress overlay is shown and the keyboard hidden before the request;
     * either result callback hides the overlay again if the fragment is still attached.
     */
    private void onFinishChangePassWord() {
        if (!readUserInput()) {
            return;
        }
        ReportProxy.logEvent(getActivity(), "Mobile_ResetPassword_changeClick");
        updateFragmentUI(false);

        showKeyBoard(false);
        // The number serves both as the user name and as the value whose lowercase form is passed
        // as the first argument to the password encryption.
        attemptChangePassWord(mMobile, mMobile);
    }

    /**
     * Posts the work through ThreadUtils.post2Logic. The request carries the user name, mCode,
     * mNewPassword encrypted by EncryptUtil.encryptCredits with the lowercased passWordPre, and
     * EncryptUtil.loginSign of the plain new password.
     */
    private void attemptChangePassWord(final String userName, final String passWordPre) {
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                String pwd = EncryptUtil.encryptCredits(passWordPre.toLowerCase(), mNewPassword);

                ApiGenerator.createApi(AccountApi.class)
                        .resetPassword(new ChangePasswordRequest(userName, mCode, pwd, EncryptUtil.loginSign(mNewPassword)), !CommonModule.isDebugBuild())
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                        .subscribe(new ApiListenerWrapper<EmptyBean>() {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                int status = 0;
                                // The event name embeds the status:
                                // "Mobile_ResetPassword_change_Success_0" here, and for example
                                // "..._Failed_37" in onFail.
                                ReportProxy.logEvent(getActivity(), String.format("Mobile_ResetPassword_change_Success_%d", status));
                                if (mCallback == sDummy) {
                                    return;
                                }
                                // Hides the overlay and shows a toast, then hands control to the
                                // host, which in MobileResetPasswordActivity sets RESULT_OK and
                                // finishes.
                                updateFragmentUI(true);
                                CustomizedToastUtil.showPrompt(getString(R.string.reset_password_success), false);
                                mCallback.onChangePassword(true, mMobile);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                int status = NetworkExceptionHelper.getErrorCode(e);
                                ReportProxy.logEvent(getActivity(), String.format("Mobile_ResetPassword_change_Failed_%d", status));
                                if (mCallback == sDummy) {
                                    return;
                                }
                                updateFragmentUI(true);
                                // A non-empty exception message is shown as is; an empty one falls
                                // back to the generic network prompt.
                                if (!TextUtils.isEmpty(e.getMessage())) {
                                    CustomizedToastUtil.showPrompt(e.getMessage(), false);
                                } else {
                                    CustomizedToastUtil.showNetworkPrompt();
                                }
                            }
                        });
            }
        });

    }

    private void showResendCodeFailure(int status) {
        if (mCallback == sDummy) {
            return;
        }
        switch (status) {
            case 3:
                CustomizedToastUtil.showPrompt(R.string.network_error, false);
                break;
            case 37:
                CustomizedToastUtil.showPrompt(getString(R.string.error_user_not_found), false);
                break;
            case 221:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_sent), false);
                break;
            case 222:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_expired), false);
                break;
            case 23:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_generate_failed), false);
                break;
            default:
                CustomizedToastUtil.showPrompt(R.string.communication_error, false);
                break;
        }
    }

    private void showResetPasswordFailureReason(int status) {
        showResendCodeFailure(status);
    }

    /**
     * true hides the progress overlay and false shows it; the call is ignored while detached.
     */
    private void updateFragmentUI(boolean bEnable) {
        if (mCallback == sDummy) {
            return;
        }
        showProgress(!bEnable);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the listener fails here with a message naming the
            // activity instead of the bare cast error.
            mCallback = (OnChangePasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnChangePasswordListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Switching to the marker makes late network callbacks and guarded helpers return early,
        // and cancelling the timer stops further ticks.
        mCallback = sDummy;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        showKeyBoard(false);
    }


    private void onShowPwd(View v) {
        // The selection is saved and restored after the transformation swap so the cursor stays
        // where the user left it.
        int selectionStart = mPasswordEdit.getSelectionStart();
        int selectionEnd = mPasswordEdit.getSelectionEnd();

        mbShowPwd = !mbShowPwd;
        if (mbShowPwd) {
            // A null transformation shows the text as typed; PasswordTransformationMethod masks it
            // again.
            mPasswordEdit.setTransformationMethod(null);
            mShowPwdImageView.setImageResource(R.drawable.register_display_icon_h);
        } else {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mShowPwdImageView.setImageResource(R.drawable.register_display_icon);
        }
        mPasswordEdit.setSelection(selectionStart, selectionEnd);
    }

    /**
     * Copies both fields into mCode and mNewPassword, then checks in order: code not empty, code
     * at least 4 characters, password not empty, password at least 6 characters. The first failing
     * check shows its toast and returns false, so a code of "123" stops at the length check before
     * the password is examined.
     */
    private boolean readUserInput() {
        mCode = mCodeEdit.getText().toString();
        mNewPassword = mPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(mCode)) {
            CustomizedToastUtil.showPrompt(getString(R.string.code_is_empty), false);
            return false;
        }
        if (mCode.length() < 4) {
            CustomizedToastUtil.showPrompt(getString(R.string.code_length_wrong), false);
            return false;
        }
        if (TextUtils.isEmpty(mNewPassword)) {
            CustomizedToastUtil.showPrompt(getString(R.string.password_is_empty), false);
            return false;
        }
        if (mNewPassword.length() < 6) {
            CustomizedToastUtil.showPrompt(getString(R.string.pass_length_wrong), false);
            return false;
        }
        return true;
    }

    /**
     * Only restyles the button through changeButtonBg and never disables it, so a tap with empty
     * fields still reaches readUserInput, which rejects it.
     */
    private void changeFinishButton() {
        String code = mCodeEdit.getText().toString();
        String password = mPasswordEdit.getText().toString();
        if (code.isEmpty() || password.isEmpty()) {
            YdNormalLoginUtil.changeButtonBg(mDoneBtn, false);
        } else {
            YdNormalLoginUtil.changeButtonBg(mDoneBtn, true);
        }
    }

    private void showProgress(final boolean bShow) {
        if (bShow) {
            mProgressBarLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the overlay from layout instead of just hiding it.
            mProgressBarLayout.setVisibility(View.GONE);
        }
    }

    private void linesColorChange(ViewGroup view, boolean focused) {
        if (view == null) {
            return;
        }
        int elements = view.getChildCount();
        if (!focused) {
            for (int i = 0; i < elements; i++) {
                view.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.underlinesNotSelected));
            }
        } else {
            for (int i = 0; i < elements; i++) {
                view.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.underlinesSelected));
            }
        }
    }

    private void showResetPasswordSuccessError(int error) {
        switch (error) {
            case 222:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_expired), false);
                break;
            case 223:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_forbidden), false);
                break;
            case 37:
                CustomizedToastUtil.showPrompt(getString(R.string.error_user_not_found), false);
                break;
            case 23:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_generate_failed), false);
                break;
            case 220:
                CustomizedToastUtil.showPrompt(getString(R.string.error_mobile_code_wrong), false);
                break;
            default:
                CustomizedToastUtil.showPrompt(getString(R.string.error_password_reset_failed), false);
                break;
        }
    }

    /**
     * Skipped while detached because it needs getActivity(). Showing forces the soft input on with
     * SHOW_FORCED; hiding uses the code field's window token, which the other field in the same
     * window shares, and is skipped if mCodeEdit is not yet bound.
     */
    private void showKeyBoard(boolean bShow) {
        if (mCallback == sDummy) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (bShow) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            if (mCodeEdit != null) {
                imm.hideSoftInputFromWindow(mCodeEdit.getWindowToken(), 0);
            }
        }
    }
}
