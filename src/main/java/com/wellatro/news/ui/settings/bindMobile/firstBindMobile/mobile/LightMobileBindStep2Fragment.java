/*
 * Runs the second step of binding a mobile number: the user enters the SMS code sent to the number
 * carried in the arguments, and the fragment sends that code for verification. The factory packs
 * the number, image captcha and confirm flag into the arguments. onViewCreated reads them, builds
 * the two presenters with the request position, and then wires the views. The fragment serves as
 * the view for both presenters, whose start, finish and error callbacks drive the resend button,
 * the loading dialog and the inline error text. Closing the screen, or a successful bind, is
 * reported to the finish listener when one is set.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;

import javax.inject.Inject;

public class LightMobileBindStep2Fragment extends BaseFragment implements
        View.OnClickListener, MobileCaptChaContract.MobileCaptchaView, MobileBindVerifyContract.MobileBindVerifyView {

    /**
     * Filled by the injector during onViewCreated and null before then, which is why each use
     * checks for null first.
     */
    @Inject
    public MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter;
    @Inject
    public MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter;

    /**
     * Holds the number with its prefix added in initDatas; its first two characters are shown
     * apart as the prefix.
     */
    private String mMobileNumber;
    private String mImageCaptcha;
    /**
     * Confirm flag sent with each resend request; the bind-other-account dialog sends true instead
     * of this value.
     */
    private boolean mUserConfirm;
    /**
     * Read from the arguments and passed to both presenter modules and to every report.
     */
    private String requestPosition;

    private EditText mMobileCaptchaEdit;
    private ViewGroup mMobileCaptchaLayout;
    private TextView mGetMobileCaptchaBtn;
    private TextView mErrorDescribe;
    private View mClearMobileCaptcha;
    /**
     * Started as soon as the widgets are built, and started again after each resend response.
     */
    private CountDownTimer mCountDownTimer;
    private SimpleLoadingDialog mLoadingDialog;
    /**
     * One-slot array holding the only input layout; it is passed together with the focused layout
     * to changeUserInputBackground.
     */
    private final View[] userInputLayout = new View[1];
    private OnBindMobileFinishListener mBindMobileListener;

    /**
     * requestPosition is put inside the null check, so a null bindMobileInfo leaves both the
     * number and the request position out of the arguments. The listener is kept in a field, not
     * in the arguments.
     */
    public static LightMobileBindStep2Fragment create(
            BindMobileInfo bindMobileInfo,
            OnBindMobileFinishListener bindMobileFinishListener, String requestPosition) {
        LightMobileBindStep2Fragment fragment = new LightMobileBindStep2Fragment();
        Bundle bundle = new Bundle();
        if (bindMobileInfo != null) {
            bundle.putString("mobile_number", bindMobileInfo.getMobileNumber());
            bundle.putString("image_captcha", bindMobileInfo.getImageCaptcha());
            bundle.putBoolean("user_confirm", bindMobileInfo.isUserConfirm());
            bundle.putString("startbindfrom", requestPosition);
        }
        fragment.setArguments(bundle);
        fragment.setOnBindMobileFinishListener(bindMobileFinishListener);
        return fragment;
    }

    public void setOnBindMobileFinishListener(OnBindMobileFinishListener listener) {
        this.mBindMobileListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.light_mobile_bind_step2, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDatas must run first, because the modules below take requestPosition and initWidgets
        // reads mMobileNumber.
        initDatas();
        DaggerMobileCaptchaAndBindComponent.builder()
                .mobileCaptchaModule(new MobileCaptchaModule(this, requestPosition))
                .mobileBindVertifyModule(new MobileBindVertifyModule(this, requestPosition))
                .build()
                .inject(this);

        initWidgets(view);
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserConfirm = bundle.getBoolean("user_confirm");
            mMobileNumber = bundle.getString("mobile_number");
            mImageCaptcha = bundle.getString("image_captcha");
            // Replaces the raw number with the prefixed form, which is then used for every
            // presenter call and for the display.
            mMobileNumber = YdNormalLoginUtil.getMobileNumberWithPrefix(mMobileNumber);
            requestPosition = bundle.getString("startbindfrom");
        }
        // Submitted even when there are no arguments, in which case the request position is null.
        new Report.Builder(3001)
                .page(150)
                .extraParams("startbindfrom", requestPosition)
                .submit();
    }

    private void initWidgets(View rootView) {
        rootView.findViewById(R.id.ImageClose).setOnClickListener(this);

        TextView description = (TextView) rootView.findViewById(R.id.wesentcodetoyou);
        description.setText(Html.fromHtml(getString(R.string.verify_code_been_sent_to)));

        TextView phoneText = (TextView) rootView.findViewById(R.id.phonetextview);
        // Needs at least two characters. For a prefixed value of "4412345" the text reads "+ 44
        // 12345".
        String prefix = mMobileNumber.substring(0, 2);
        String mobile = mMobileNumber;
        phoneText.setText("+ " + prefix + " " + mobile.substring(2, mobile.length()));

        mMobileCaptchaLayout = (ViewGroup) rootView.findViewById(R.id.captcha_layout);
        userInputLayout[0] = mMobileCaptchaLayout;
        mMobileCaptchaEdit = (EditText) rootView.findViewById(R.id.captcha_edit);
        mGetMobileCaptchaBtn = (TextView) rootView.findViewById(R.id.getCaptchaTextView);
        // The button starts disabled with the countdown running. Its label shows the wait in
        // seconds: a waiting time of 60000 ms gives "60".
        mGetMobileCaptchaBtn.setEnabled(false);
        mGetMobileCaptchaBtn.setText(getResources().getString(R.string.mobile_captcha_count_down_txt, Long.toString(YdNormalLoginUtil.RESEND_CODE_WAITING_TIME / 1000)));
        mGetMobileCaptchaBtn.setOnClickListener(this);
        mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(mGetMobileCaptchaBtn);
        mCountDownTimer.start();

        rootView.findViewById(R.id.bind_mobile).setOnClickListener(this);

        mErrorDescribe = (TextView) rootView.findViewById(R.id.errorDescribe);
        mErrorDescribe.setVisibility(View.INVISIBLE);

        mClearMobileCaptcha = rootView.findViewById(R.id.clear_captcha);
        mClearMobileCaptcha.setOnClickListener(this);

        initUI();
    }

    private void initUI() {
        // Sets the clear button for the text already present, before any edit happens.
        YdNormalLoginUtil.updateClearButton(mMobileCaptchaEdit.getText().length(), mClearMobileCaptcha);
        mMobileCaptchaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Here s still has the old length; afterTextChanged runs later with the new
                // length, so the button ends up matching the current text.
                YdNormalLoginUtil.updateClearButton(s.length(), mClearMobileCaptcha);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                YdNormalLoginUtil.updateClearButton(s.length(), mClearMobileCaptcha);
            }
        });
        mMobileCaptchaEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mMobileCaptchaLayout);
                }
            }
        });
    }

    private void showLoadingDialog() {

        // Dismisses any earlier dialog first, so only one dialog is referenced and none is left
        // showing.
        dismissLoadingDialog();

        mLoadingDialog = new SimpleLoadingDialog(getActivity(), R.style.SimpleLoadingDialog);
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    private void hideSoftKeyboard() {
        // Requires the context to be an Activity; the cast fails otherwise.
        YdUtil.hideKeyboard(((Activity) getContext()).getWindow().peekDecorView());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ImageClose) {
            onClose();

        } else if (viewId == R.id.getCaptchaTextView) {
            getMobileCaptcha();

        } else if (viewId == R.id.bind_mobile) {
            binMobile();

        } else if (viewId == R.id.clear_captcha) {
            clearCaptcha();
        }
    }

    private void clearCaptcha() {
        mMobileCaptchaEdit.setText(null);
    }

    /**
     * A listener, when set, takes precedence and receives false. Without one, the host activity is
     * finished with a slide-out animation.
     */
    private void onClose() {
        if (mBindMobileListener != null) {
            mBindMobileListener.onBindMobileFinish(false);
        } else if (getActivity() != null) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }

    private void getMobileCaptcha() {
        if (mobileCaptchaPresenter != null) {
            // Resends the code using the stored image captcha and the stored confirm flag.
            mobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptcha, mUserConfirm);
        }
    }

    private void binMobile() {
        String captcha = mMobileCaptchaEdit.getText().toString();
        if (mobileBindPresenter != null) {
            // Passes the typed code as it is, even when it is empty; the third argument is always
            // null here.
            mobileBindPresenter.bindMobileVerify(mMobileNumber, captcha, null);
        }
    }

    @Override
    public void getMobileCaptchaStart() {
        // Keeps the button disabled while the resend request is in flight.
        mGetMobileCaptchaBtn.setEnabled(false);
        mGetMobileCaptchaBtn.setText("重新发送中");
    }

    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse captchaResponse) {
        //无论接口结果，都开始倒计时
        mCountDownTimer.start();
        // A null response still restarts the countdown but shows no message.
        if (captchaResponse == null) {
            return;
        }
        // Error code 0 means the code was resent; any other code shows the server message as
        // inline text.
        boolean successResend = captchaResponse.getErrcode() == 0;
        if (successResend) {
            YdNormalLoginUtil.showResendCodeSuccessError(captchaResponse.getErrcode(), captchaResponse.getMessage());
        } else {
            /**
             * 获取验证码不显示Toast，通过描述文字提示。
             */
            showErrorHint(captchaResponse.getMessage());
        }
    }

    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse captchaResponse) {
        // An empty message shows no dialog and sends nothing. Confirming the dialog resends with
        // the confirm flag forced to true rather than the stored value.
        if (captchaResponse != null && !TextUtils.isEmpty(captchaResponse.getMessage())) {
            BindMobileUtils.showDefaultTipDialog(getContext(), captchaResponse.getMessage(), new BindMobileUtils.OnConfirmBindMobile() {
                @Override
                public void onConfirmBindMobile() {
                    if (mobileCaptchaPresenter != null) {
                        mobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptcha, true);
                    }
                }
            });
        }
    }

    @Override
    public void getMobileCaptchaInvalidInput(String message) {
        showErrorHint(message);
    }

    @Override
    public void bindMobileInvalidInput(String message) {
        showErrorHint(message);
    }

    @Override
    public Context context() {
        // Returns null once the fragment is detached.
        return getContext();
    }

    @Override
    public void bindMobileVerifyStart() {
        // The loading dialog stays up until bindMobileVerifyFinish dismisses it.
        showLoadingDialog();
        new Report.Builder(3162)
                .page(150)
                .extraParams("startbindfrom", requestPosition)
                .submit();
    }

    @Override
    public void bindMobileVerifyFinish(MobileBindVerifyResponse mobileBindResponse) {
        // Dismissed before the null check, so a null response does not leave the dialog showing.
        dismissLoadingDialog();

        if (mobileBindResponse == null) {
            return;
        }

        boolean successVerifyCode = mobileBindResponse.getErrcode() == 0;

        if (successVerifyCode) {
            BindMobileUtils.showBindMobileSuccessToast(mobileBindResponse);
        } else {
            showErrorHint(mobileBindResponse.getMessage());
        }


        // Only a successful bind reaches the listener. On failure the fragment stays open and
        // shows the error text.
        if (successVerifyCode && mBindMobileListener != null) {
            mBindMobileListener.onBindMobileFinish(true);
        }
    }

    @Override
    public void bindMobileVerify246Error(MobileBindVerifyResponse bindVerifyResponse) {
        // Shows a toast only; the inline error text is left as it was.
        BindMobileUtils.showBindMobileFailedToast(bindVerifyResponse);
    }

    private void showErrorHint(String message) {
        // A null or empty message hides the text. INVISIBLE keeps the view's space, so the layout
        // does not shift when the message appears.
        if (TextUtils.isEmpty(message)) {
            mErrorDescribe.setVisibility(View.INVISIBLE);
        } else {
            mErrorDescribe.setVisibility(View.VISIBLE);
            mErrorDescribe.setText(message);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener dropped, later callbacks and onClose no longer reach the host; onClose
        // then falls back to the activity, if there is one.
        mBindMobileListener = null;
    }
}
