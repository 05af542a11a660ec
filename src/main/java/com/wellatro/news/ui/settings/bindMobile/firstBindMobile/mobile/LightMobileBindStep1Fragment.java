/*
 * Runs the first binding step: the user types a mobile number and an image captcha and asks for an
 * SMS code. onViewCreated reads request_position, builds the Dagger component that injects the
 * image and mobile captcha presenters, wires the views, then loads the first captcha image. That
 * order matters because MobileCaptchaModule needs requestPosition and the captcha callback writes
 * to the views. The presenters report back through the view methods: image results swap the image
 * for a failure reminder, and code requests toggle the spinner and show errors. A successful or
 * already-bound result is packed into BindMobileInfo and handed to OnBindMobileStep1Listener.
 * Closing reports finish(false) to OnBindMobileFinishListener, or finishes the activity directly
 * when no listener is set.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.ImageCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.module.DaggerImageAndMobileCaptchaComponent;
import com.wellatro.news.ui.settings.bindMobile.module.ImageCaptchaModule;
import com.wellatro.news.ui.settings.bindMobile.module.MobileCaptchaModule;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;

import javax.inject.Inject;

public class LightMobileBindStep1Fragment extends BaseFragment implements View.OnClickListener, ImageCaptchaContract.ImageCaptchaView, MobileCaptChaContract.MobileCaptchaView {

    private EditText mMobileEditText;

    private ViewGroup mImageCaptchaLayout;
    private EditText mImageCaptchaEdit;
    private YdNetworkImageView mCaptchaImage;
    private TextView mTxtImgCaptchaRefresh;
    private ViewGroup mMobileLayout;
    private View mClearMobile;
    private View mGetMobileCaptcha;
    private View mCloseButton;
    private TextView mErrorDescribe;
    private View mProgressBarLayout;
    private TextView mImageCaptchaLoadFailedReminder;

    /**
     * The mobile row and the captcha row, passed together to changeUserInputBackground whenever
     * either field gains focus.
     */
    private final View[] userInputLayout = new View[2];

    private String requestPosition;
    /**
     * The captcha text captured at the last code request, copied into BindMobileInfo when the
     * presenter calls back.
     */
    private String mImageCaptchaValue;
    /**
     * The number captured at the last code request; it is also cleared by clearMobile.
     */
    private String mMobileNumber;

    /**
     * Receives the step outcome; onDetach leaves this listener set.
     */
    private OnBindMobileStep1Listener mBindMobileStep1Listener;
    private OnBindMobileFinishListener mBindMobileListener;


    /**
     * Filled during onViewCreated by the component's inject call; null before that, which is why
     * every use is null-checked.
     */
    @Inject
    public ImageCaptchaContract.IImageCaptchaPresenter imageCaptchaPresenter;

    @Inject
    public MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter;

    public void setOnBindMobileStep1Listener(OnBindMobileStep1Listener onBindMobileStep1Listener) {
        this.mBindMobileStep1Listener = onBindMobileStep1Listener;
    }

    public void setOnBindMobileFinishListener(OnBindMobileFinishListener onBindMobileFinishListener) {
        this.mBindMobileListener = onBindMobileFinishListener;
    }


    /**
     * The listeners live on the instance, not in the arguments. A fragment recreated by the system
     * gets back request_position from them, and its listeners from
     * LightMobileBindActivity.onAttachFragment.
     */
    public static LightMobileBindStep1Fragment create(String requestPosition,
                                                      OnBindMobileStep1Listener bindMobileStep1Listener,
                                                      OnBindMobileFinishListener bindMobileListener) {
        LightMobileBindStep1Fragment bindMobileStep1Fragment = new LightMobileBindStep1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("request_position", requestPosition);
        bindMobileStep1Fragment.setArguments(bundle);
        bindMobileStep1Fragment.setOnBindMobileStep1Listener(bindMobileStep1Listener);
        bindMobileStep1Fragment.setOnBindMobileFinishListener(bindMobileListener);
        return bindMobileStep1Fragment;
    }


    /**
     * Implemented by the host activity to choose the next step from the result of the code
     * request.
     */
    public interface OnBindMobileStep1Listener {
        void onMobileStep1BindOtherAccount(BindMobileInfo bindMobileInfo);

        void onMobileStep1Success(BindMobileInfo bindMobileInfo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.light_mobile_bind_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run before the component is built, because MobileCaptchaModule receives
        // requestPosition.
        initDatas();
        DaggerImageAndMobileCaptchaComponent.builder()
                .imageCaptchaModule(new ImageCaptchaModule(this))
                .mobileCaptchaModule(new MobileCaptchaModule(this, requestPosition))
                .build().inject(this);
        initWidgets(view);
        // The first captcha is requested right away, so the image is loading while the user types
        // the number.
        refreshCaptchaImage();
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestPosition = bundle.getString("request_position");
        }
    }


    private void initWidgets(View rootView) {
        // Each clickable view routes to onClick, which dispatches by view id.
        rootView.findViewById(R.id.ImageClose).setOnClickListener(this);
        mMobileLayout = (ViewGroup) rootView.findViewById(R.id.mobile_layout);
        mMobileEditText = (EditText) rootView.findViewById(R.id.mobile_edit);
        mClearMobile = rootView.findViewById(R.id.clear_mobile);
        mClearMobile.setOnClickListener(this);

        mImageCaptchaLayout = (ViewGroup) rootView.findViewById(R.id.captcha_layout);
        mImageCaptchaEdit = (EditText) rootView.findViewById(R.id.edit_captcha);
        mImageCaptchaLoadFailedReminder = (TextView) rootView.findViewById(R.id.captcha_load_failed_reminder);
        mCaptchaImage = (YdNetworkImageView) rootView.findViewById(R.id.captcha_image);
        mTxtImgCaptchaRefresh = (TextView) rootView.findViewById(R.id.tv_captcha_refresh);
        mTxtImgCaptchaRefresh.setOnClickListener(this);

        userInputLayout[0] = mMobileLayout;
        userInputLayout[1] = mImageCaptchaLayout;

        mGetMobileCaptcha = rootView.findViewById(R.id.get_mobile_captcha);
        mGetMobileCaptcha.setOnClickListener(this);
        mProgressBarLayout = rootView.findViewById(R.id.progressBar_layout);
        mErrorDescribe = (TextView) rootView.findViewById(R.id.errorDescribe);
        // INVISIBLE rather than GONE keeps the space reserved, so showing an error later does not
        // shift the layout.
        mErrorDescribe.setVisibility(View.INVISIBLE);
        initUI();
    }

    private void initUI() {
        showProgress(false);
        hideSoftKeyboard();
        // Sets the clear button from any text already in the field before the watcher is attached.
        YdNormalLoginUtil.updateClearButton(mMobileEditText.getText().length(), mClearMobile);

        mMobileEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This receives the text before the edit, while afterTextChanged receives it
                // after, so the final button state follows the new length.
                YdNormalLoginUtil.updateClearButton(s.length(), mClearMobile);
            }

            @Override
            public void afterTextChanged(Editable s) {
                YdNormalLoginUtil.updateClearButton(s.length(), mClearMobile);
            }
        });

        mMobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing either field restyles the whole userInputLayout group around the
                    // focused row.
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mMobileLayout, false);
                }
            }
        });
        mImageCaptchaEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    YdNormalLoginUtil.changeUserInputBackground(userInputLayout, mImageCaptchaLayout, false);
                }
            }
        });
    }


    private void showProgress(boolean show) {
        mProgressBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void hideSoftKeyboard() {
        // Assumes the fragment is attached to an Activity, since getContext is cast to one.
        YdUtil.hideKeyboard(((Activity) getContext()).getWindow().peekDecorView());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ImageClose) {
            onClose();
        } else if (id == R.id.clear_mobile) {
            clearMobile();
        } else if (id == R.id.tv_captcha_refresh) {
            refreshCaptchaImage();
        } else if (id == R.id.get_mobile_captcha) {
            getMobileCaptcha();
        }
    }


    private void onClose() {
        // With a listener, the host activity reports cancel and finishes. Without one, the
        // activity closes with the same animation but no bind state is reported.
        if (mBindMobileListener != null) {
            mBindMobileListener.onBindMobileFinish(false);
        } else {
            if (getActivity() != null) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
            }
        }
    }

    private void clearMobile() {
        // setText(null) empties the field, and the text watcher then hides the clear button based
        // on length 0.
        mMobileEditText.setText(null);
        mMobileNumber = null;
    }

    @Override
    public void refreshImageCaptchaStart() {
        // no need to implement it
    }

    private void refreshCaptchaImage() {
        if (imageCaptchaPresenter != null) {
            imageCaptchaPresenter.OnRefreshImageCaptcha();
        }
    }

    private void getMobileCaptcha() {
        // Both fields are read at tap time, and these copies later feed BindMobileInfo in the
        // finish callbacks.
        mImageCaptchaValue = mImageCaptchaEdit.getText().toString();
        mMobileNumber = mMobileEditText.getText().toString();
        if (mobileCaptchaPresenter != null) {
            mobileCaptchaPresenter.getMobileCaptcha(mMobileNumber, mImageCaptchaValue, false);
        }
    }


    @Override
    public void refreshImageCaptchaFinish(ImageCaptchaResponse imageCaptchaResponse) {
        // A null response leaves the current image and reminder as they are.
        if (imageCaptchaResponse == null) {
            return;
        }
        // Only errcode 0 shows the image; any other code hides it and shows the load-failed
        // reminder instead.
        if (imageCaptchaResponse.getErrcode() == 0) {
            mCaptchaImage.setImageUrl(imageCaptchaResponse.getUrl(), 4, true);
            mCaptchaImage.setVisibility(View.VISIBLE);
            mImageCaptchaLoadFailedReminder.setVisibility(View.GONE);
        } else {
            mCaptchaImage.setVisibility(View.GONE);
            mImageCaptchaLoadFailedReminder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null while the fragment is not attached to a host.
     */
    public Context context() {
        return getContext();
    }

    @Override
    public void getMobileCaptchaStart() {
        // A report is sent on each code request before the spinner appears.
        new Report.Builder(3272).page(111)
                .extraParams("startbindfrom", requestPosition)
                .submit();
        showProgress(true);
    }


    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse mobileCaptchaResponse) {
        boolean successed = false;
        // The spinner is hidden before the null check, so even a null response stops it.
        showProgress(false);
        if (mobileCaptchaResponse == null) {
            return;
        }
        if (mobileCaptchaResponse.getErrcode() == 0) {
            successed = true;
        }
        // On success the message goes through the shared resend helper. On failure it goes to the
        // error label, and an empty message there hides the label instead.
        if (successed) {
            YdNormalLoginUtil.showResendCodeSuccessError(mobileCaptchaResponse.getErrcode(),
                    mobileCaptchaResponse.getMessage());
        } else {
            showErrorHint(mobileCaptchaResponse.getMessage());
        }
        // Only a successful request with a listener set moves on. userConfirm is taken from the
        // server response, not from the user.
        if (successed && mBindMobileStep1Listener != null) {
            BindMobileInfo bindMobileInfo = new BindMobileInfo.Builder()
                    .imageCaptcha(mImageCaptchaValue)
                    .mobileNumber(mMobileNumber)
                    .userConfirm(mobileCaptchaResponse.isUserConfirm())
                    .build();
            mBindMobileStep1Listener.onMobileStep1Success(bindMobileInfo);
        }
    }

    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse mobileCaptchaResponse) {
        showProgress(false);
        // Progress is already hidden, so a null response or empty message just leaves step 1 idle;
        // the message is required because it carries the other account's name.
        if (mobileCaptchaResponse == null || TextUtils.isEmpty(mobileCaptchaResponse.getMessage())) {
            return;
        }
        if (mBindMobileStep1Listener != null) {
            // userConfirm is always false on this path, and the number and captcha come from the
            // fields captured at request time.
            BindMobileInfo bindMobileInfo = new BindMobileInfo.Builder()
                    .imageCaptcha(mImageCaptchaValue)
                    .mobileNumber(mMobileNumber)
                    .userConfirm(false)
                    .otherBindAccName(mobileCaptchaResponse.getMessage())//显示欲绑定的用户名
                    .build();
            mBindMobileStep1Listener.onMobileStep1BindOtherAccount(bindMobileInfo);
        }
    }

    @Override
    public void getMobileCaptchaInvalidInput(String invalidInputHint) {
        // An empty hint hides the error label through showErrorHint.
        showErrorHint(invalidInputHint);
    }

    /**
     * Used by both the failed-response path and the invalid-input path, so both share one label.
     */
    private void showErrorHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            mErrorDescribe.setVisibility(View.INVISIBLE);
        } else {
            mErrorDescribe.setVisibility(View.VISIBLE);
            mErrorDescribe.setText(hint);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the finish listener is cleared; on reattach, the activity's onAttachFragment sets
        // it again.
        mBindMobileListener = null;
    }
}
