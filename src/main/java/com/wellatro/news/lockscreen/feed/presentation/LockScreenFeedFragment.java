/*
 * Hosts the lock-screen feed. newInstance stores ChannelData in the fragment arguments.
 * onCreateView builds a LockScreenFeedModule from those arguments, injects the adapter, list view
 * and presenter, and registers this fragment with the presenter before the base class creates the
 * view. The create* overrides hand those injected objects to the base class. Pull-to-refresh is
 * turned off, there is no footer, loading shows a blank View, and the empty state uses
 * LockScreenEmptyView.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.lockscreen.view.LockScreenEmptyView;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class LockScreenFeedFragment extends BaseRefreshReportFragment<Card> {

    @Inject
    public INewsAdapter adapter;
    @Inject
    public IRefreshList newsListView;
    @Inject
    public LockScreenFeedPresenter presenter;

    public static Fragment newInstance(ChannelData channelData) {
        Fragment fragment = new LockScreenFeedFragment();
        // A recreated fragment is rebuilt with its no-argument constructor and keeps only its
        // arguments, so the channel has to travel in the Bundle.
        fragment.setArguments(createArgus(channelData));
        return fragment;
    }

    public static Bundle createArgus(ChannelData channelData) {
        Bundle bundle = new Bundle();
        // The key must match the one read in getDataFromArgs.
        bundle.putSerializable("channel_data", channelData);
        return bundle;
    }

    public ChannelData getDataFromArgs() {
        ChannelData channelData =
                (ChannelData) getArguments().getSerializable("channel_data");
        return channelData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and setView both happen before super.onCreateView, so adapter, newsListView
        // and presenter are already assigned when the base class builds its view.
        RefreshComponentManager.getInstance()
                .plusLockScreenFeedComponent(new LockScreenFeedModule(getContext(), getDataFromArgs()))
                .inject(this);
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_screen_feed;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // Returning null means the list has no footer.
        return null;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        // The adapter needs the presenter here; without it, its load-more check never finds an
        // OnReadyToFetchDataListener.
        adapter.setPresenter(presenter);
        return adapter;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public View createLoadingView() {
        // A blank View serves as the loading indicator, so nothing visible shows while loading.
        return new View(getContext());
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        return new LockScreenEmptyView(getContext());
    }

    /**
     * Tapping the empty view does nothing.
     */
    @Override
    public void onEmptyViewClick() { }
}
