/*
 * Collects the phone number and the image captcha, then asks the server to send an SMS code,
 * forming step 1 of mobile binding. onCreateView injects two presenters through Dagger before
 * building the views, because initWidget already requests the first captcha image. The image
 * presenter drives refreshImageCaptchaStart and refreshImageCaptchaFinish, which spin the refresh
 * icon and show either the image or a failure notice. The Next button sends the number and captcha
 * to the mobile presenter, which answers through the getMobileCaptcha* callbacks. On success the
 * fragment builds a BindMobileInfo for the listener; if the number belongs to another account, it
 * resends with the flag set to true after the user confirms. The listener must be set through
 * setGetBindMobileListener, or a successful response changes nothing.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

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
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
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

public class MobileBindStep1Fragment extends BaseFragment implements View.OnClickListener, ImageCaptchaContract.ImageCaptchaView,
        MobileCaptChaContract.MobileCaptchaView {

    /**
     * Argument key. Its value selects the real-name tip or the plain bind tip in initUI.
     */
    public final static String NEED_REAL_NAME = "need_real_name";

    private EditText mCaptchaEdit;

    private ImageView mImgCaptchaRefresh;

    private TextView mTxtImgCaptchaRefresh;

    private EditText mBindMobileEdt;

    private View mClearBindMobile;

    private View mCaptchaLayout;

    private View mBindMobileLayout;

    private OnBindMobileStep1Listener mBindMobileStep1Listener;

    private YdNetworkImageView mCaptchaImage;

    private TextView mImageCaptchaLoadFailedReminder;

    private TextView mTip;

    private Button mNextButton;

    private View mProgressBarLayout;

    /**
     * Index 0 is the phone layout and index 1 the captcha layout. The whole array goes to
     * changeUserInputBackground along with whichever layout gained focus.
     */
    private final View[] userInputLayout = new View[2];

    /**
     * Captured when Next is pressed and reused for the confirm-and-resend path and for
     * BindMobileInfo. Edits made after pressing Next do not change what is sent or passed on.
     */
    private String mMobileNumber;

    private String mImageCaptchaValue;

    private boolean mNeedRealName;

    private static final String TAG = MobileBindStep1Fragment.class.getSimpleName();

    /**
     * Public so the generated injector can assign it directly. Both presenters are set in
     * onCreateView before initWidget runs; the null checks cover calls made without injection.
     */
    @Inject
    public ImageCaptchaContract.IImageCaptchaPresenter getImageCaptchaPresenter;

    @Inject
    public MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter;

    public void setGetBindMobileListener(OnBindMobileStep1Listener listener) {
        mBindMobileStep1Listener = listener;
    }

    /**
     * Kept in the arguments Bundle, so the flag survives fragment recreation, which a plain field
     * would not.
     */
    public static MobileBindStep1Fragment create(boolean needRealName) {
        MobileBindStep1Fragment fragment = new MobileBindStep1Fragment();
        Bundle args = new Bundle();
        args.putBoolean(NEED_REAL_NAME, needRealName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args != null) {
            mNeedRealName = args.getBoolean(NEED_REAL_NAME);
        }

        // Must run before initWidget, because refreshCaptchaImage there needs
        // getImageCaptchaPresenter. Without injection first, the first captcha would not load.
        DaggerImageAndMobileCaptchaComponent.builder()
                .imageCaptchaModule(new ImageCaptchaModule(this))
                .mobileCaptchaModule(new MobileCaptchaModule(this, null))
                .build().inject(this);

        View rootView = inflater.inflate(R.layout.mobile_bind_step1, container, false);
        initWidget(rootView);
        return rootView;
    }

    private void initWidget(View rootView) {
        mBindMobileLayout = rootView.findViewById(R.id.new_bind_mobile_layout);
        mBindMobileEdt = rootView.findViewById(R.id.new_edt_bind_mobile);
        mClearBindMobile = rootView.findViewById(R.id.new_clear_bind_mobile);
        mClearBindMobile.setOnClickListener(this);

        mCaptchaLayout = rootView.findViewById(R.id.captcha_layout);
        mCaptchaImage = rootView.findViewById(R.id.captcha_image);
        mImageCaptchaLoadFailedReminder = rootView.findViewById(R.id.captcha_load_failed_reminder);


        mTxtImgCaptchaRefresh = rootView.findViewById(R.id.tv_captcha_refresh);
        mTxtImgCaptchaRefresh.setOnClickListener(this);

        mCaptchaEdit = rootView.findViewById(R.id.edit_captcha);
        mImgCaptchaRefresh = rootView.findViewById(R.id.img_captcha_refresh);
        mImgCaptchaRefresh.setOnClickListener(this);
        // Starts loading the first captcha image while the views are being built.
        refreshCaptchaImage();

        // Filled before initUI, which passes this array to changeUserInputBackground.
        userInputLayout[0] = mBindMobileLayout;
        userInputLayout[1] = mCaptchaLayout;

        mNextButton = rootView.findViewById(R.id.btnNext);
        mNextButton.setOnClickListener(this);

        mProgressBarLayout = rootView.findViewById(R.id.progressBar_layout);
        showProgress(false);

        hideSoftKeyboard();
        mTip = rootView.findViewById(R.id.tip_info);
        initUI();
    }


    private void showProgress(boolean show) {
        mProgressBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Casts the host context to Activity to reach its window's decor view for hiding the keyboard.
     */
    private void hideSoftKeyboard() {
        YdUtil.hideKeyboard(((Activity) getContext()).getWindow().peekDecorView());
    }

    private void initUI() {
        if(mNeedRealName) {
            mTip.setText(getResources().getText(R.string.tip_need_real_name));
        } else {
            mTip.setText(getResources().getText(R.string.tip_bind));
        }
        mBindMobileEdt.setHint(R.string.old_mobile_hint);
        // Sets the clear button for the initial text length; the watcher below keeps it current.
        YdNormalLoginUtil.updateClearButton(mBindMobileEdt.getText().length(), mClearBindMobile);
        // Re-evaluates the Next button on each captcha edit, so it reflects the current captcha
        // length.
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

        // Called with no focused layout before any field takes focus. The focus listeners below
        // pass the layout of the field that gains it.
        YdNormalLoginUtil.changeUserInputBackground(userInputLayout, null);
        mBindMobileEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changeNextButton();
                YdNormalLoginUtil.updateClearButton(s.length(), mClearBindMobile);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButton();
                YdNormalLoginUtil.updateClearButton(s.length(), mClearBindMobile);
            }
        });
        mBindMobileEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mBindMobileLayout);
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
        YdNormalLoginUtil.clearEditTextFocus(mBindMobileLayout, mBindMobileEdt);
        changeNextButton();
    }

    /**
     * Next looks enabled only if the phone passes isPhoneNumberValid and the captcha has at least
     * one character. For example, a valid number with an empty captcha gives the disabled look.
     * Only the background changes here; the click listener stays attached.
     */
    private void changeNextButton() {
        String phone = mBindMobileEdt.getText().toString();
        int captcha = mCaptchaEdit.getText().length();
        if (!YdNormalLoginUtil.isPhoneNumberValid(phone) || captcha == 0) {
            YdNormalLoginUtil.changeButtonBg(mNextButton, false);
        } else {
            YdNormalLoginUtil.changeButtonBg(mNextButton, true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_captcha_refresh || id == R.id.img_captcha_refresh) {
            refreshCaptchaImage();
        } else if(id == R.id.btnNext) {
            bindNextStep();
        } else if(id == R.id.new_clear_bind_mobile) {
            // Clearing the text also fires the phone watcher, which updates the clear button and
            // Next. The stored number is cleared as well.
            mBindMobileEdt.setText(null);
            mMobileNumber = null;
        }
    }


    private void refreshCaptchaImage() {
        if(getImageCaptchaPresenter != null) {
            getImageCaptchaPresenter.OnRefreshImageCaptcha();
        }
    }


    /**
     * Snapshots both inputs for later callbacks. The false flag marks the first request; the
     * confirm dialog in getMobileCaptchaBindOtherAccount repeats the call with true.
     */
    private void bindNextStep() {
        mImageCaptchaValue = mCaptchaEdit.getText().toString();
        mMobileNumber = mBindMobileEdt.getText().toString();
        if(getMobileCaptchaPresenter != null) {
            getMobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptchaValue, false);
        }
    }


    /**
     * Stops the refresh icon's infinite rotation and drops the listener, so a late success
     * response cannot move the activity to step 2. Then it destroys both presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mImgCaptchaRefresh.clearAnimation();
        hideSoftKeyboard();
        showProgress(false);
        if(mBindMobileStep1Listener != null) {
            mBindMobileStep1Listener = null;
        }
        if(getMobileCaptchaPresenter != null) {
            getMobileCaptchaPresenter.destroy();
        }
        if(getImageCaptchaPresenter != null) {
            getImageCaptchaPresenter.destroy();
        }
    }

    /**
     * Spins the refresh icon at one turn per 500 ms with no end; refreshImageCaptchaFinish and
     * onDestroy stop it.
     */
    @Override
    public void refreshImageCaptchaStart() {
        mImgCaptchaRefresh.clearAnimation();
        Animation rateAnimation =
                AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cw_360);
        rateAnimation.setFillAfter(false);
        rateAnimation.setDuration(500);
        rateAnimation.setInterpolator(new LinearInterpolator());
        rateAnimation.setRepeatCount(Animation.INFINITE);
        mImgCaptchaRefresh.startAnimation(rateAnimation);
    }

    /**
     * The spin stops for any response. A null response leaves the image and the notice as they
     * were; errcode 0 shows the image, and any other code shows the load-failed notice.
     */
    @Override
    public void refreshImageCaptchaFinish(ImageCaptchaResponse response) {
        mImgCaptchaRefresh.clearAnimation();

        if(response == null) {
            return;
        }
        if(response.getErrcode() == 0) {
            mCaptchaImage.setImageUrl(response.getUrl(), 4, true);
            mCaptchaImage.setVisibility(View.VISIBLE);
            mImageCaptchaLoadFailedReminder.setVisibility(View.GONE);
        } else {
            mCaptchaImage.setVisibility(View.GONE);
            mImageCaptchaLoadFailedReminder.setVisibility(View.VISIBLE);
        }
    }


    public Context context() {
        return getContext();
    }

    /**
     * Shows the progress overlay while the SMS request runs; getMobileCaptchaFinish and
     * getMobileCaptchaBindOtherAccount hide it.
     */
    @Override
    public void getMobileCaptchaStart() {
        showProgress(true);
        hideSoftKeyboard();
    }

    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse response) {
        showProgress(false);
        if (response == null) {
            return;
        }
        // Shows a message for every non-null response, success or error, before the errcode check.
        YdNormalLoginUtil.showResendCodeSuccessError(response.getErrcode(), response.getMessage());
        if (response.getErrcode() == 0) {
            if(mBindMobileStep1Listener != null) {
                // userConfirm comes from the server response; the number and captcha are the
                // values snapshotted in bindNextStep.
                BindMobileInfo bindMobileInfo = new BindMobileInfo.Builder().imageCaptcha(mImageCaptchaValue)
                        .mobileNumber(mMobileNumber)
                        .userConfirm(response.isUserConfirm())
                        .build();
                mBindMobileStep1Listener.onBindMobileStep1Success(bindMobileInfo);
            }

        }
    }

    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse response) {
        showProgress(false);
        // Without a message there is nothing to ask the user, so the flow stops here with progress
        // hidden.
        if(response == null || TextUtils.isEmpty(response.getMessage())) {
            return;
        }
        BindMobileUtils.showDefaultTipDialog(getContext(), response.getMessage(), new BindMobileUtils.OnConfirmBindMobile() {
            @Override
            public void onConfirmBindMobile() {
                if(getMobileCaptchaPresenter != null) {
                    // Repeats the request with the same snapshotted inputs and the flag set to
                    // true.
                    getMobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptchaValue, true);
                }
            }
        });
    }

    @Override
    public void getMobileCaptchaInvalidInput(String errMsg) {
        CustomizedToastUtil.showPrompt(errMsg, false);
    }


    /**
     * Implemented by MobileBindActivity, which moves to step 2 when this is called.
     */
    public interface OnBindMobileStep1Listener {
        void onBindMobileStep1Success(BindMobileInfo bindMobileInfo);
    }


}
