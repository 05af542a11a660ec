/*
 * Runs the first screen of changing a bound mobile number. The user enters the current number, the
 * new number and an image captcha, and Next asks the mobile-captcha presenter for an SMS code.
 * Dagger injects both presenters in onCreateView before the views are built, and the view methods
 * at the bottom are where those presenters report back. Text watchers keep the Next button's look
 * in step with the three inputs, and focus listeners highlight the active row. On a successful SMS
 * request, the values captured when Next was tapped go to the listener passed to create, inside a
 * ChangeBindMobileInfo.
 */
package com.wellatro.news.ui.settings.bindMobile.changeBindMobile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.bindMobile.Bean.ChangeBindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.ImageCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.module.DaggerImageAndMobileCaptchaComponent;
import com.wellatro.news.ui.settings.bindMobile.module.ImageCaptchaModule;
import com.wellatro.news.ui.settings.bindMobile.module.MobileCaptchaModule;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.YdUtil;

import javax.inject.Inject;

/**
 * Both captcha modules receive this instance as their view, so presenter results arrive through
 * the contract methods implemented below rather than through return values.
 */
public class ChangeBindMobileStep1Fragment extends BaseFragment implements View.OnClickListener,
        ImageCaptchaContract.ImageCaptchaView,
        MobileCaptChaContract.MobileCaptchaView {
    private static final String TAG = ChangeBindMobileStep1Fragment.class.getSimpleName();

    private View mOldBindMobileLayout;
    private View mNewBindMobileLayout;
    private View mCaptchaLayout;
    /**
     * Holds the input rows in the order old number, new number, captcha; changeUserInputBackground
     * receives the whole array plus the row that should look focused.
     */
    private final View[] userInputLayout = new View[3];

    private EditText mOldBindMobileEdt;
    private EditText mNewBindMobileEdt;
    private View mOldClearBindMobile;
    private View mNewClearBindMobile;
    private EditText mCaptchaEdit;

    private YdNetworkImageView mCaptchaImage;
    private TextView mCaptchaLoadFailedReminder;
    private Button mNextButton;
    private TextView mTip;

    private ImageView mImgCaptchaRefresh;
    /**
     * Set only through create or the setter and cleared in onDestroy; getMobileCaptchaFinish
     * checks it for null before handing on a result.
     */
    private OnChangeBindMobileStep1Listener onChangeBindMobileStep1Listener;

    /**
     * Snapshot of the inputs taken in bindNextStep; the success callback and the confirm-and-retry
     * dialog reuse these instead of rereading the fields, so edits made while a request runs do
     * not change what is sent or passed on.
     */
    private String mOldMobileValue;
    private String mNewMobileValue;
    private String mImageCaptchaValue;
    private TextView mTvCaptchaRefresh;

    private View mProgressBarLayout;

    public void setOnChangeBindMobileStep1Listener(OnChangeBindMobileStep1Listener listener) {
        this.onChangeBindMobileStep1Listener = listener;
    }

    /**
     * The arguments bundle stays empty; the listener is kept in a field, not in the bundle.
     */
    public static ChangeBindMobileStep1Fragment create(OnChangeBindMobileStep1Listener listener) {
        ChangeBindMobileStep1Fragment fragment = new ChangeBindMobileStep1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setOnChangeBindMobileStep1Listener(listener);
        return fragment;
    }

    /**
     * Public so the members injector can assign it directly.
     */
    @Inject
    public ImageCaptchaContract.IImageCaptchaPresenter imageCaptchaPresenter;
    @Inject
    public MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come before initWidget, because initWidget calls refreshCaptchaImage,
        // which uses imageCaptchaPresenter at once.
        DaggerImageAndMobileCaptchaComponent.builder()
                .imageCaptchaModule(new ImageCaptchaModule(this))
                .mobileCaptchaModule(new MobileCaptchaModule(this, null))
                .build()
                .inject(this);

        View view = inflater.inflate(R.layout.change_bind_mobile_step1, container, false);
        initWidget(view);
        return view;
    }

    private void initWidget(View rootView) {
        //old Bind Number
        mOldBindMobileLayout = rootView.findViewById(R.id.old_bind_mobile_layout);
        mOldBindMobileEdt = (EditText) rootView.findViewById(R.id.old_edt_bind_mobile);
        mOldClearBindMobile = rootView.findViewById(R.id.old_clear_bind_mobile);
        mOldClearBindMobile.setOnClickListener(this);
        //new Bind Number
        mNewBindMobileLayout = rootView.findViewById(R.id.new_bind_mobile_layout);
        mNewBindMobileEdt = (EditText) rootView.findViewById(R.id.new_edt_bind_mobile);
        mNewClearBindMobile = rootView.findViewById(R.id.new_clear_bind_mobile);
        mNewClearBindMobile.setOnClickListener(this);

        //Captcha
        mCaptchaLayout = rootView.findViewById(R.id.captcha_layout);
        mCaptchaImage = (YdNetworkImageView) rootView.findViewById(R.id.captcha_image);
        mCaptchaLoadFailedReminder = (TextView) rootView.findViewById(R.id.captcha_load_failed_reminder);
        mTvCaptchaRefresh = (TextView) rootView.findViewById(R.id.tv_captcha_refresh);
        mTvCaptchaRefresh.setOnClickListener(this);
        mCaptchaEdit = (EditText) rootView.findViewById(R.id.edit_captcha);
        mImgCaptchaRefresh = (ImageView) rootView.findViewById(R.id.img_captcha_refresh);
        mImgCaptchaRefresh.setOnClickListener(this);
        // Requests the first image captcha during setup; the presenter answers through
        // refreshImageCaptchaStart and refreshImageCaptchaFinish, which use mImgCaptchaRefresh and
        // the captcha views found just above.
        refreshCaptchaImage();

        // This order matches the rows the focus listeners in initUI pass as the highlighted one.
        userInputLayout[0] = mOldBindMobileLayout;
        userInputLayout[1] = mNewBindMobileLayout;
        userInputLayout[2] = mCaptchaLayout;

        mNextButton = (Button) rootView.findViewById(R.id.btnNext);
        mNextButton.setOnClickListener(this);

        mProgressBarLayout = rootView.findViewById(R.id.progressBar_layout);
        // Progress stays hidden until getMobileCaptchaStart shows it for an SMS request.
        showProgress(false);

        hideSoftKeyboard();

        mTip = (TextView) rootView.findViewById(R.id.tip_info);

        // Runs last because it uses mTip and the other views found above.
        initUI();
    }


    private void initUI() {
        mTip.setText(getResources().getText(R.string.tip_change));
        mOldBindMobileLayout.setVisibility(View.VISIBLE);
        mOldBindMobileEdt.setHint(R.string.old_mobile_hint);
        mNewBindMobileEdt.setHint(R.string.new_mobile_hint);

        // Brings the clear buttons in line with the fields' starting lengths before any typing.
        YdNormalLoginUtil.updateClearButton(mNewBindMobileEdt.getText().length(), mNewClearBindMobile);

        YdNormalLoginUtil.updateClearButton(mNewBindMobileEdt.getText().length(), mNewClearBindMobile);
        YdNormalLoginUtil.updateClearButton(mOldBindMobileEdt.getText().length(), mOldClearBindMobile);

        // Every watcher calls changeNextButton both before and after an edit; only the
        // afterTextChanged call sees the new text, so that call settles the button's final state.
        mOldBindMobileEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeNextButton();
                YdNormalLoginUtil.updateClearButton(mOldBindMobileEdt.getText().length(), mOldClearBindMobile);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButton();
                YdNormalLoginUtil.updateClearButton(mOldBindMobileEdt.getText().length(), mOldClearBindMobile);

            }
        });
        mCaptchaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeNextButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButton();

            }
        });
        // Called once with null before any row has focus; afterwards each focus listener passes
        // the row that gains focus.
        YdNormalLoginUtil.changeUserInputBackground(userInputLayout, null);
        mNewBindMobileEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeNextButton();
                YdNormalLoginUtil.updateClearButton(s.length(), mNewClearBindMobile);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButton();
                YdNormalLoginUtil.updateClearButton(s.length(), mNewClearBindMobile);
            }
        });
        mOldBindMobileEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus updates the backgrounds; the row that loses focus is restyled
                // when the next row's listener passes the whole array again.
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mOldBindMobileLayout);
                }
            }
        });
        mNewBindMobileEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mNewBindMobileLayout);
                }

            }
        });

        mCaptchaEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mCaptchaLayout);
                }
            }
        });
        YdNormalLoginUtil.clearEditTextFocus(mOldBindMobileLayout, mOldBindMobileEdt);
        YdNormalLoginUtil.clearEditTextFocus(mNewBindMobileLayout, mNewBindMobileEdt);
        // All fields start empty, so this first call gives Next its inactive look.
        changeNextButton();
    }

    /**
     * Both numbers must pass isPhoneNumberValid and the captcha must be non-empty; for example,
     * two valid numbers with an empty captcha choose the false branch. onClick does not consult
     * this state before calling bindNextStep.
     */
    private void changeNextButton() {
        String oldNumber = mOldBindMobileEdt.getText().toString();
        String newNumber = mNewBindMobileEdt.getText().toString();
        int captchaCount = mCaptchaEdit.getText().length();
        if (YdNormalLoginUtil.isPhoneNumberValid(oldNumber) &&
                YdNormalLoginUtil.isPhoneNumberValid(newNumber) &&
                captchaCount != 0) {
            YdNormalLoginUtil.changeButtonBg(mNextButton, true);
        } else {
            YdNormalLoginUtil.changeButtonBg(mNextButton, false);
        }
    }

    private void showProgress(boolean show) {
        mProgressBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            bindNextStep();
        } else if (id == R.id.tv_captcha_refresh || id == R.id.img_captcha_refresh) {
            // 图形验证码刷新
            refreshCaptchaImage();
        } else if (id == R.id.old_clear_bind_mobile) {
            // Clearing the text fires the field's watcher, which recomputes Next and this clear
            // button; the saved snapshot is dropped as well.
            mOldBindMobileEdt.setText(null);
            mOldMobileValue = null;

        } else if (id == R.id.new_clear_bind_mobile) {
            mNewBindMobileEdt.setText(null);
            mNewMobileValue = null;

        }
    }

    /**
     * The presenter reports through refreshImageCaptchaStart and refreshImageCaptchaFinish, which
     * drive the spinner and the image.
     */
    private void refreshCaptchaImage() {
        imageCaptchaPresenter.OnRefreshImageCaptcha();
    }

    private void bindNextStep() {
        // Captures all three values at tap time for later callbacks. The last argument is false
        // here; the dialog in getMobileCaptchaBindOtherAccount resends the same values with true.
        mOldMobileValue = mOldBindMobileEdt.getText().toString();
        mNewMobileValue = mNewBindMobileEdt.getText().toString();
        mImageCaptchaValue = mCaptchaEdit.getText().toString();
        getMobileCaptchaPresenter.getMobileCaptcha(mOldMobileValue, mNewMobileValue,
                mImageCaptchaValue, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != onChangeBindMobileStep1Listener) {
            onChangeBindMobileStep1Listener = null;
        }
        // Also runs from initWidget and getMobileCaptchaStart, so the keyboard is dismissed at
        // setup, when a request starts and on teardown.
        hideSoftKeyboard();
    }

    private void hideSoftKeyboard() {
        // Casts the context to Activity, so the fragment must be attached to an Activity whenever
        // this runs.
        YdUtil.hideKeyboard(((Activity) getContext()).getWindow().peekDecorView());
    }

    @Override
    public void refreshImageCaptchaFinish(ImageCaptchaResponse response) {
        // The spinner started in refreshImageCaptchaStart stops even when the response is null.
        mImgCaptchaRefresh.clearAnimation();
        if (response == null) {
            return;
        }
        // Error code 0 loads the returned URL and hides the failure text; any other code hides the
        // image and shows the failure text instead.
        if (response.getErrcode() == 0) {
            mCaptchaImage.setImageUrl(response.getUrl(), 4, true);
            mCaptchaImage.setVisibility(View.VISIBLE);
            mCaptchaLoadFailedReminder.setVisibility(View.GONE);
        } else {
            mCaptchaImage.setVisibility(View.GONE);
            mCaptchaLoadFailedReminder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the fragment's context, which is null while the fragment is not attached.
     */
    public Context context() {
        return getContext();
    }

    @Override
    public void refreshImageCaptchaStart() {
        // Clearing first restarts the spin cleanly if a new refresh begins while the icon is still
        // turning. Each cycle lasts 500 ms and repeats without end until refreshImageCaptchaFinish
        // clears it.
        mImgCaptchaRefresh.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cw_360);
        anim.setFillAfter(false);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        mImgCaptchaRefresh.startAnimation(anim);
    }

    @Override
    public void getMobileCaptchaStart() {
        // Shows the progress overlay and hides the keyboard while the SMS request runs.
        showProgress(true);
        hideSoftKeyboard();
    }

    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse response) {
        // Progress is hidden before the null check, so a null response still removes the overlay.
        showProgress(false);
        if (response == null) {
            return;
        }
        // The message is shown for both outcomes through showResendCodeSuccessError. Only error
        // code 0 with a listener still set moves on. For example, code 0 builds the info from the
        // snapshot taken in bindNextStep plus the response's isUserConfirm flag.
        boolean success = (response.getErrcode() == 0);
        YdNormalLoginUtil.showResendCodeSuccessError(response.getErrcode(), response.getMessage());
        if (success && null != onChangeBindMobileStep1Listener) {
            ChangeBindMobileInfo info = new ChangeBindMobileInfo.Builder()
                    .newMobileNumber(mNewMobileValue)
                    .oldMobileNumber(mOldMobileValue)
                    .imageCaptcha(mImageCaptchaValue)
                    .userConfirm(response.isUserConfirm())
                    .build();
            onChangeBindMobileStep1Listener.onChangeBindMobileStep1Success(info);
        }
    }

    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse response) {
        showProgress(false);
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            BindMobileUtils.showDefaultTipDialog(getContext(), response.getMessage(),
                    new BindMobileUtils.OnConfirmBindMobile() {
                        @Override
                        public void onConfirmBindMobile() {
                            if (getMobileCaptchaPresenter != null) {
                                getMobileCaptchaPresenter.getMobileCaptcha(mOldMobileValue, mNewMobileValue, mImageCaptchaValue, true);
                            }
                        }
                    });
        }
    }

    @Override
    public void getMobileCaptchaInvalidInput(String errorMessage) {
        // Shows the presenter's message as a prompt; no input field is changed or highlighted.
        CustomizedToastUtil.showPrompt(errorMessage, false);
    }


    /**
     * Implemented by the host to receive the collected numbers and captcha once the SMS request
     * succeeds.
     */
    public interface OnChangeBindMobileStep1Listener {
        void onChangeBindMobileStep1Success(ChangeBindMobileInfo info);
    }

}
