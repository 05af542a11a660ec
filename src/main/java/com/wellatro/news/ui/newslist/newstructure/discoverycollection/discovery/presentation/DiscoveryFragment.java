/*
 * Shows the discovery card list and wires it to its presenter. onCreateView builds a
 * DiscoveryModule from default channel data and TAG, injects adapter, presenter and list view, and
 * then registers the presenter as view and scroll listener before the base class builds its view.
 * The base class reaches those three objects through the create methods, which return the injected
 * fields. onResume and onPause bracket card exposure reporting and post matching lifecycle events.
 * Unhiding the fragment or clicking the empty view starts a reload through the presenter. Pull to
 * refresh and load more are both turned off.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.event.DiscoveryLifeCycleEvent;
import com.wellatro.rxlifecycle.LifecycleEvent;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscoveryFragment extends BaseRefreshReportFragment<Card>
        implements CardExposeReporter.IRxOnTimeReport {

    /**
     * Serves as the module's unique id and as the page name in every exposure report, so changing
     * it changes both.
     */
    private static final String TAG = "DiscoveryFragment";

    @Inject
    public INewsAdapter adapter;

    @Inject
    public DiscoveryPresenter presenter;

    @Inject
    public INewsListV2 listView;

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Built with no fields set. The presenter derives its request id from this object, so any
        // channel must be set here to reach the request.
        ChannelData data = ChannelData.newBuilder().build();
        DiscoveryModule discoveryModule = new DiscoveryModule(getContext(), data, TAG);
        // Must come first: the next two lines and the create methods use presenter, listView and
        // adapter, which stay null until this injection fills them.
        RefreshComponentManager.getInstance().plusDiscoveryComponent(discoveryModule).inject(this);
        presenter.setView(this);
        // Makes presenter.onScrollStateChanged fire, which drives the first-scroll report.
        listView.addOnScrollListener(presenter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return this.presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return this.listView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return this.adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        //PageInfo在此处压栈.
        CardExposeReporter.getInstance().create(this, this);
        // The TAG and the numbers 1 and 4 match those passed to sendCardViewInfo in onPause and
        // onTimeReport. Keep all three call sites in step.
        CardExposeReporter.getInstance().setPageInfo(TAG, 1, 4);
        EventBus.getDefault().post(new DiscoveryLifeCycleEvent(LifecycleEvent.RESUME));
        CardClickReporter.getInstance().pushPageStack(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the RESUME event posted in onResume. It also destroys the reporter created there
        // and flushes the collected card view info.
        EventBus.getDefault().post(new DiscoveryLifeCycleEvent(LifecycleEvent.PAUSE));
        CardExposeReporter.getInstance().destroy(this);
        CardExposeReporter.getInstance().sendCardViewInfo(TAG, 1, 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is null until onCreateView has injected it, so an earlier visibility change
        // does nothing. Each time the fragment becomes visible, initialize reads the cache again
        // and then refreshes.
        if (!hidden && presenter != null) {
            presenter.initialize();
        }
    }

    @Override
    public void onEmptyViewClick() {
        // 用户点击缺省页以后重新拉数据，需要显示刷新动画
        if (presenter != null) {
            // Called through the empty view, this always uses the animated refresh, regardless of
            // whether the cache was read.
            presenter.sendRequestWithLoadingAnimation();
        }
    }

    @Override
    public void onTimeReport() {
        // Called by CardExposeReporter as an IRxOnTimeReport. It sends the same page info as
        // onPause without tearing the reporter down.
        CardExposeReporter.getInstance().sendCardViewInfo(TAG, 1, 4);
    }

    @Override
    public boolean allowPullToRefresh() {
        // Paired with allowLoadMore below: both list gestures are off, so data reaches the list
        // only through presenter-driven loads.
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    /**
     * Calls the base implementation directly, skipping this class's override. Visibility can
     * therefore be updated without triggering presenter.initialize.
     */
    public void manualHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
