/*
 * Hosts the my-discovery list as a refresh page of ThemeSubscribedChannel items, wiring together
 * the injected presenter, list view and adapter. onCreateView builds the component, injects the
 * three fields and attaches itself to the presenter before the base class creates its view, and
 * the create* overrides then hand those same injected objects back. Pull-to-refresh and load-more
 * are both turned off. Loading therefore starts from onResume and from taps on the empty view,
 * both through presenter.sendRequestWithLoadingAnimation.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.inject.DaggerMyDiscoveryComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.inject.MyDiscoveryModule;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

public class MyDiscoveryFragment extends BaseRefreshReportFragment<ThemeSubscribedChannel> {

    @Inject
    public MyDiscoveryViewAdapter adapter;

    @Inject
    public DiscoveryRefreshListView listView;

    @Inject
    public MyDiscoveryPresenter presenter;

    public static MyDiscoveryFragment newInstance() {
        return new MyDiscoveryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and setView run before super.onCreateView, so the fields returned by the
        // create* methods are already set if the base class asks for them while building its view.
        DaggerMyDiscoveryComponent.builder()
                .myDiscoveryModule(new MyDiscoveryModule(getContext()))
                .schedulerModule(new SchedulerModule())
                .build()
                .inject(this);
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public MyDiscoveryPresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public DiscoveryRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public MyDiscoveryViewAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the request, while a visible one reloads with the loading
        // animation on every resume.
        if (!isHidden()) {
            presenter.sendRequestWithLoadingAnimation();
        }
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(2131231905);
        emptyRefreshView.setErrorStr(ResourceUtil.getString(2131887278));
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached to the empty view itself, so v is that view, and a
                // retry is sent only when it reports canRetry.
                if (v instanceof EmptyRefreshView) {
                    if (((EmptyRefreshView)v).canRetry()) {
                        presenter.sendRequestWithLoadingAnimation();
                    }
                }
            }
        });
        return emptyRefreshView;
    }

    /**
     * MyDiscoveryPresenter calls this when a refresh fails with NullDataException. It shows the
     * retry state only if the base class refresh view and the adapter are both non-null, and
     * otherwise does nothing.
     */
    public void showEmptyView(Throwable throwable) {
        RefreshView<ThemeSubscribedChannel> refreshView = this.refreshView;
        if(refreshView != null) {
            if (adapter != null) {
                refreshView.showRetry(throwable);
            }
        }
    }

    @Override
    public void onEmptyViewClick() {

    }
}
