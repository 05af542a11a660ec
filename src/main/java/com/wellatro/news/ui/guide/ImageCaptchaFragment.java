/*
 * Shows an image captcha dialog for a mobile number and, once the user types the code, asks the
 * login presenter to send a mobile captcha. setPresenter must run before onCreateView, since the
 * presenter is used there without a null check, and the host activity must implement
 * OnImageCaptchaUI. Arguments supply the number under "lastMobile" and a function type. The
 * presenter reports back through the LoginContract.View methods: a 220 reason reloads the image
 * and clears the input, while success either opens mobile captcha input or closes the dialog.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.response.GetCaptchaResponse;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.SkinApiService;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.YdUtil;

public class ImageCaptchaFragment  extends Fragment implements View.OnClickListener, LoginContract.View {
    private final static String TAG = ImageCaptchaFragment.class.getSimpleName();

    private Activity mContext;
    private String mMobile;

    private EditText mImageCaptchaValue;
    private TextView mCloseImageCaptcha;
    private TextView mConfirmImageCaptcha;
    private TextView mImageCaptchaErrorReminder;

    private LoginContract.Presenter mLoginPresent;

    private View mCaptchaConfirmProgressBarLayout;
    private View mImageCaptchaRefreshLayout;
    private YdNetworkImageView mCaptchaImage;
    private TextView mCaptchaLoadFailedReminder;
    private ProgressBar mRefreshingCaptchaProgressBar;
    /**
     * Set from the "function_type" argument; 1 makes a successful send open mobile captcha input,
     * any other value closes the dialog reporting success.
     */
    public int mCurrentFunctionType = 0;

    public interface OnImageCaptchaUI {
        void onImageCaptchaCloseUI(boolean sendCaptchaSuccess);
        void onShowMobileCaptchaInput();
    }

    private OnImageCaptchaUI mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mMobile = bundle.getString("lastMobile");
            mCurrentFunctionType = bundle.getInt("function_type");
        }
        mContext = getActivity();


        // Throws a NullPointerException if setPresenter has not been called yet.
        mLoginPresent.setPresenterView(this);
        View view = inflater.inflate(R.layout.image_captcha_confirm_layout_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View root) {
        // The skin's primary colour tints the cancel and confirm texts.
        int color = ApiServiceManager.get(SkinApiService.class).getPrimaryColor();

        mCloseImageCaptcha = (TextView) root.findViewById(R.id.cancel_image_captcha);
        mCloseImageCaptcha.setTextColor(color);
        mCloseImageCaptcha.setOnClickListener(this);

        mConfirmImageCaptcha = (TextView) root.findViewById(R.id.confirm_image_captcha);
        mConfirmImageCaptcha.setTextColor(color);
        mConfirmImageCaptcha.setOnClickListener(this);

        mImageCaptchaErrorReminder = (TextView) root.findViewById(R.id.image_captcha_error_reminder);
        // INVISIBLE rather than GONE keeps the reminder's space, so showing it after a 220 failure
        // does not shift the layout.
        mImageCaptchaErrorReminder.setVisibility(View.INVISIBLE);

        mImageCaptchaRefreshLayout = root.findViewById(R.id.image_captcha_refresh_layout);
        mImageCaptchaRefreshLayout.setOnClickListener(this);

        mCaptchaLoadFailedReminder = (TextView) root.findViewById(R.id.captcha_load_failed_reminder);
        mCaptchaImage = (YdNetworkImageView) root.findViewById(R.id.captcha_image);
        mRefreshingCaptchaProgressBar = (ProgressBar) root.findViewById(R.id.refreshing_captcha_progressBar);

        // Focus goes to the input so the keyboard brought up at the end of init types into it.
        mImageCaptchaValue = (EditText) root.findViewById(R.id.image_captcha_value);
        mImageCaptchaValue.requestFocus();

        mCaptchaConfirmProgressBarLayout = root.findViewById(R.id.captcha_confirm_progressBar_layout);
        mCaptchaConfirmProgressBarLayout.setVisibility(View.GONE);

        // Starts the first image fetch, hides the confirm progress and brings up the keyboard, in
        // that order.
        refreshCaptchaImage();
        showProgressEnableLoginButton(false);
        showSoftKeyboard();
    }


    /**
     * The refresh control is disabled and the spinner shown while a fetch runs, and onFinish
     * restores both; captchas are requested by device id.
     */
    private void refreshCaptchaImage() {
        mRefreshingCaptchaProgressBar.setVisibility(View.VISIBLE);
        mImageCaptchaRefreshLayout.setEnabled(false);
        ApiGenerator.createApi(AccountApi.class)
                .getCaptcha(DeviceInfoUtil.getDeviceId())
                .compose(ApiDispatcher.<GetCaptchaResponse>applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribe(new ApiListenerWrapper<GetCaptchaResponse>() {
                    @Override
                    public void onFinish() {
                        mRefreshingCaptchaProgressBar.setVisibility(View.GONE);
                        mImageCaptchaRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(GetCaptchaResponse response) {
                        mCaptchaImage.setImageUrl(response.image, 4, true);
                        mCaptchaImage.setVisibility(View.VISIBLE);
                        mCaptchaLoadFailedReminder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // a 220 error means the captcha must be fetched again
                        if (NetworkExceptionHelper.getErrorCode(e) == 220) {
                            refreshCaptchaImage();
                        } else {
                            // Any other failure hides the old image and shows the load-failed text
                            // in its place.
                            mCaptchaImage.setVisibility(View.GONE);
                            mCaptchaLoadFailedReminder.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void hideSoftKeyboard() {
        // hide soft keyboard
        final Window window = mContext.getWindow();
        YdUtil.hideKeyboard(window.peekDecorView());
    }

    private void showSoftKeyboard() {
        YdUtil.toggleKeyboard();
    }

    /**
     * Reports false to the host, meaning no mobile captcha was sent.
     */
    public void onCloseUI() {
        hideSoftKeyboard();

        if (null != mCallback) {
            mCallback.onImageCaptchaCloseUI(false);
        }
    }


    /**
     * Called when the entered code was rejected: fetches a new image, shows the error text, hides
     * progress, clears the input and shakes it.
     */
    public void refreshInformation() {
        refreshCaptchaImage();
        mImageCaptchaErrorReminder.setVisibility(View.VISIBLE);
        mCaptchaConfirmProgressBarLayout.setVisibility(View.GONE);
        mImageCaptchaValue.setText(null);
        shakeEdtCaptcha();
    }


    private void shakeEdtCaptcha() {
        // Moves the input 20 pixels left and back; with 3 reverse repeats it runs four 100 ms
        // passes, left, back, left, back, about 400 ms in all.
        TranslateAnimation ta = new TranslateAnimation(0, -20, 0, 0);
        ta.setInterpolator(new OvershootInterpolator());
        ta.setDuration(100);
        ta.setRepeatCount(3);
        ta.setRepeatMode(Animation.REVERSE);

        mImageCaptchaValue.startAnimation(ta);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_image_captcha) {
            onCloseUI();
        } else if (id == R.id.confirm_image_captcha) {
            onConfirmImageCaptcha();
        } else if (id == R.id.image_captcha_refresh_layout) {
            refreshCaptchaImage();
        }
    }


    private void onConfirmImageCaptcha() {
        // Empty input only shows a prompt; nothing is sent and progress stays hidden.
        if (TextUtils.isEmpty(mImageCaptchaValue.getText())) {
            CustomizedToastUtil.showPrompt("请先输入图片验证码", false);
        } else {
            showProgressEnableLoginButton(true);
            // The typed code is passed with the mobile number from the arguments, which is null if
            // no arguments were set.
            mLoginPresent.onGetMobileCaptcha(mImageCaptchaValue.getText().toString(), mMobile);
            mCaptchaConfirmProgressBarLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mLoginPresent = presenter;
        mLoginPresent.setPresenterView(this);

    }


    @Override
    public void showProgressEnableLoginButton(boolean showProgress) {
        if (showProgress) {
            mCaptchaConfirmProgressBarLayout.setVisibility(View.VISIBLE);
        } else {
            mCaptchaConfirmProgressBarLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleLoginFinish() {
    }

    @Override
    public void handleLoginFailed(LoginResponse errorInfo) {
        YdNormalLoginUtil.showLoginFailedToast(errorInfo);
    }

    @Override
    public void handleGetMobileCaptchaSuccess(int reason, String message) {
        // Progress is hidden and the message shown before routing on mCurrentFunctionType; the
        // callback may already be null after onDestroy.
        showProgressEnableLoginButton(false);
        YdNormalLoginUtil.showResendCodeSuccessError(reason, message);
        if (mCurrentFunctionType == 1) {
            if (mCallback != null) {
                mCallback.onShowMobileCaptchaInput();
            }
        } else {
            if (null != mCallback) {
                mCallback.onImageCaptchaCloseUI(true);
            }
        }

    }

    @Override
    public void handleGetMobileCaptchaFail(int reason, String errText, String imageCaptchaValue) {
        showProgressEnableLoginButton(false);
        // Reason 220 reloads the image and resets the input via refreshInformation instead of
        // showing errText; other reasons show errText.
        if (reason == 220) {
            refreshInformation();
        } else {
            YdNormalLoginUtil.showResendCodeSuccessError(reason, errText);
        }

    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void loginStart() {
    }





    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException at attach if the host activity does not implement
        // OnImageCaptchaUI.
        mCallback = (OnImageCaptchaUI) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so results arriving after destruction skip the host callbacks, which are
        // null-checked before use.
        mCallback = null;
    }
}
