/*
 * First tip of the conflict flow: it says the number already has another account, names that
 * account, and offers either to change the number or to continue. create packs the BindMobileInfo
 * and entry position into arguments. The base class reads them in onViewCreated before setWidgets
 * fills the text. The right button hands the info back to the tip listener, which in
 * LightJGBindActivity swaps in the second tip.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.jg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.LightBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.LightMobileBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.util.ResourceUtil;

/**
 * 绑定手机轻量化绑定手机时，手机号已存在其他账号
 * 此流程包含两个弹窗：
 * -1.第一个弹窗：绑定手机已经存在其他账号，是否换绑现有账号
 * -2.第二个弹窗：待绑定手机已存在账号，确认换绑
 * 此为第一个弹窗
 */
public class LightJGBindTip1Fragment extends LightMobileBindBaseTipFragment {

    public static LightBindBaseTipFragment create(BindMobileInfo mobileInfo, String requestPosition, OnBindMobileTipListener mobileTipListener, OnBindMobileFinishListener bindFinishListener) {
        LightJGBindTip1Fragment fragment = new LightJGBindTip1Fragment();
        Bundle bundle = new Bundle();
        if (mobileInfo != null) {
            // A null info is left out of the bundle, so the base getters later return "" and the
            // account name shows empty.
            bundle.putSerializable("bind_mobile_info", mobileInfo);
        }
        // Stored under the same key that initData reads into requestPosition.
        bundle.putString("startbindfrom", requestPosition);
        fragment.setArguments(bundle);
        // Listeners live on the instance, not in the bundle. A recreated fragment gets them back
        // from LightJGBindActivity.onAttachFragment.
        fragment.setOnBindMobileTipListener(mobileTipListener);
        fragment.setOnBindMobileFinishListener(bindFinishListener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.light_mobile_bind_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super.onViewCreated, which loads bindMobileInfo; before that,
        // getOtherAccount would return "".
        setWidgets();
    }

    private void setWidgets() {

        mBindTip1.setText(ResourceUtil.getString(R.string.mobile_value_binding_account_tip));
        String otherBindGuide = getOtherAccount();
        // The other account's name is formatted into both this line and the abandon-old-account
        // line below.
        mBindAccount.setText(ResourceUtil.getString(R.string.mobile_value_binding_account_name, otherBindGuide));
        mBindTip2.setText(ResourceUtil.getString(R.string.confirm_abandon_old_account, otherBindGuide));

        mLeftButton.setText(ResourceUtil.getString(R.string.change_bind_mobile));
        mRightButton.setText(ResourceUtil.getString(R.string.unbind_account));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops only the finish listener. After detach, onClose falls back to getActivity(), which
        // is null, so it does nothing, and onAttachFragment sets the listener again on reattach.
        mBindMobileListener = null;
    }


    @Override
    public void onClickRightButton() {
        // Without a tip listener, the right button does nothing.
        if (mBindMobileTipListener != null) {
            mBindMobileTipListener.bindTipContinueBindNewMobile(bindMobileInfo);
        }
    }

}
