/*
 * Shows one profile's card feed with paging, an empty or error view, and stay-time reporting.
 * newInstance stores the parameters in the argument bundle. onCreateView reads them back, builds a
 * module from them, injects the presenter, list and adapter, and links the presenter back to this
 * fragment. The first time the page is shown, it refreshes through the presenter. The hosting
 * profile activity drives the refresh controls through notifyAppBarVerticalOffset, and the
 * presenter calls back into accountDeleted or showEmptyView when a request fails.
 */
package com.wellatro.news.profile.business.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.IAppBarVerticalOffsetObserver;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.business.inject.BProfileDataModule;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.IRefreshPageView;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.VideoManager;

import javax.inject.Inject;

public class BProfileFeedFragment extends BaseRefreshReportFragment<Card>
        implements IPresenter.IView, IRefreshPageView, IAppBarVerticalOffsetObserver {
    /**
     * These are the bundle keys written by newInstance and read in getDataFromArgs, so the two
     * methods must use the same keys.
     */
    private static final String PROFILE_ID = "profile_id";
    private static final String PROFILE_TAB = "profile_tab";
    private static final String IS_MY_PROFILE = "is_my_profile";
    private static final String CHANNEL_ID = "channel_id";
    private static final String CHANNEL_FROM_ID = "channel_from_id";
    private static final String IS_B_TAB = "is_b_tab";
    private static final String ITEM_ID = "item_id";
    private static final String CHANNEL_NAME = "channel_name";

    @Inject
    public INewsListV2 newsListView;
    @Inject
    public INewsAdapter newsAdapter;
    @Inject
    public BProfileFeedPresenter presenter;
    private boolean isMyProfile;
    private boolean isBTab;
    /**
     * Kept so that accountDeleted can restyle the same view createEmptyView built. It is assigned
     * only inside createEmptyView.
     */
    public EmptyRefreshView emptyView;
    private String channelId;
    private String channelFromId;
    private String itemId;

    /**
     * The parameters go into the argument bundle rather than fields, so the framework restores
     * them if it recreates the fragment. Null strings are stored as given.
     */
    public static BProfileFeedFragment newInstance(String profileId,
                                                   String profileTab,
                                                   boolean isMyProfile,
                                                   boolean isBTab,
                                                   String channelId,
                                                   String channelFromId,
                                                   String itemId) {
        BProfileFeedFragment profileFeedFragment = new BProfileFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_ID, profileId);
        bundle.putString(PROFILE_TAB, profileTab);
        bundle.putString(CHANNEL_ID, channelId);
        bundle.putString(CHANNEL_FROM_ID, channelFromId);
        bundle.putBoolean(IS_MY_PROFILE, isMyProfile);
        bundle.putBoolean(IS_B_TAB, isBTab);
        bundle.putString(ITEM_ID, itemId);
        profileFeedFragment.setArguments(bundle);
        return profileFeedFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. getDataFromArgs also fills the flag and id fields used later, and
        // injection must finish before presenter is touched on the next lines.
        ProfileFeedModuleData profileFeedModuleData = getDataFromArgs();
        BProfileDataModule module = new BProfileDataModule(getContext(), profileFeedModuleData, itemId);
        RefreshComponentManager.getInstance().plusBProfileDataComponent(module).inject(this);
        presenter.setView(this);
        // Stay reporting uses type 21 on the B tab and 6 otherwise. Its page id is the
        // channel-from id taken from the module's feed data.
        stayElement = StayReportElement.newBuilder(isBTab ? 21 : 6).pageId(module.getProfileFeedData().channelFromId).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * getArguments must be non-null, so the fragment has to be created through newInstance or
     * given an equivalent bundle.
     */
    private ProfileFeedModuleData getDataFromArgs() {
        String profileId = getArguments().getString(PROFILE_ID);
        String profileTab = getArguments().getString(PROFILE_TAB);
        isMyProfile = getArguments().getBoolean(IS_MY_PROFILE);
        isBTab = getArguments().getBoolean(IS_B_TAB);
        channelId = getArguments().getString(CHANNEL_ID);
        channelFromId = getArguments().getString(CHANNEL_FROM_ID);
        itemId = getArguments().getString(ITEM_ID);
        return new ProfileFeedModuleData(profileId, profileTab, isMyProfile, channelId, channelFromId, getActivity(), itemId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the floating video view is re-attached to this fragment's
        // refresh layout each time it returns to the foreground.
        bindVideoViewToRefreshLayout(refreshView);
    }

    /**
     * When nested, the float view is anchored to the parent fragment; otherwise it is anchored to
     * the activity. In both cases it targets this fragment's refresh layout.
     */
    private void bindVideoViewToRefreshLayout(RefreshView refreshView) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            VideoManager.getInstance().attachFloatViewToView(parentFragment, refreshView.getRefreshLayout());
        } else {
            VideoManager.getInstance().attachFloatViewToView(getActivity(), refreshView.getRefreshLayout());
        }
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh is always off here. notifyAppBarVerticalOffset passes this value through
        // for status 1, so that branch also disables the refresh layout.
        return false;
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        // The first load waits until the page is first shown and uses the same path as a retry
        // tap.
        presenter.clickRefresh();
    }

    /**
     * The null check covers callers that arrive before onCreateView has injected the presenter.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.clickRefresh();
        }
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return newsAdapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        // The first message applies only when both flags are true. For example, isMyProfile true
        // with isBTab false still shows the second message.
        emptyView.setErrorStr(getResources().getString(isMyProfile && isBTab ? 2131887215 : 2131887512));
        return emptyView;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.clickRefresh();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        Activity activity = getActivity();
        if (activity instanceof ProfileFeedActivityV2 && !activity.isFinishing()) {
            ((ProfileFeedActivityV2) activity).setCurrentFragment(this);
        }
    }

    /**
     * Adjusts load-more, pull-to-refresh and the refresh layout according to the app bar status.
     */
    @Override
    public void notifyAppBarVerticalOffset(int appBarLayoutStatus) {
        // Same dispatch as the vertical fragment, except that any status other than 0 or 1 also
        // turns load-more off, leaving neither refresh nor paging available.
        if (appBarLayoutStatus == 0) {
            refreshView.setAllowLoadMore(
                    allowLoadMore());
            refreshView.setEnableRefreshLayout(
                    allowLoadMore());
        } else if (appBarLayoutStatus == 1) {
            refreshView.setAllowPullToRefresh(
                    allowPullToRefresh());
            refreshView.setEnableRefreshLayout(
                    allowPullToRefresh());
        } else {
            refreshView.setEnableRefreshLayout(false);
            refreshView.setAllowLoadMore(false);
            refreshView.setAllowPullToRefresh(false);
        }
    }

    /**
     * Puts the existing empty view into a deleted-account state and swaps its tap listener for one
     * that does nothing, so taps no longer retry. It also asks the profile activity to disable its
     * follow button.
     */
    public void accountDeleted() {
        emptyView.setErrorImg(2131230811);
        emptyView.setErrorStr(ResourceUtil.getString(2131887514));
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Activity activity = getActivity();
        if (activity instanceof ProfileFeedActivityV2 && !activity.isFinishing()) {
            ((ProfileFeedActivityV2) activity).disableFollowBtn();
        }
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * The presenter calls this when an update returns no data. It hides the content and loading
     * indicator, then shows the retry state carrying the error.
     */
    public void showEmptyView(Throwable throwable) {
        refreshView.hideContentView();
        refreshView.hideLoading();
        refreshView.showRetry(throwable);
    }
}
