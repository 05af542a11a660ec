/*
 * Base dialog fragment for the tips shown when a mobile number to bind conflicts with another
 * account. After the view is created it reads the pending BindMobileInfo and entry position from
 * its arguments. It then routes the left button and closing to whichever listeners the host set.
 * The tip listener decides whether the step before it goes on or stops, and the finish listener
 * receives the final result. Without a finish listener, the hosting activity is finished directly,
 * and the subclasses shown here handle the right button and set the text.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.LightBindBaseTipFragment;

/**
 * 轻量化绑定手机弹窗基类，定义了与上一步的交互接口
 * 实现了弹窗生命周期中的数据初始化，以及上一步交互回调
 * 限制为子类实现
 *
 */

public abstract class LightMobileBindBaseTipFragment extends LightBindBaseTipFragment {

    /**
     * Filled from the "startbindfrom" argument in initData, and stays null until onViewCreated or
     * when the fragment has no arguments.
     */
    public String requestPosition;
    /**
     * Null until onViewCreated or when the argument was omitted, in which case each getter below
     * returns "" instead.
     */
    public BindMobileInfo bindMobileInfo;

    /**
     * 绑定流程上一步的交互，上一步的流程是否继续还是中断
     */
    public OnBindMobileTipListener mBindMobileTipListener;
    public void setOnBindMobileTipListener(OnBindMobileTipListener listener) {
        this.mBindMobileTipListener = listener;
    }

    /**
     * 轻量化绑定完成后，回调此接口，一般用于finish掉当前activity
     */
    public OnBindMobileFinishListener mBindMobileListener;

    public void setOnBindMobileFinishListener(OnBindMobileFinishListener mobileFinishListener) {
        this.mBindMobileListener = mobileFinishListener;
    }

    public interface OnBindMobileTipListener {
        /**
         * 弹窗左按钮，放弃绑定当前待绑定的手机号
         */
        void bindTipGiveUpBindCurrentNewMobile();

        /**
         * 弹窗右按钮，继续绑定当前待绑定的手机号
         */
        void bindTipContinueBindNewMobile(BindMobileInfo bindMobileInfo);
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

        // Runs after super.onViewCreated, and subclasses call super before setWidgets, so the
        // fields are loaded by the time their text is built.
        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key matches the one written by the subclasses' create methods.
            bindMobileInfo = (BindMobileInfo) arguments.getSerializable("bind_mobile_info");
            requestPosition = arguments.getString("startbindfrom");
        }
    }

    @Override
    public void onClickLeftButton() {
        // 交给上一步处理，没有监听时直接关闭弹窗
        if (mBindMobileTipListener != null) {
            mBindMobileTipListener.bindTipGiveUpBindCurrentNewMobile();
        } else {
            // With no tip listener, the left button acts exactly like closing the tip.
            onClose();
        }
    }

    @Override
    public void onClose() {
        if (mBindMobileListener != null) {
            // Closing counts as not bound: LightJGBindActivity turns false into onBindCancel and
            // then finishes.
            mBindMobileListener.onBindMobileFinish(false);
        } else if (getActivity() != null) {
            // Fallback when no finish listener is set: finish the host with the slide-out
            // animation. Nothing happens while the fragment is detached.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }

    public String getOtherAccount() {
        // Returns "" rather than passing null into the formatted strings when no info was
        // supplied.
        return bindMobileInfo == null ? "" : bindMobileInfo.getOtherBindAccName();
    }

    public String getMobileNumber() {
        return bindMobileInfo == null ? "" : bindMobileInfo.getMobileNumber();
    }

    public String getImageCaptcha() {
        return bindMobileInfo == null ? "" : bindMobileInfo.getImageCaptcha();
    }

}
