/*
 * Runs the second step of binding a phone number: the user types the SMS code sent to the number
 * passed in through create, and the fragment asks two injected presenters either to resend the
 * code or to verify the binding. onCreateView reads the arguments, injects the presenters, then
 * wires the widgets and starts the resend countdown. The presenters report back through the view
 * methods below, which switch the resend button, progress overlay and toasts. A verify reply with
 * errcode 0 is passed to the finish listener, and onDestroy cancels the timer and destroys both
 * presenters.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.module.DaggerMobileCaptchaAndBindComponent;
import com.wellatro.news.ui.settings.bindMobile.module.MobileBindVertifyModule;
import com.wellatro.news.ui.settings.bindMobile.module.MobileCaptchaModule;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;

import javax.inject.Inject;

public class MobileBindStep2Fragment
        extends BaseFragment
        implements View.OnClickListener,
        MobileCaptChaContract.MobileCaptchaView,
        MobileBindVerifyContract.MobileBindVerifyView {

    private static final String TAG = MobileBindStep2Fragment.class.getSimpleName();

    private EditText mCodeEdit;
    private CountDownTimer mCountDownTimer;
    private final View[] userInputLayout = new View[1];//存放所有用户输入的父布局
    private View mCodeLayout;//用户输入验证码父布局
    private String mMobileNumber;
    private String mImageCaptcha;
    private boolean userConfirm;//用户是否确认绑定手机号
    private Button mFinishBtn;
    private TextView mResendCodeBtn;
    private View mProgressBarLayout;
    /**
     * Set through setOnRegisterInfoListener, told only of a successful bind, and cleared in
     * onDestroy.
     */
    private OnBindMobileFinishListener mBindMobileListener;
    /**
     * Filled by the component built in onCreateView and public so the members injector can assign
     * it; every use here checks it for null first.
     */
    @Inject
    public MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter;
    @Inject
    public MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter;

    public void setOnRegisterInfoListener(OnBindMobileFinishListener l) {
        mBindMobileListener = l;
    }

    /**
     * Packs the bind info into arguments that onCreateView reads back; with null data the bundle
     * stays empty, so the number, captcha and confirm flag are left unset.
     */
    public static MobileBindStep2Fragment create(BindMobileInfo data) {
        MobileBindStep2Fragment fragment = new MobileBindStep2Fragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putString("mobile_number", data.getMobileNumber());
            bundle.putString("image_captcha", data.getImageCaptcha());
            bundle.putBoolean("user_confirm", data.isUserConfirm());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobile_bind_step2, container, false);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mMobileNumber = bundle.getString("mobile_number");
            mImageCaptcha = bundle.getString("image_captcha");
            userConfirm = bundle.getBoolean("user_confirm");
            // The stored number is replaced by its prefixed form, and that form is both shown on
            // screen and sent to the presenters.
            mMobileNumber = YdNormalLoginUtil.getMobileNumberWithPrefix(mMobileNumber);
        }
        // Injection has to run before initWidget so the click handlers find the presenters; this
        // fragment is the view for both modules.
        DaggerMobileCaptchaAndBindComponent.builder()
                .mobileCaptchaModule(new MobileCaptchaModule(this, null))
                .mobileBindVertifyModule(new MobileBindVertifyModule(this, null))
                .build().inject(this);
        initWidget(view);
        return view;
    }


    private void initWidget(View view) {
        mProgressBarLayout = view.findViewById(R.id.progressBar_layout);

        mCodeEdit = view.findViewById(R.id.code);

        // beforeTextChanged still sees the old text, so afterTextChanged runs the same check again
        // on the new content.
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
        mCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mCodeLayout);
                }
            }
        });

        mFinishBtn = view.findViewById(R.id.btnFinish);
        mFinishBtn.setOnClickListener(this);

        mResendCodeBtn = view.findViewById(R.id.resendcode);
        // Resend starts disabled, and the countdown timer is built around this button and started
        // at once, before any resend request.
        mResendCodeBtn.setEnabled(false);
        updateResendCodeBtn(false);
        mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mResendCodeBtn);
        // The waiting time is divided by 1000 before formatting, so a value of 60000 would be
        // shown as 60.
        mResendCodeBtn.setText(getResources().getString(R.string.mobile_captcha_count_down_txt, Long.toString(YdNormalLoginUtil.RESEND_CODE_WAITING_TIME / 1000)));
        mResendCodeBtn.setOnClickListener(this);

        mCountDownTimer.start();


        mCodeLayout = view.findViewById(R.id.code_layout);
        // The one-slot array lets the shared background helper treat this screen like a form with
        // several inputs.
        userInputLayout[0] = mCodeLayout;

        TextView weSentCodeToYou = view.findViewById(R.id.wesentcodetoyou);
        weSentCodeToYou.setText(Html.fromHtml(getString(R.string.verify_code_been_sent_to)));

        TextView phoneNumberView = view.findViewById(R.id.phonetextview);
        // Needs at least two characters: for "8613800000000" this shows "+ 86 13800000000", with a
        // space after the first two digits.
        String number = mMobileNumber.substring(0, 2) + " " + mMobileNumber.substring(2, mMobileNumber.length());
        number = "+ " + number;
        phoneNumberView.setText(number);

        showProgress(false);

        hideSoftKeyboard();
        // Passing null as the selected layout goes to the same helper the focus listener uses, and
        // focus is then cleared from the code field.
        YdNormalLoginUtil.changeUserInputBackground(userInputLayout, null);
        YdNormalLoginUtil.clearEditTextFocus(mCodeLayout, mCodeEdit);

        changeFinishButton();
    }

    private void showProgress(final boolean show) {
        if (show) {
            mProgressBarLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the finish button by whether the code field has any text; whitespace counts as text.
     */
    private void changeFinishButton() {
        if (!TextUtils.isEmpty(mCodeEdit.getText().toString())) {
            YdNormalLoginUtil.changeButtonBg(mFinishBtn, Boolean.TRUE);
        } else {
            YdNormalLoginUtil.changeButtonBg(mFinishBtn, Boolean.FALSE);
        }
    }

    //设置重新发送按钮的UI显示
    private void updateResendCodeBtn(boolean sendCode) {
        if (sendCode) {
            mResendCodeBtn.setTextColor(Color.parseColor("#999999"));
            mResendCodeBtn.setBackgroundResource(R.drawable.send_identifying_code_button_shape);
        } else {
            mResendCodeBtn.setTextColor(Color.parseColor("#222222"));
            mResendCodeBtn.setBackgroundResource(R.drawable.resend_identifying_code_button_shape);
        }
    }

    private void hideSoftKeyboard() {
        YdUtil.hideKeyboard(mCodeEdit);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.resendcode) {
            onGetMobileCaptcha();
        } else if (id == R.id.btnFinish) {
            onConfirmInfo();
        }
    }

    private void onGetMobileCaptcha() {
        if (getMobileCaptchaPresenter != null) {
            getMobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptcha, userConfirm);
        }
    }

    /**
     * The image captcha sent with the verify request comes from the hosting MobileBindActivity,
     * not from the arguments; under any other activity it is null.
     */
    private void onConfirmInfo() {
        String imageCaptcha = null;
        if (getActivity() instanceof MobileBindActivity) {
            imageCaptcha = ((MobileBindActivity) getActivity()).mVcode;
        }
        String mobileCaptcha = mCodeEdit.getText().toString();
        if (mobileBindPresenter != null) {
            mobileBindPresenter.bindMobileVerify(mMobileNumber, mobileCaptcha, imageCaptcha);
        }
    }

    /**
     * Cancelling the timer stops further ticks on the resend button, and destroying the presenters
     * is the last call this fragment makes on them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mBindMobileListener != null) {
            mBindMobileListener = null;
        }
        showProgress(false);
        if (getMobileCaptchaPresenter != null) {
            getMobileCaptchaPresenter.destroy();
        }
        if (mobileBindPresenter != null) {
            mobileBindPresenter.destroy();
        }
    }

    @Override
    public void getMobileCaptchaStart() {
        mResendCodeBtn.setEnabled(false);
        mResendCodeBtn.setText("重新发送中");
        updateResendCodeBtn(false);
    }

    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse response) {

        // The countdown restarts before the null check, so a null response still starts a new wait
        // but shows no message.
        mCountDownTimer.start();

        if (response == null) return;

        YdNormalLoginUtil.showResendCodeSuccessError(response.getErrcode(), response.getMessage());
    }

    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse response) {
        // The server message appears in a confirm dialog; on confirm the captcha is requested
        // again with the confirm flag forced to true, whatever userConfirm held.
        if (response == null || TextUtils.isEmpty(response.getMessage())) return;
        BindMobileUtils.showDefaultTipDialog(getContext(), response.getMessage(),
                new BindMobileUtils.OnConfirmBindMobile() {
                    @Override
                    public void onConfirmBindMobile() {
                        if (getMobileCaptchaPresenter != null) {
                            getMobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptcha, true);
                        }
                    }
                });
    }

    @Override
    public void getMobileCaptchaInvalidInput(String hint) {
        CustomizedToastUtil.showPrompt(hint, false);
    }

    @Override
    public void bindMobileInvalidInput(String hint) {
        CustomizedToastUtil.showPrompt(hint, false);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void bindMobileVerifyStart() {
        // Submits a report event, then hides the keyboard and shows the progress overlay, which
        // bindMobileVerifyFinish hides again.
        new Report.Builder(3162).submit();
        hideSoftKeyboard();
        showProgress(true);
    }

    @Override
    public void bindMobileVerifyFinish(MobileBindVerifyResponse response) {
        boolean success = false;
        showProgress(false);
        if (response == null) {
            return;
        }

        if (response.getErrcode() == 0) {
            success = true;
        }

        if (success) {
            BindMobileUtils.showBindMobileSuccessToast(response);
        } else {
            BindMobileUtils.showBindMobileFailedToast(response);
        }

        if (success) {
            if (mBindMobileListener != null) {
                mBindMobileListener.onBindMobileFinish(true);
            }
        }
    }

    @Override
    public void bindMobileVerify246Error(MobileBindVerifyResponse response) {
        BindMobileUtils.showBindMobileFailedToast(response);
    }
}
