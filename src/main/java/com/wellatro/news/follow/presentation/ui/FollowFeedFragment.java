/*
 * Shows a paged list of users for one follow page type and acts as the View side of
 * FollowFeedContract. The presenter must arrive through setPresenter before onCreateView, because
 * initWidgets hands it to the adapter, which keeps it in a final field. The presenter is started
 * when the view is created, refreshed on every resume, and asked for more data when the user
 * scrolls near the end. Its results come back through showFollowList into the adapter. EventBus
 * events trigger a refresh or an account-based reload, and a swipe back gesture closes the host
 * activity.
 */
package com.wellatro.news.follow.presentation.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.follow.presentation.FollowFeedContract;
import com.wellatro.news.follow.presentation.presenter.FollowFeedPresenter;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * support for SwipableVerticalLinearLayout
 */
public class FollowFeedFragment extends HipuBaseFragment implements FollowFeedContract.View {

    /**
     * UserFriendActivity uses the same key for its intent extra.
     */
    private static final String PARAM_PAGE_TYPE = "follow_page_type";
    private FollowFeedContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private FollowFeedAdapter mAdapter;
    private View mLoadingView;
    private View mEmptyView;
    /**
     * Page type 0 and every other value select different texts here and in UserFriendActivity.
     */
    private int mPageType = 0;
    /**
     * Updated on each showFollowList; scroll paging stops once it is false.
     */
    private boolean mHasMore = true;

    public FollowFeedFragment() {

    }

    public static FollowFeedFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGE_TYPE, pageType);
        FollowFeedFragment fragment = new FollowFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setFragmentPageType(int pageType) {
        mPageType = pageType;
    }

    private void createEmptyView() {
        mEmptyView = new EmptyRefreshView(getContext());
        Object emptyObj = mEmptyView;
        if (emptyObj instanceof EmptyRefreshView) {
            ((EmptyRefreshView) emptyObj).setErrorStr(ResourceUtil.getString(mPageType == 0 ? 2131887383 : 2131887382));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The guard is needed because EventBus throws when the same subscriber registers twice,
        // and onCreateView can run again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();
        // The argument overwrites any value set earlier through setFragmentPageType.
        mPageType = bundle.getInt(PARAM_PAGE_TYPE);
        View rootView = inflater.inflate(2131559350, container, false);
        initWidgets(rootView);
        // Started after the widgets and adapter exist, so the first results have somewhere to go.
        if (mPresenter != null) {
            mPresenter.start();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, including the first, so changes made on other screens show on
            // return.
            mPresenter.refreshData();
        }
    }

    private void initWidgets(View rootView) {
        mLoadingView = rootView.findViewById(2131364520);//Data Loading View
        mRecyclerView = (RecyclerView) rootView.findViewById(2131362977);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new FollowFeedAdapter(mPresenter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int visibleItemCount;
            private int totalItemCount;
            private int pastVisibleItems;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can request another page.
                if (dy > 0) {
                    if (mHasMore) {
                        visibleItemCount = ((LinearLayoutManager) layoutManager).getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisibleItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // load more when close to the end of the list
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 2) {
                            if (mPresenter != null) {
                                mPresenter.requestData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        final SwipableVerticalLinearLayout layout = (SwipableVerticalLinearLayout) rootView.findViewById(2131365704);
        // Only the previous-item swipe has an effect.
        layout.setOnSwipingListener(new SwipableVerticalLinearLayout.OnSwipingListener() {
            @Override
            public void showNextItem() {

            }

            @Override
            public void onDoubleClicked() {

            }

            @Override
            public void showPreviousItem() {
                Activity activity = getActivity();
                // Finishes only a UserFriendActivity host that is not already finishing. It uses
                // no enter animation and a custom exit animation.
                if (activity instanceof UserFriendActivity && !activity.isFinishing()) {
                    ((UserFriendActivity) activity).finish();
                    ((UserFriendActivity) activity).overridePendingTransition(0, 2130772098);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistration mirrors the registration in onCreateView.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        // Holders are detached before super tears the view down.
        destroyViewHolders();
        super.onDestroyView();
    }

    /**
     * Only holders that are still visible are detached here, because off-screen ones were already
     * detached through the adapter's onViewDetachedFromWindow.
     */
    public void destroyViewHolders() {
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // In an empty list both positions are -1, so the loop runs once, findViewByPosition
            // returns null, and the step is skipped.
            for (int i = layoutManager.findFirstVisibleItemPosition(), lastIdx = layoutManager.findLastVisibleItemPosition();
                 i <= lastIdx; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView == null) {
                    continue;
                }
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(itemView);
                if (holder instanceof BaseViewHolder) {
                    ((BaseViewHolder) holder).detach();
                }
            }
        }
    }

    @Override
    public void setPresenter(FollowFeedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isAlive() {
        // Every view callback below returns early unless this holds, so results that arrive after
        // removal are ignored.
        return isAdded() && !isDetached();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (!isAlive()) {
            return;
        }

        if (mLoadingView != null) {
            mLoadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(@StringRes int errorStr) {
    }

    @Override
    public void setEmptyView(boolean active) {
        if (!isAlive()) {
            return;
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFollowList(List<UserFriend> feedList, boolean hasMore, boolean isDefaultRefresh) {
        if (!isAlive()) {
            return;
        }

        // Stored even when the adapter is missing, so scroll paging follows the latest answer.
        mHasMore = hasMore;
        if (mAdapter != null) {
            mAdapter.addNewData(feedList, hasMore, isDefaultRefresh);
        }
    }

    @Override
    public int getPageType() {
        return mPageType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(IBaseEvent event) {
        if (event instanceof UpdateFollowStateEvent) {
            if (mPresenter != null) {
                mPresenter.refreshData();
            }
        } else if (event instanceof AccountInformationChangeEvent) {
            if (mPresenter == null) {
                return;
            }
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            // Reloads only when the active account has a non-empty utk. The cast below assumes the
            // presenter is a FollowFeedPresenter.
            if (account != null && !TextUtils.isEmpty(account.utk)) {
                String utk = account.utk;
                ((FollowFeedPresenter) mPresenter).setUtk(utk);
                mPresenter.requestData();
            }
        }
    }

}
