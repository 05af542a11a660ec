/*
 * Second step of changing the account's bound mobile number: the user enters the SMS code for the
 * new number, and also the account password when the old number is the account's user name, then
 * submits them for verification. create stores the numbers, image captcha and confirmation flag as
 * arguments. onCreateView injects the two presenters, reads those arguments and builds the
 * widgets. The resend button drives the captcha presenter and the finish button drives the
 * bind-verify presenter. Each presenter answers through the view callbacks at the end, which
 * update the countdown, progress overlay, toasts and dialogs, and a successful verification is
 * passed to the step-2 listener.
 */
package com.wellatro.news.ui.settings.bindMobile.changeBindMobile;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.bindMobile.Bean.ChangeBindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.module.DaggerMobileCaptchaAndBindComponent;
import com.wellatro.news.ui.settings.bindMobile.module.MobileBindVertifyModule;
import com.wellatro.news.ui.settings.bindMobile.module.MobileCaptchaModule;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;

import javax.inject.Inject;

/**
 * Serves as the view for both presenters; the listener set through create is cleared in onDestroy,
 * so a result arriving after that notifies nobody.
 */
public class ChangeBindMobileStep2Fragment extends BaseFragment implements View.OnClickListener,
        MobileCaptChaContract.MobileCaptchaView, MobileBindVerifyContract.MobileBindVerifyView {
    private static final String TAG = ChangeBindMobileStep2Fragment.class.getSimpleName();

    /**
     * Started in initWidget and again after every captcha request finishes; cancelled and set to
     * null in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    private View mPassWordLayout;
    private OnBindMobileStep2FinishListener mBindMobileListener;
    private View mProgressBarLayout;
    private EditText mCodeEdit;
    private TextView mResendCodeBtn;
    private EditText mPasswordEdt;
    private ImageView mShowPwdImageView;
    private Button mFinishBtn;
    /**
     * The code row and the password row, in that order; passed with the row to highlight, or null
     * for none, to changeUserInputBackground.
     */
    private final View[] userInputLayout = new View[2];
    private View mCodeLayout;
    /**
     * True while the password is shown as plain text; starts false, so the field begins masked.
     */
    private boolean mbShowPwd;
    private String mNewMobile, mOldMobile, mImageCaptcha;
    /**
     * mNeedShowPassWord controls both whether the password row is visible and whether a password
     * is required and sent; mUserConfirm is passed through on a plain resend.
     */
    private boolean mNeedShowPassWord, mUserConfirm;

    /**
     * Both presenters are set by injection at the start of onCreateView, before any widget that
     * calls them exists.
     */
    @Inject
    public MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter;
    @Inject
    public MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter;

    public void setOnBindMobileFinishListener(OnBindMobileStep2FinishListener bindMobileFinishListener) {
        this.mBindMobileListener = bindMobileFinishListener;
    }

    /**
     * initWidget compares the old number and splits the new one, so a null info leaves those
     * arguments missing and the view cannot be built.
     */
    public static ChangeBindMobileStep2Fragment create(ChangeBindMobileInfo bindMobileInfo, OnBindMobileStep2FinishListener bindMobileFinishListener) {
        ChangeBindMobileStep2Fragment fragment = new ChangeBindMobileStep2Fragment();

        Bundle args = new Bundle();
        if (bindMobileInfo != null) {
            args.putString("newMobile", bindMobileInfo.getNewMobileNumber());
            args.putString("oldMobile", bindMobileInfo.getOldMobileNumber());
            args.putString("image_captcha", bindMobileInfo.getImageCaptcha());
            args.putBoolean("user_confirm", bindMobileInfo.isUserConfirm());
        }
        fragment.setArguments(args);
        fragment.setOnBindMobileFinishListener(bindMobileFinishListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes before initWidget because the click handlers and callbacks wired there
        // use both presenters.
        DaggerMobileCaptchaAndBindComponent.builder()
                .mobileCaptchaModule(new MobileCaptchaModule(this, null))
                .mobileBindVertifyModule(new MobileBindVertifyModule(this, null))
                .build().inject(this);

        View view = inflater.inflate(R.layout.change_bind_mobile_step2, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNewMobile = arguments.getString("newMobile");
            mOldMobile = arguments.getString("oldMobile");
            mImageCaptcha = arguments.getString("image_captcha");
            mUserConfirm = arguments.getBoolean("user_confirm");
            // Only the new number gets the prefix; the old number is compared and sent as given.
            mNewMobile = YdNormalLoginUtil.getMobileNumberWithPrefix(mNewMobile);
        }
        initWidget(view);
        return view;
    }

    private void initWidget(View view) {
        mProgressBarLayout = view.findViewById(R.id.progressBar_layout);

        mCodeEdit = (EditText) view.findViewById(R.id.code);
        mCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Also called before the edit, when the text is still the old one; the
                // afterTextChanged call is the one that sees the new text.
                changeFinishButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so the finish button always ends up matching the current
                // code.
                changeFinishButton();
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

        mFinishBtn = (Button) view.findViewById(R.id.btnFinish);
        mFinishBtn.setOnClickListener(this);

        mResendCodeBtn = (TextView) view.findViewById(R.id.resendcode);
        // The resend button starts locked and shows the full wait in seconds; the wait constant is
        // divided by 1000, so a value of 60000 would show 60.
        mResendCodeBtn.setEnabled(false);
        updateResendCodeBtn(false);
        mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mResendCodeBtn);
        mResendCodeBtn.setText(this.getResources().getString(R.string.mobile_captcha_count_down_txt, Long.toString(YdNormalLoginUtil.RESEND_CODE_WAITING_TIME / 1000L)));
        mResendCodeBtn.setOnClickListener(this);
        // The countdown starts as soon as the view is built.
        mCountDownTimer.start();

        mCodeLayout = view.findViewById(R.id.code_layout);
        mPassWordLayout = view.findViewById(R.id.password_layout);

        userInputLayout[0] = mCodeLayout;
        userInputLayout[1] = mPassWordLayout;

        // The password is only asked for when the old mobile number is the account's user name
        HipuAccount user = ApiServiceManager.get(AccountApiService.class).getAccount();
        // Matching ignores case, and the call throws if the old number is null.
        boolean isMobileChangePwd = mOldMobile.equalsIgnoreCase(user.username);
        mNeedShowPassWord = isMobileChangePwd;
        if (isMobileChangePwd) {
            mPassWordLayout.setVisibility(View.VISIBLE);
        } else {
            mPassWordLayout.setVisibility(View.GONE);
        }

        mShowPwdImageView = (ImageView) view.findViewById(R.id.showPwd);
        mShowPwdImageView.setOnClickListener(this);

        mPasswordEdt = (EditText) view.findViewById(R.id.password);
        mPasswordEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mPassWordLayout);
                }
            }
        });

        mPasswordEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same before-and-after pattern as the code field, so typing a password also
                // refreshes the finish button.
                changeFinishButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeFinishButton();
            }
        });
        TextView textView = (TextView) view.findViewById(R.id.wesentcodetoyou);
        textView.setText(Html.fromHtml(getString(R.string.verify_code_been_sent_to)));

        TextView phoneTextView = (TextView) view.findViewById(R.id.phonetextview);
        // Splits after the first two characters, so "8612345" becomes "+ 86 12345"; the number
        // must have at least two characters.
        String smsHint = String.format("+ %s %s", mNewMobile.substring(0, 2), mNewMobile.substring(2, mNewMobile.length()));
        phoneTextView.setText(smsHint);

        // Initial state: no overlay, keyboard hidden, no row highlighted, code field unfocused,
        // and the finish button styled for the empty fields.
        showProgress(false);
        hideSoftKeyboard();
        YdNormalLoginUtil.changeUserInputBackground(userInputLayout, null);
        YdNormalLoginUtil.clearEditTextFocus(mCodeLayout, mCodeEdit);
        changeFinishButton();
    }

    @Override
    public void onClick(View view) {
        final int itemId = view.getId();
        if (itemId == R.id.showPwd) {// show pwd
            onShowPwd();
        } else if (itemId == R.id.btnFinish) {
            onConfirmInfo();
        } else if (itemId == R.id.resendcode) {
            onReSendMobileCaptcha();
        }
    }

    private void onShowPwd() {
        // The selection is read before the toggle and restored after it, so the caret stays where
        // it was when the transformation changes.
        int index_start = mPasswordEdt.getSelectionStart();
        int index_end = mPasswordEdt.getSelectionEnd();
        mbShowPwd = !mbShowPwd;
        if (mbShowPwd) {
            mPasswordEdt.setTransformationMethod(null);
            mShowPwdImageView.setImageResource(R.drawable.register_display_icon_h);
        } else {
            mPasswordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mShowPwdImageView.setImageResource(R.drawable.register_display_icon);
        }
        mPasswordEdt.setSelection(index_start, index_end);
    }

    private void onConfirmInfo() {
        String code = mCodeEdit.getText().toString();
        String pwd = mPasswordEdt.getText().toString();

        // The presenter gets the same code either way; with a password, the lowercased prefixed
        // new number goes with it into EncryptUtil.encryptCredits, and the four-argument overload
        // is used.
        if (mNeedShowPassWord) {
            final String passWord = EncryptUtil.encryptCredits(mNewMobile.toLowerCase(), pwd);
            mobileBindPresenter.bindMobileVerify(mNewMobile, code, passWord, null);
        } else {
            mobileBindPresenter.bindMobileVerify(mNewMobile, code, null);
        }
    }


    private void showProgress(final boolean show) {
        if (show) {
            mProgressBarLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressBarLayout.setVisibility(View.GONE);
        }
    }

    private void onReSendMobileCaptcha() {
        // A plain resend uses the stored confirmation flag; the bind-other-account dialog repeats
        // the request with true.
        getMobileCaptchaPresenter.getMobileCaptcha(mOldMobile, mNewMobile, mImageCaptcha, mUserConfirm);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops it from updating the resend button after the fragment is
        // gone.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        if (mBindMobileListener != null) {
            mBindMobileListener = null;
        }
        showProgress(false);
    }

    private void changeFinishButton() {
        String code = mCodeEdit.getText().toString();
        String pwd = mPasswordEdt.getText().toString();

        // The button is styled as active only when every required field has text: with a password
        // needed, code "1234" and an empty password give false.
        if ((mNeedShowPassWord && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pwd)) ||
                (!mNeedShowPassWord && !TextUtils.isEmpty(code))) {
            YdNormalLoginUtil.changeButtonBg(mFinishBtn, Boolean.TRUE);
        } else {
            YdNormalLoginUtil.changeButtonBg(mFinishBtn, Boolean.FALSE);
        }
    }

    private void updateResendCodeBtn(boolean enabled) {
        // true pairs the send shape with one text colour; false pairs the resend shape with
        // another.
        if (enabled) {
            mResendCodeBtn.setTextColor(Color.parseColor("#999999"));
            mResendCodeBtn.setBackgroundResource(R.drawable.send_identifying_code_button_shape);
        } else {
            mResendCodeBtn.setTextColor(Color.parseColor("#222222"));
            mResendCodeBtn.setBackgroundResource(R.drawable.resend_identifying_code_button_shape);
        }
    }

    /**
     * Receives true only, from bindMobileVerifyFinish; nothing in this fragment passes false.
     */
    public interface OnBindMobileStep2FinishListener {
        void onBindMobileStep2Finish(boolean success);
    }

    private void hideSoftKeyboard() {
        YdUtil.hideKeyboard(mCodeEdit);
    }

    @Override
    public void getMobileCaptchaStart() {
        // Locks the resend button and shows a fixed label while the request runs;
        // getMobileCaptchaFinish restarts the countdown.
        mResendCodeBtn.setEnabled(false);
        mResendCodeBtn.setText("重新发送中");
        updateResendCodeBtn(false);
    }

    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse response) {
        // Restarted before the null check, so the wait applies even when no response came back.
        mCountDownTimer.start();
        if (response == null) {
            return;
        }
        YdNormalLoginUtil.showResendCodeSuccessError(response.getErrcode(), response.getMessage());
    }

    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse response) {
        // The dialog opens only for a non-empty message, and confirming it sends the request again
        // with confirmation set to true.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            BindMobileUtils.showDefaultTipDialog(getContext(), response.getMessage(), new BindMobileUtils.OnConfirmBindMobile() {

                @Override
                public void onConfirmBindMobile() {
                    if (getMobileCaptchaPresenter != null) {
                        getMobileCaptchaPresenter.getMobileCaptcha(mOldMobile, mNewMobile, mImageCaptcha, true);
                    }
                }
            });
        }
    }

    @Override
    public void getMobileCaptchaInvalidInput(String message) {
        CustomizedToastUtil.showPrompt(message, false);
    }

    @Override
    public void bindMobileInvalidInput(String message) {
        CustomizedToastUtil.showPrompt(message, false);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void bindMobileVerifyStart() {
        // Submits a report with a fixed id, then hides the keyboard and shows the overlay until
        // bindMobileVerifyFinish hides it.
        new Report.Builder(3162).submit();
        hideSoftKeyboard();
        showProgress(true);
    }

    @Override
    public void bindMobileVerifyFinish(MobileBindVerifyResponse response) {
        showProgress(false);

        if (response == null) {
            return;
        }

        // Only errcode 0 counts as success; any other code shows the failure toast and leaves the
        // listener uncalled.
        boolean success = response.getErrcode() == 0;

        if (success) {
            BindMobileUtils.showBindMobileSuccessToast(response);
        } else {
            BindMobileUtils.showBindMobileFailedToast(response);
        }

        if (success) {
            if (mBindMobileListener != null) {
                mBindMobileListener.onBindMobileStep2Finish(true);
            }
        }
    }

    @Override
    public void bindMobileVerify246Error(MobileBindVerifyResponse bindVerifyResponse) {
        // Shows the failure toast only; it does not change the overlay or notify the listener.
        BindMobileUtils.showBindMobileFailedToast(bindVerifyResponse);
    }
}
