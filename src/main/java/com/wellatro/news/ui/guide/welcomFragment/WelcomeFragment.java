/*
 * Welcome screen that reflects guest-account creation run by the hosting UserGuideActivity, which
 * reports back through onCreateAccountFailed and onCreateAccountSuccess. A failure hides the
 * progress bar and shows the error text with settings and retry buttons. Tapping retry or the root
 * view hides them again and asks the activity to retry creating the guest. Success asks the
 * activity to launch the home screen, and canLaunchHomeScreen and canShowSplashScreen gate that
 * step on account and privacy state.
 */
package com.wellatro.news.ui.guide.welcomFragment;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.guide.IWelComeStrategy;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

public class WelcomeFragment extends HipuBaseFragment implements View.OnClickListener, IWelComeStrategy {

    private static final String TAG = WelcomeFragment.class.getSimpleName();

    private Button mBtnSetting;

    private TextView mErrorMsg;
    private Button mBtnTryAgain;
    private ProgressBar mProgress;
    private UserGuideActivity mActivity;
    /**
     * Set while an attempt is running and after success. onClick ignores retry taps while it is
     * true, so repeated taps start only one retry.
     */
    public boolean mbLogin;
    /**
     * Toggled in onAttach and onDetach so that fragmentDetachActivity can report whether the
     * fragment is currently detached.
     */
    public boolean isDetach;
    private View mRootView;
    private View mTopView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        pageName = "uiWelcome";
        mRootView = inflater.inflate(R.layout.fragment_welcome, container, false);

        mTopView = mRootView.findViewById(R.id.welcome_layout_root);

        mTopView.setOnClickListener(this);
        // The host must be a UserGuideActivity, otherwise this cast throws ClassCastException.
        mActivity = (UserGuideActivity) getActivity();
        mErrorMsg = (TextView) mRootView.findViewById(R.id.loading_error);
        mProgress = (ProgressBar) mRootView.findViewById(R.id.progress_bar);
        mBtnSetting = (Button) mRootView.findViewById(R.id.btn_setNetWork);
        mBtnSetting.setOnClickListener(this);
        // The setting and retry buttons and the error text start hidden. showLoginState shows them
        // when an attempt fails.
        mBtnSetting.setVisibility(View.INVISIBLE);
        mBtnTryAgain = (Button) mRootView.findViewById(R.id.btn_try_again);
        mBtnTryAgain.setOnClickListener(this);
        mBtnTryAgain.setVisibility(View.INVISIBLE);
        mErrorMsg.setVisibility(View.INVISIBLE);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("AdvertisementLog","Welcome Fragment onResume");


    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("AdvertisementLog","Welcome Fragment onStop");
    }

    @Override
    public void showProgress(boolean on) {
        if (mProgress == null) {
            return;
        }
        if (on) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginState(String msg, boolean isLogin) {
        // Returns early before onCreateView has run, since the views used below would still be
        // null.
        if (mRootView == null) {
            return;
        }
        mbLogin = isLogin;
        // Both buttons are hidden first, so a successful state leaves them hidden. Only the failed
        // branch makes the error text and the buttons visible.
        mBtnSetting.setVisibility(View.INVISIBLE);
        mBtnTryAgain.setVisibility(View.INVISIBLE);

        if (!mbLogin) {
            mErrorMsg.setText(msg);
            mErrorMsg.setVisibility(View.VISIBLE);
            mBtnSetting.setVisibility(View.VISIBLE);
            mBtnTryAgain.setVisibility(View.VISIBLE);
            ReportGuestFirstEnterOnlineUtils.showCreateGuestErrorInfo();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_setNetWork) {
            ReportGuestFirstEnterOnlineUtils.clickCreateGuestErrorInfo();
            WelcomeUtils.setNetWork(getActivity());
        } else if (v.getId() == R.id.welcome_layout_root || v.getId() == R.id.btn_try_again) {
            // The tap is dropped while an attempt is already marked as running, or when TimeUtil
            // reports a fast repeat click.
            if (mbLogin || TimeUtil.isFastClickDefault()) return;
            ReportGuestFirstEnterOnlineUtils.clickCreateGuestErrorInfo();
            // The attempt is marked as running before the error UI is hidden, so further taps are
            // ignored until showLoginState reports the next result.
            mbLogin = true;
            mBtnSetting.setVisibility(View.INVISIBLE);
            mBtnTryAgain.setVisibility(View.INVISIBLE);
            mErrorMsg.setVisibility(View.INVISIBLE);

            // getActivity returns null when the fragment is not attached, and then no retry is
            // requested.
            if (getActivity() != null)
                ((UserGuideActivity) getActivity()).retryCreateGuest();
        }
    }

    public boolean fragmentDetachActivity() {
        return isDetach;
    }

    @Override
    public String tryManyTimesFailMsg() {
        return ResourceUtil.getString(R.string.try_conenct_many_times_error);
    }


    @Override
    public boolean canLaunchHomeScreen() {
        // Home can be launched as soon as GlobalDataCache holds any account.
        return GlobalDataCache.getInstance().hasAccount();
    }

    @Override
    public boolean canShowSplashScreen() {
        // The splash screen needs an account and also requires that PrivacyUtil report no pending
        // privacy prompt.
        if (!GlobalDataCache.getInstance().hasAccount()) {
            return false;
        }
        return !PrivacyUtil.needShowPrivacy();
    }

    @Override
    public void onDetach() {
        isDetach = true;
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        isDetach = false;
        super.onAttach(context);
    }

    @Override
    public void onCreateAccountFailed(String msg) {
        // Stops the progress bar, then shows the failure message with the settings and retry
        // buttons.
        showProgress(false);
        showLoginState(msg, false);
    }

    @Override
    public void onCreateAccountSuccess() {
        if (getActivity() != null) {
            ((UserGuideActivity) getActivity()).tryToLaunchHomeActivity();
        }
    }
}
