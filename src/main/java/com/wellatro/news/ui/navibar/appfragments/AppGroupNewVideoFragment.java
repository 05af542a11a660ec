/*
 * Hosts the video navigation page for groups whose from-id is Group.FROMID_VIDEO, with hidden tabs
 * and an immersive toolbar raised by the status-bar height. Search, more and back controls sit
 * over the pager. The more button, the back view and the back key each fetch the fragment at the
 * pager's current position from mPagerAdapter, and act only when it is a VideoImmersionFragment.
 * showBackView shows or hides the back view. While the back view is visible, a click on it or a
 * back press posts VineCleanScreenEvent(false), hides the back view and hides that page's comment
 * view.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.ui.VineCleanScreenEvent;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.navibar.NaviChannelTopMenuActionHelper;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.readchannelhistory.ReadChannelHistoryView;
import com.wellatro.video.VideoManager;

import org.greenrobot.eventbus.EventBus;

public class AppGroupNewVideoFragment extends AppBaseFragment {
    private static final String TAG = AppGroupNewVideoFragment.class.getSimpleName();

    private View moreIconLayout;
    private View searchIconLayout;

    private View backView;
    private View immersionToolbar; //沉浸式状态栏

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        View v = inflateView(inflater, container, 2131558693);

        initCommonUI((FrameLayout) v, TopInfoBar.DEFAULT_TOPINFOBARDESCRIPTION);

        searchIconLayout = v.findViewById(R.id.search_icon_layout);
        moreIconLayout = v.findViewById(R.id.more_icon_layout);
        backView = v.findViewById(R.id.back_layout);

        searchIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches within the group the app currently has selected. If that id is not
                // found, it falls back to group "g181". If that is also missing, the search is
                // triggered with an empty id and a null group.
                Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
                if (defaultGroup == null) {
                    defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
                }
                NaviChannelTopMenuActionHelper.triggerSearchEvent(getContext(), defaultGroup == null ? "" : defaultGroup.id, defaultGroup);
            }
        });

        moreIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the page showing now gets the share dialog; when it is not a
                // VideoImmersionFragment the click does nothing.
                int curPos = mNaviPager.getCurrentItem();
                Fragment fragment = mPagerAdapter.getFragmentIn(curPos);

                if (fragment instanceof VideoImmersionFragment) {
                    VideoImmersionFragment videoImmersionFragment = (VideoImmersionFragment) fragment;
                    videoImmersionFragment.showShareDialog(31);
                }
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBackViewLogic();
            }
        });

        immersionToolbar = v.findViewById(R.id.immersion_toolbar);

        // INVISIBLE rather than GONE, so the tabs are not drawn but still take their layout space.
        mNaviTabs.setVisibility(View.INVISIBLE);
        // Called once per view creation. goImmerse adds to the toolbar's current height, so a
        // second call on the same toolbar would add the status-bar height again.
        goImmerse();

        return v;
    }

    private void hideBackViewLogic(){
        int curPos = mNaviPager.getCurrentItem();
        Fragment fragment = mPagerAdapter.getFragmentIn(curPos);

        // All three steps run only when the current page is a VideoImmersionFragment; on any other
        // page, the back view and the comments stay as they are.
        if (fragment instanceof VideoImmersionFragment) {
            VideoImmersionFragment videoImmersionFragment = (VideoImmersionFragment) fragment;
            // Posted on the default EventBus, so every subscriber to VineCleanScreenEvent receives
            // it, not only the current page.
            EventBus.getDefault().post(new VineCleanScreenEvent(false));
            showBackView(false);
            videoImmersionFragment.hidenCommentView();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkGroupDataValid(mBaseContentContainer);
    }

    @Override
    public boolean supportsApp(Group group) {
        if (group == null) {
            return false;
        }

        return Group.FROMID_VIDEO.equalsIgnoreCase(group.fromId);
    }

    @Nullable
    @Override
    public View getCoverView() {
        // Each call creates a new ReadChannelHistoryView and stores it in coverView, replacing the
        // previous one.
        coverView = new ReadChannelHistoryView(getContext());
        return coverView;
    }

    @Override
    public boolean usePagerTabAlginBottomLayout() {
        return false;
    }

    public void goImmerse() {
        // The cast requires the toolbar's parent to be a RelativeLayout. For example, a toolbar 48
        // px high with a 24 px status bar becomes 72 px high.
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) immersionToolbar.getLayoutParams();
        params.height += statusBarHeight;
        immersionToolbar.setLayoutParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only while the fragment is visible and after onCreateView has found the search
        // view. During full-screen video the search button is GONE; otherwise it is made visible
        // again.
        if (isVisible() && searchIconLayout != null) {
            if (VideoManager.getInstance().isFullScreen()) {
                searchIconLayout.setVisibility(View.GONE);
            } else {
                searchIconLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // With no pager or adapter there is no page to ask, so the press is reported as not
        // handled.
        if (mNaviPager == null || mPagerAdapter == null) {
            return false;
        }

        // A visible back view comes first: this press only closes it and counts as handled, and
        // the page does not see it.
        if (backView.getVisibility() == View.VISIBLE) {
            hideBackViewLogic();
            return true;
        }

        int curPos = mNaviPager.getCurrentItem();
        Fragment fragment = mPagerAdapter.getFragmentIn(curPos);
        if (fragment instanceof VideoImmersionFragment) {
            VideoImmersionFragment videoImmersionFragment = (VideoImmersionFragment) fragment;
            // The current page decides: its onBackPressed(false) result is returned as this
            // fragment's answer.
            return videoImmersionFragment.onBackPressed(false);
        }

        return false;
    }

    /**
     * true shows the back view; false hides it with GONE, which also frees its space. The
     * parameter is a boxed Boolean, so null throws when it is unboxed in the test.
     */
    public void showBackView(Boolean isMenuShow) {
        if (isMenuShow) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isRemoveFloatingView() {
        return true;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }
}
