/*
 * Hosts the vertical navigation page. newInstance stores the VerticalNavigationData in the
 * arguments, and onCreateView reads it back, builds the injection component from it and fills the
 * presenter, list view and adapter fields. The refresh base class then obtains those three objects
 * through the create methods. Pull-to-refresh and load-more are both turned off, and clicks on the
 * empty view are ignored.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.navigation.inject.DaggerVerticalNavigationComponent;
import com.wellatro.news.ui.newslist.newstructure.navigation.inject.VerticalNavigationModule;

import javax.inject.Inject;

/**
 * Fragment showing the vertical navigation list.
 */
public class VerticalNavigationFragment extends BaseRefreshReportFragment {

    public static VerticalNavigationFragment newInstance(VerticalNavigationData verticalNavigationData) {
        VerticalNavigationFragment verticalNavigationFragment = new VerticalNavigationFragment();
        Bundle arguments = new Bundle();
        // Keeping the data in the arguments lets it survive the system recreating the fragment;
        // getDataFromArgs reads it back under the same key.
        arguments.putSerializable(VerticalNavigationData.VERTICAL_NAVIGATION_DATA, verticalNavigationData);
        verticalNavigationFragment.setArguments(arguments);
        return verticalNavigationFragment;
    }

    @Inject
    public VerticalNavigationPresenter presenter;
    @Inject
    public VerticalNavigationRefreshListView newsListView;
    @Inject
    public VerticalNavigationAdapter newsListViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        VerticalNavigationData data = getDataFromArgs();
        VerticalNavigationModule module = new VerticalNavigationModule(getContext(), data);
        // Injection runs before setView and before super.onCreateView, so the presenter field is
        // already set when setView runs and the fields returned by the create methods are filled
        // by the time the base class can ask for them.
        DaggerVerticalNavigationComponent.builder()
                .verticalNavigationModule(module)
                .build()
                .inject(this);
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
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
    public VerticalNavigationPresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public VerticalNavigationRefreshListView createRefreshList() {
        return newsListView;
    }

    @Override
    public VerticalNavigationAdapter createRefreshAdapter() {
        return newsListViewAdapter;
    }

    @Override
    public void onEmptyViewClick() {
        // do nothing.
    }

    private VerticalNavigationData getDataFromArgs() {
        // Expects arguments set by newInstance; if there are none, getArguments returns null and
        // this call throws.
        return (VerticalNavigationData) getArguments().getSerializable(VerticalNavigationData.VERTICAL_NAVIGATION_DATA);
    }
}
