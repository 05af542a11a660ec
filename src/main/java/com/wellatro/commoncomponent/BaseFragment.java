/*
 * Builds a fragment's view from a shared base layout, placing the content layout, an optional
 * cover and an optional custom toolbar into their own containers, and sets up the translucent
 * status bar when a subclass asks for it. It also merges three visibility signals (the pager's
 * user-visible hint, hidden state, and resume or pause) into a single pair of onVisibleToUser and
 * onInVisibleToUser callbacks. Subclasses steer layout and status-bar behaviour by overriding the
 * hook methods that return defaults.
 */
package com.wellatro.commoncomponent;

import com.jalrelia.wellatro.R;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.nightmode.base.NightBaseFragment;
import com.wellatro.nightmode.preference.NightModeConfig;

public class BaseFragment extends NightBaseFragment {
    private FrameLayout mRootView;
    public FrameLayout mBaseContentContainer;
    private FrameLayout mBaseToolbarContainer;
    private FrameLayout mCoverContainer;


    /**
     * Latched state of the last dispatched callback, so each visible or invisible transition
     * reaches subclasses only once even when several signals fire together.
     */
    private boolean isVisibleToUser;
    /**
     * Starts true so that a fragment never placed in a pager still counts as visible there.
     */
    private boolean isVisibleToUseInViewPager = true;
    private boolean isHidden;


    /**
     * The root is inflated unattached so the caller can return it, while the content layout is
     * attached straight into the content container. The containers are looked up before
     * setToolbarContainer runs, because it fills them.
     */
    public final View inflateView(LayoutInflater inflater, ViewGroup container, int contentLayoutId) {
        mRootView = (FrameLayout) inflater.inflate(R.layout.common_base_activity_layout, container, false);
        mBaseContentContainer = mRootView.findViewById(R.id.base_content_container);
        mCoverContainer = mRootView.findViewById(R.id.cover_container);
        inflater.inflate(contentLayoutId, mBaseContentContainer, true);

        setToolbarContainer(inflater);
        // The swipe gesture is turned off for every fragment, and the lookup tolerates layouts
        // that have no swipe view.
        setSwipeBackEnable(false);
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This must be computed before the super call, because super updates the value
        // getUserVisibleHint returns.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleToUseInViewPager = isVisibleToUser;
        // Nothing is dispatched while the fragment is not resumed; onResume fires the visible
        // callback later if the hint is still true.
        if (isResumed() && changed) {
            if (getUserVisibleHint()) {
                onInternalVisibleToUser();
            } else {
                onInternalInvisibleToUser();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Showing a fragment that is not the current pager page must not report it as visible.
        if (!isVisibleToUseInViewPager) {
            return;
        }
        if (hidden) {
            onInternalInvisibleToUser();
        } else {
            onInternalVisibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three signals must agree. For example, a resumed but hidden fragment stays invisible
        // until onHiddenChanged(false).
        if (getUserVisibleHint() && !isHidden && isVisibleToUseInViewPager) {
            onInternalVisibleToUser();
        }
    }

    private void onInternalVisibleToUser() {
        if (isVisibleToUser) {
            return;
        }
        isVisibleToUser = true;
        onVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so the invisible callback follows only a state that counted as
        // visible.
        if (getUserVisibleHint() && !isHidden && isVisibleToUseInViewPager) {
            onInternalInvisibleToUser();
        }
    }

    private void onInternalInvisibleToUser() {
        if (!isVisibleToUser) {
            return;
        }
        isVisibleToUser = false;
        onInVisibleToUser();
    }

    public void onBack(final View v) {

    }

    public void onVisibleToUser() {
    }

    public void onInVisibleToUser() {
    }

    public boolean useBlackStatusBarTextColorInDayMode() {
        return true;
    }

    private boolean useWhiteStatusBarTextColorInNightMode() {
        return true;
    }

    private int getCoverLayoutId() {
        return -1;
    }

    @Nullable
    public View getCoverView() {
        return null;
    }

    public boolean implementTranslucentBarBaseOnBaseFragment() {
        return true;
    }

    public boolean changeStatusBarTextColorBaseOnBaseActivity() {
        return true;
    }

    public boolean needTranslucentBar() {
        return false;
    }

    public boolean needStatusBarCover() {
        return true;
    }

    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return true;
    }

    public int getCustomToolbarLayoutId() {
        return -1;
    }

    private void setToolbarContainer(LayoutInflater inflater) {
        mBaseToolbarContainer = mRootView.findViewById(R.id.base_toolbar_container);
        int coverLayoutId = getCoverLayoutId();
        View coverView = getCoverView();
        // A cover layout id wins, and the cover view is added only when the id is -1.
        if (coverLayoutId != -1) {
            inflater.inflate(coverLayoutId, mCoverContainer, true);
        } else if (coverView != null) {
            mCoverContainer.addView(coverView);
        }

        int customToolbarLayoutId = getCustomToolbarLayoutId();
        // -1 means no custom toolbar, so the container stays empty and the fill step finds no
        // child to adjust.
        if (customToolbarLayoutId != -1) {
            inflater.inflate(customToolbarLayoutId, mBaseToolbarContainer, true);
        }

        if (needTranslucentBar()) {
            if (SystemBarUtils.supportTranslucentStatusBar()) {
                setToolbarContainerFillStatusBar();
            }

            // If the text colour cannot be changed, an optional cover is added instead; otherwise
            // the colour follows the current night mode.
            if (!SystemBarUtils.supportChangeStatusBarTextColor()) {
                if (needStatusBarCoverWhenCannotChangeStatusBarTextColor()) {
                    SystemBarUtils.addStatusBarCover(mBaseToolbarContainer);
                }
            } else {
                setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            }
        }
    }

    // Extends the toolbar so it reaches under the translucent status bar.
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setToolbarContainerFillStatusBar() {
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        // Only the first child, the inflated custom toolbar, is adjusted.
        View toolbarView = mBaseToolbarContainer.getChildAt(0);
        if (toolbarView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarView.getLayoutParams();
            // A fixed height grows, for example 56 + 24 = 80 px. The MATCH_PARENT and WRAP_CONTENT
            // values are negative, so they get top padding instead.
            if (params.height > 0) {
                params.height += statusBarHeight;
                toolbarView.setLayoutParams(params);
            } else {
                toolbarView.setPadding(0, statusBarHeight, 0, 0);
            }
        }
    }

    private void setSwipeBackEnable(final boolean enable) {
        final SwipeBackLayout swipeBackView = mRootView.findViewById(R.id.swipe_back_view);
        if (swipeBackView != null) {
            swipeBackView.setEnableGesture(enable);
        }
    }

    /**
     * Night mode picks white unless overridden and day mode picks black unless overridden; any
     * other combination uses the opposite colour.
     */
    public void setStatusBarTextColor(boolean isNightMode) {
        if (isNightMode) {
            if (useWhiteStatusBarTextColorInNightMode()) {
                SystemBarUtils.setStatusBarTextColorWhite(getActivity());
            } else {
                SystemBarUtils.setStatusBarTextColorBlack(getActivity());
            }
        } else {
            if (useBlackStatusBarTextColorInDayMode()) {
                SystemBarUtils.setStatusBarTextColorBlack(getActivity());
            } else {
                SystemBarUtils.setStatusBarTextColorWhite(getActivity());
            }
        }
    }
}
