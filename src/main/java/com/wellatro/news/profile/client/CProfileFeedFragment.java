/*
 * Fragment that shows one profile feed list. newInstance packs the profile id, feed type, sub type
 * and own-profile flag into arguments. onCreate reads them back and picks one of three injection
 * components, which supplies the presenter, list and adapter. The refresh base class then asks for
 * the adapter, list, page presenter and empty view, and createRefreshPagePresenter connects the
 * presenter back to this fragment. EventBus events are registered for from onCreate until
 * onDestroy and are forwarded to the adapter on the main thread.
 */
package com.wellatro.news.profile.client;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.comment.CommentGetReplyEvent;
import com.wellatro.news.event.comment.CommentThumbEvent;
import com.wellatro.news.event.doc.ThumbDocEvent;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.event.ui.TimeLineRedPointEvent;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.client.inject.ProfileDataModule;
import com.wellatro.news.profile.event.UGCRemovedEvent;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CProfileFeedFragment extends BaseRefreshReportFragment<IProfileInfo> implements ICProfileFeedPresenter.IView {
    /**
     * Sub-type values compared against the sub type argument; only VIDEO changes which component
     * is used.
     */
    public static final String ALL = "all";
    public static final String TWEET = "tweet";
    public static final String VIDEO = "video";

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String UTK = "utk";
    private static final String FEED_TYPE = "feed_type";
    private static final String FEED_SUB_TYPE = "my_feed_sub_type";
    private static final String IS_MY_PROFILE = "is_my_profile";

    /**
     * Feed type values; any value other than ACTIVITIES takes the friend-activities component in
     * onCreate.
     */
    public static final int ACTIVITIES = 0;
    public static final int FRIEND_ACTIVITIES = 1;

    @Inject
    public ICProfileFeedPresenter presenter;

    @Inject
    public IRefreshList newsRecyclerViewV2;

    @Inject
    public IRefreshAdapter adapter;
    private IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView;

    /**
     * The only path in this class that sets the arguments onCreate reads, so building the fragment
     * any other way leaves getArguments null.
     */
    public static CProfileFeedFragment newInstance(String utk, int feedType, String feedSubType, boolean isMyProfile) {
        CProfileFeedFragment fragment = new CProfileFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UTK, utk);
        bundle.putInt(FEED_TYPE, feedType);
        bundle.putString(FEED_SUB_TYPE, feedSubType);
        bundle.putBoolean(IS_MY_PROFILE, isMyProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String utk = getArguments().getString(UTK);
        int feedType = getArguments().getInt(FEED_TYPE);
        // A missing sub type becomes an empty string, which is not VIDEO and so selects the
        // regular profile-feed component.
        String mySubFeedType = getArguments().getString(FEED_SUB_TYPE, "");
        boolean isMyProfile = getArguments().getBoolean(IS_MY_PROFILE, false);
        // The empty strings fill the module's other text slots.
        ProfileDataModule profileDataModule = new ProfileDataModule(utk, mySubFeedType, isMyProfile, "", "", getActivity(), "");
        // Example: (ACTIVITIES, "video") uses the video grid component, (ACTIVITIES, "tweet") the
        // profile feed component, and feed type 1 the friend activities component whatever the sub
        // type is.
        if (feedType == ACTIVITIES) {
            if (VIDEO.equals(mySubFeedType)) {
                RefreshComponentManager.getInstance()
                        .plusVideoGridProfileFeedComponent(profileDataModule)
                        .inject(this);
            } else {
                RefreshComponentManager.getInstance()
                        .plusMyProfileFeedComponent(profileDataModule)
                        .inject(this);
            }
        } else {
            RefreshComponentManager.getInstance()
                    .plusMyFriendActivitiesComponent(profileDataModule)
                    .inject(this);
        }

        // Registration comes after injection, so every event handler can use the adapter.
        EventBus.getDefault().register(this);
        // Only an exact FRIEND_ACTIVITIES type posts this event; other non-zero types get the
        // friend component but no event.
        if (feedType == FRIEND_ACTIVITIES) {
            EventBus.getDefault().post(new TimeLineRedPointEvent());
        }

        // The stay report element is keyed by the profile id.
        stayElement = StayReportElement.newBuilder(6).pageId(utk).build();
    }

    /**
     * 页面源：0 打开我的个人主页时我的动态列表，1 打开好友个人主页时好友动态列表。
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FEED_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FEED_SUB_TYPE {
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate, so no events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The casts assume the injected adapter is a ProfileFeedAdapter and the list a RecyclerView;
     * other types throw ClassCastException here.
     */
    @Override
    public IRefreshAdapter<IProfileInfo> createRefreshAdapter() {
        ((ProfileFeedAdapter) adapter).bindView((RecyclerView) newsRecyclerViewV2);
        ((ProfileFeedAdapter) adapter).setPresenter(presenter);
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // Tapping the empty view and the first time the fragment becomes visible both trigger the
        // same refresh without pull animation.
        presenter.clickRefresh();
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        presenter.clickRefresh();
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh is always off, which also disables the refresh layout when the app bar
        // offset is 1.
        return false;
    }

    @Override
    public IRefreshPagePresenter<IProfileInfo> createRefreshPagePresenter() {
        // setView must come before the presenter is returned; it gives the presenter its view and
        // hands this fragment, as lifecycle owner, to the follow tasks.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsRecyclerViewV2;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        // Kept in a field because accountDeleted changes this same view later; accountDeleted
        // therefore needs createEmptyView to have run first.
        emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(R.drawable.profile_zero_icon);
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        emptyView.setErrorStr(getResources().getString(R.string.empty_feed_list));
        return emptyView;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        Activity parentActivity = getActivity();
        // The finishing check avoids registering with an activity that is closing.
        if (parentActivity instanceof ProfileFeedActivityV2 && !parentActivity.isFinishing()) {
            ((ProfileFeedActivityV2) parentActivity).setCurrentFragment(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Only one of these four branches runs for a given event.
        if (event instanceof CommentThumbEvent) {
            CommentThumbEvent e = (CommentThumbEvent) event;
            ((ProfileFeedAdapter) adapter).handleCommentThumbUpUpdate(e.mCommentId, e.mbIsThumbUp, e.mCount);
        } else if (event instanceof CommentGetReplyEvent) {
            CommentGetReplyEvent e = (CommentGetReplyEvent) event;
            ((ProfileFeedAdapter) adapter).handleCommentCountUpdate(e.getParentCommentId(), e.getCommentReplyCount());
        } else if (event instanceof ThumbDocEvent) {
            ThumbDocEvent e = (ThumbDocEvent) event;
            ((ProfileFeedAdapter) adapter).handleDocThumbUpdate(e);
        } else if (event instanceof UGCRemovedEvent) {
            UGCRemovedEvent e = (UGCRemovedEvent) event;
            ((ProfileFeedAdapter) adapter).notifyItemRemoved(e.getFeedId());
        }
        // Checked separately from the chain above, so it runs even if an earlier branch already
        // matched.
        if (event instanceof AccountInformationChangeEvent) {
            ((ProfileFeedAdapter) adapter).updateUserInfo();
        }
    }

    @Override
    public void showRecommendFollowing(boolean show) {
        ((ProfileFeedAdapter) adapter).showRecommendFollowingCard(show);
    }

    @Override
    public void notifyAppBarVerticalOffset(int verticalOffset) {
        // 0 and 1 act as mode switches rather than distances. 0 applies the load-more setting to
        // both load-more and the refresh layout; 1 applies the pull-to-refresh setting, which is
        // false here.
        if (verticalOffset == 0) {
            refreshView.setAllowLoadMore(allowLoadMore());
            refreshView.setEnableRefreshLayout(allowLoadMore());
        } else if (verticalOffset == 1) {
            refreshView.setAllowPullToRefresh(allowPullToRefresh());
            refreshView.setEnableRefreshLayout(allowPullToRefresh());
        } else {
            // Any other offset, for example -40, turns refresh, load-more and pull-to-refresh all
            // off.
            refreshView.setEnableRefreshLayout(false);
            refreshView.setAllowLoadMore(false);
            refreshView.setAllowPullToRefresh(false);
        }
    }

    @Override
    public void accountDeleted() {
        // The image and text replace those set in createEmptyView.
        emptyView.setErrorImg(R.drawable.no_network);
        emptyView.setErrorStr(ResourceUtil.getString(R.string.account_deleted));
        // The empty listener replaces the retry click, so tapping no longer triggers a refresh.
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Activity parentActivity = getActivity();
        if (parentActivity instanceof ProfileFeedActivityV2 && !parentActivity.isFinishing()) {
            ((ProfileFeedActivityV2) parentActivity).disableFollowBtn();
        }
    }

    @Override
    public void showEmptyView() {
        // Hides loading and content and shows retry with no error, which leaves the empty view
        // visible.
        refreshView.hideLoading();
        refreshView.showRetry(null);
        refreshView.hideContentView();
    }

    @Override
    public Context context() {
        return null;
    }
}
