/*
 * Second tip of the conflict flow: it asks the user to confirm giving up the old account and
 * binding the number. The right button runs the verification through MobileBindVerifyPresenter,
 * which answers through the MobileBindVerifyView callbacks below. A finished verification shows a
 * success or failure toast and passes the result to the finish listener; in LightJGBindActivity
 * that closes the flow. The left button goes back through the inherited tip listener. The
 * presenter exists only between onViewCreated and onDestroy.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.jg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.LightBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.LightMobileBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyPresenter;
import com.wellatro.news.util.ResourceUtil;

/**
 * 绑定手机轻量化绑定手机时，手机号已存在其他账号
 * 此流程包含两个弹窗：
 * -1.第一个弹窗：绑定手机已经存在其他账号，是否换绑现有账号
 * -2.第二个弹窗：待绑定手机已存在账号，确认换绑
 * 此为第二个弹窗
 */

public class LightJGBindTip2Fragment extends LightMobileBindBaseTipFragment implements MobileBindVerifyContract.MobileBindVerifyView {

    /**
     * Null before onViewCreated and after onDestroy; onClickRightButton relies on the view having
     * been created.
     */
    private MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter;


    public static LightBindBaseTipFragment create(BindMobileInfo mobileInfo, String requestPosition, OnBindMobileTipListener mobileTipListener, OnBindMobileFinishListener bindFinishListener) {
        LightJGBindTip2Fragment fragment = new LightJGBindTip2Fragment();
        Bundle bundle = new Bundle();
        if (mobileInfo != null) {
            bundle.putSerializable("bind_mobile_info", mobileInfo);
        }
        bundle.putString("startbindfrom", requestPosition);
        fragment.setArguments(bundle);
        fragment.setOnBindMobileTipListener(mobileTipListener);
        fragment.setOnBindMobileFinishListener(bindFinishListener);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWidgets();
        // Created after super.onViewCreated so that requestPosition has already been loaded from
        // the arguments.
        mobileBindPresenter = new MobileBindVerifyPresenter(this, requestPosition);
    }

    private void setWidgets() {

        mBindTip1.setText(ResourceUtil.getString(R.string.confirm_abandon_old_account_1));
        String otherBindGuide = getOtherAccount();
        mBindAccount.setText(ResourceUtil.getString(R.string.mobile_value_binding_account_name, otherBindGuide));
        mBindTip2.setText(ResourceUtil.getString(R.string.confirm_abandon_old_account_2));

        mLeftButton.setText(ResourceUtil.getString(R.string.cancle_mobile_bind));
        mRightButton.setText(ResourceUtil.getString(R.string.bind_mobile));
    }

    @Override
    public void onClickRightButton() {
        String bindMobileNumber;
        boolean isJGBind = true;

        // "" when no info was supplied; the presenter receives it unchanged.
        bindMobileNumber = getMobileNumber();
        mobileBindPresenter.JGBindMobileVerify(bindMobileNumber, isJGBind);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mobileBindPresenter != null) {
            mobileBindPresenter.destroy();
            // Nulling the presenter after destroy keeps a destroyed presenter from being reused.
            mobileBindPresenter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Same as the first tip: a detached tip cannot report a result, and onAttachFragment
        // restores the listener on reattach.
        mBindMobileListener = null;
    }

    @Override
    public void bindMobileVerifyStart() {
        showLoadingDialog();
    }

    @Override
    public void bindMobileVerifyFinish(MobileBindVerifyResponse response) {
        dismissLoadingDialog();
        // A null response hides the loading dialog but leaves the tip open with no result
        // reported.
        if(response == null) return;

        // Only errcode 0 counts as success. Any other code is reported as false, which
        // LightJGBindActivity turns into onBindCancel before closing.
        boolean isBindSuccess = response.getErrcode() == 0 ;
        if (isBindSuccess) {
            BindMobileUtils.showBindMobileSuccessToast(response);
        } else {
            BindMobileUtils.showBindMobileFailedToast(response);
        }

        if (mBindMobileListener != null) {
            mBindMobileListener.onBindMobileFinish(isBindSuccess);
        }
    }

    @Override
    public void bindMobileVerify246Error(MobileBindVerifyResponse response) {
        // This path always shows the failure toast and reports false to the finish listener.
        BindMobileUtils.showBindMobileFailedToast(response);
        if (mBindMobileListener != null) {
            mBindMobileListener.onBindMobileFinish(false);
        }
    }

    @Override
    public void bindMobileInvalidInput(String msg) {
    }

    @Override
    public Context context() {
        // Returns null once the fragment is detached.
        return getContext();
    }
}
