package com.wellatro.news.ui.guide.welcomFragment;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.guide.IWelComeStrategy;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.widget.PrivacyLoginStatusLayout;
import com.wellatro.news.util.ResourceUtil;

/**
 * The welcome screen of a launch that goes straight on to the home screen: the guest login state
 * in a PrivacyLoginStatusLayout, and a retry button when the login failed.
 */
public class oppoWelcomeFragment extends HipuBaseFragment implements IWelComeStrategy {

    private PrivacyLoginStatusLayout mStatusLayout;
    private boolean mbLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageName = "uiWelcome";
        mStatusLayout = new PrivacyLoginStatusLayout(inflater.getContext());
        mStatusLayout.mErrorMsg.setVisibility(View.INVISIBLE);
        mStatusLayout.mTipMsg.setVisibility(View.INVISIBLE);
        mStatusLayout.mLoginStatusBtn.setVisibility(View.INVISIBLE);
        mStatusLayout.loadingGif.setVisibility(View.GONE);
        mStatusLayout.mLoginStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while an attempt is running are ignored.
                if (mbLogin || !(getActivity() instanceof UserGuideActivity)) {
                    return;
                }
                mbLogin = true;
                mStatusLayout.mErrorMsg.setVisibility(View.INVISIBLE);
                mStatusLayout.mLoginStatusBtn.setVisibility(View.INVISIBLE);
                ((UserGuideActivity) getActivity()).retryCreateGuest();
            }
        });
        return mStatusLayout;
    }

    @Override
    public void showLoginState(String msg, boolean isLogin) {
        // May be called before onCreateView.
        if (mStatusLayout == null) {
            return;
        }
        mbLogin = isLogin;
        mStatusLayout.mLoginStatusText.setText(msg);
        mStatusLayout.mErrorMsg.setVisibility(View.INVISIBLE);
        mStatusLayout.mLoginStatusBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean canShowSplashScreen() {
        return GlobalDataCache.getInstance().hasAccount() && !PrivacyUtil.needShowPrivacy();
    }

    @Override
    public boolean canLaunchHomeScreen() {
        return GlobalDataCache.getInstance().hasAccount();
    }

    @Override
    public void showProgress(boolean bShow) {
        if (mStatusLayout == null) {
            return;
        }
        mStatusLayout.loadingGif.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String tryManyTimesFailMsg() {
        return ResourceUtil.getString(R.string.try_conenct_many_times_error);
    }

    @Override
    public void onCreateAccountSuccess() {
        if (getActivity() instanceof UserGuideActivity) {
            ((UserGuideActivity) getActivity()).tryToLaunchHomeActivity();
        }
    }

    @Override
    public void onCreateAccountFailed(String msg) {
        showProgress(false);
        if (mStatusLayout == null) {
            return;
        }
        mbLogin = false;
        mStatusLayout.mErrorMsg.setText(msg);
        mStatusLayout.mErrorMsg.setVisibility(View.VISIBLE);
        mStatusLayout.mLoginStatusBtn.setVisibility(View.VISIBLE);
    }
}
