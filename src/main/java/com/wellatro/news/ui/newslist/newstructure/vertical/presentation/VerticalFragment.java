/*
 * Shows a vertical list page of cards inside the shared refresh fragment framework, with load-more
 * turned on and pull-to-refresh turned off. newInstance stores the VerticalData as an argument.
 * onCreateView reads it back, builds a Vertical Dagger component around a VerticalModule, injects
 * the presenter, list view and adapter, and links the presenter to this fragment before the base
 * class builds its view. The create* overrides then hand those objects to the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.DaggerVerticalComponent;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class VerticalFragment extends BaseRefreshReportFragment {

    @Inject
    public VerticalPresenter presenter;
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public INewsAdapter newsListViewAdapter;

    public static VerticalFragment newInstance(VerticalData verticalData) {
        VerticalFragment fragment = new VerticalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VerticalData.VERTICAL_DATA, verticalData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        VerticalData verticalData = getDataFromArgs();
        VerticalModule verticalModule = new VerticalModule(getContext(), verticalData);
        // This injection has to come before setView and the base onCreateView, because the create*
        // methods return the injected fields, which stay null until here.
        DaggerVerticalComponent.builder().verticalModule(verticalModule).build().inject(this);
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public void onEmptyViewClick() {
        // A tap on the empty view reloads the page with the loading animation through the
        // presenter.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter createRefreshAdapter() {
        return newsListViewAdapter;
    }

    public VerticalData getDataFromArgs() {
        // getArguments() is null unless the fragment was made through newInstance or given
        // arguments some other way, and this call then throws a NullPointerException.
        return (VerticalData) getArguments().getSerializable(VerticalData.VERTICAL_DATA);
    }

    @Override
    public boolean allowLoadMore() {
        return true;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }
}
