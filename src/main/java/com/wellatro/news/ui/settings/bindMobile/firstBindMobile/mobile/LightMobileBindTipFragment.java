/*
 * Shows the prompt that the number is already bound to another account and lets the user give that
 * account up. The texts come from resources with the other account's name filled in. The right
 * button asks the captcha presenter for a code with the confirm flag set to true. When that
 * request returns error code 0, a BindMobileInfo with the same number and image captcha and
 * confirm set to true goes to the tip listener so binding can continue. The presenter is created
 * here rather than injected, and it is destroyed along with the fragment.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.LightMobileBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptchaPresenter;
import com.wellatro.news.util.ResourceUtil;

public class LightMobileBindTipFragment extends LightMobileBindBaseTipFragment implements MobileCaptChaContract.MobileCaptchaView {

    private MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter;

    /**
     * Stores the whole BindMobileInfo as Serializable when it is non-null. requestPosition is
     * always stored, unlike in the step-two factory.
     */
    public static LightMobileBindBaseTipFragment create(BindMobileInfo bindMobileInfo, String requestPosition,
                                                        LightMobileBindBaseTipFragment.OnBindMobileTipListener mOnBindMobileTipListener,
                                                        OnBindMobileFinishListener bindMobileFinishListener) {
        LightMobileBindTipFragment fragment = new LightMobileBindTipFragment();

        Bundle bundle = new Bundle();
        if (bindMobileInfo != null) {
            bundle.putSerializable("bind_mobile_info", bindMobileInfo);
        }
        bundle.putString("startbindfrom", requestPosition);
        fragment.setArguments(bundle);

        fragment.setOnBindMobileTipListener(mOnBindMobileTipListener);
        fragment.setOnBindMobileFinishListener(bindMobileFinishListener);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWidgets();
        // Built after the base setup in super.onViewCreated and passed the inherited
        // requestPosition.
        mobileCaptchaPresenter = new MobileCaptchaPresenter(this,requestPosition);
    }

    private void setWidgets() {
        mBindTip1.setText(ResourceUtil.getString(R.string.mobile_value_binding_account_tip));

        String otherAccount = getOtherAccount();

        mBindAccount.setText(ResourceUtil.getString(R.string.mobile_value_binding_account_name, otherAccount));

        mBindTip2.setText(ResourceUtil.getString(R.string.confirm_abandon_old_account, otherAccount));

        mLeftButton.setText(ResourceUtil.getString(R.string.change_bind_mobile));

        mRightButton.setText(ResourceUtil.getString(R.string.unbind_account));
    }

    @Override
    public void onClickRightButton() {

        if (mobileCaptchaPresenter != null) {
            // Always sends the confirm flag as true, together with the number and image captcha
            // taken from the base class.
            mobileCaptchaPresenter.getMobileCaptcha(getMobileNumber(), getImageCaptcha(), true);
        }
    }

    @Override
    public void getMobileCaptchaStart() {
        showLoadingDialog();
    }

    @Override
    public void getMobileCaptchaFinish(MobileCaptchaResponse captchaResponse) {
        dismissLoadingDialog();

        if (captchaResponse == null) {
            return;
        }

        boolean successNoBinding = captchaResponse.getErrcode() == 0;

        // The toast helper receives the error code and is called for success and failure alike.
        YdNormalLoginUtil.showResendCodeSuccessError(captchaResponse.getErrcode(), captchaResponse.getMessage());

        // Only error code 0 moves on. The new info keeps confirm set to true for the next step.
        if (successNoBinding && mBindMobileTipListener != null) {
            BindMobileInfo mobileInfo = new BindMobileInfo.Builder().imageCaptcha(getImageCaptcha())
                    .mobileNumber(getMobileNumber())
                    .userConfirm(true)
                    .build();
            mBindMobileTipListener.bindTipContinueBindNewMobile(mobileInfo);
        }
    }


    /**
     * Ignored on this screen: neither this callback nor the invalid-input one shows a dialog or
     * any text.
     */
    @Override
    public void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse captchaResponse) {

    }

    @Override
    public void getMobileCaptchaInvalidInput(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Read as BasePresenter to call destroy, then nulled so that a later right-button click
        // does nothing.
        BasePresenter presenter = mobileCaptchaPresenter;
        if (presenter != null) {
            presenter.destroy();
            mobileCaptchaPresenter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the inherited finish listener so it is not called after detach.
        mBindMobileListener = null;
    }
}
