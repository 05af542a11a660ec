/*
 * Shows the theme center as a web page inside a child YdWebViewFragment. onCreateView inflates the
 * layout, hides the toolbar divider, registers a night mode broadcast receiver that updates the
 * status bar text color, and loads the page. The URL is the default constant unless the bottom tab
 * data for the THEME type supplies a non-empty groupId. Hiding and showing the fragment swap the
 * page for a blank one and back, and drive the pause and resume path by hand. The receiver is
 * unregistered in onDestroy.
 */
package com.wellatro.news.ui.newthememode.ui;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public class ThemeCenterFragment extends HipuBaseFragment implements IFragmentBackHandler {
    /**
     * Fallback address, used when the bottom tab data gives no URL.
     */
    private static final String THEME_URL = "http://m.news.example/hybrid/app/topic";
    private YdWebViewFragment mYdWebViewFragment;
    private BroadcastReceiver mNightReceiver;
    /**
     * The URL actually loaded; kept so onHiddenChanged can reload it after blanking the page.
     */
    private String themeUrl;

    /**
     * Arguments are set to an empty bundle, so nothing is passed in.
     */
    public static ThemeCenterFragment getInstance() {
        ThemeCenterFragment themeCenterFragment = new ThemeCenterFragment();
        Bundle bundle = new Bundle();
        themeCenterFragment.setArguments(bundle);
        return themeCenterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateView(inflater, container, 2131560315);
        View mHeadToolBar = view.findViewById(R.id.toolbar_divider);
        mHeadToolBar.setVisibility(View.GONE);
        // The receiver is kept in a field so onDestroy can unregister it.
        mNightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 设置状态栏字体颜色
                setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            }
        });
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The web fragment is declared in the inflated layout, so it is found by id rather than
        // created here.
        mYdWebViewFragment = (YdWebViewFragment) getChildFragmentManager().findFragmentById(R.id.ydWebViewFragment);
        mYdWebViewFragment.setActionSrc("ThemeCenter");
        themeUrl = THEME_URL;
        // The THEME tab's groupId is read as a URL; null tab data or an empty string keeps the
        // default.
        BottomTabItemData dataByType = BottomTabDataProvider.getInstance().getDataByType(BottomTabType.THEME);
        if (dataByType != null) {
            String themeLoadUrl = dataByType.groupId;
            if (!TextUtils.isEmpty(themeLoadUrl)) {
                themeUrl = themeLoadUrl;
            }
        }
        mYdWebViewFragment.loadUrl(themeUrl);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding loads about:blank and then calls onPause, where isHidden is already true, so the
        // web view pauses. Showing reloads themeUrl and calls onResume, which sets the status bar
        // color and registers this fragment as the selected back handler.
        if (hidden) {
            mYdWebViewFragment.loadUrl("about:blank");
            onPause();
        } else {
            mYdWebViewFragment.loadUrl(themeUrl);
            onResume();
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560374;
    }

    /**
     * The web view pauses only when the fragment is hidden, so a lifecycle pause while it is
     * visible leaves the web view running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isHidden()) {
            mYdWebViewFragment.onPause();
        }
    }

    /**
     * Only a visible fragment resumes the web view, refreshes the status bar text color from night
     * mode and tells an IBackHandler host that it is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            mYdWebViewFragment.onResume();
            if (getActivity() instanceof IBackHandler) {
                ((IBackHandler) getActivity()).setSelectedFragment(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mNightReceiver);
        super.onDestroy();
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    /**
     * Never consumes back presses, so the host handles them.
     */
    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

}
