/*
 * Shows the full category list as a screen: on view creation it injects its presenter, list view
 * and adapter from a per-screen component, then hands those objects to the base refresh fragment
 * through the create overrides. Pull-to-refresh and load-more are switched off, so data arrives
 * from the presenter's initial refresh or from a tap on the error view, which re-requests with a
 * loading animation. Each resume submits a report event.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.inject.DaggerXimaCategoryAllComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.inject.XimaCategoryAllModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class XimaCategoryAllFragment extends BaseRefreshReportFragment<XiMaFMCategoryCard> {

    @Inject
    public XimaCategoryAllPresenter presenter;
    @Inject
    public XimaCategoryAllRefreshListView listView;
    @Inject
    public XimaCategoryAllAdapter adapter;

    public static XimaCategoryAllFragment newInstance() {
        return new XimaCategoryAllFragment();
    }

    @Override
    public boolean allowLoadMore() {
        // Load-more and pull-to-refresh are both turned off here; the empty view's click is the
        // reload path this class adds.
        return false;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131559426;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView; the create methods below return the injected
        // fields, so they would return null if called before this.
        DaggerXimaCategoryAllComponent.builder()
                .ximaCategoryAllModule(new XimaCategoryAllModule(getContext()))
                .build().inject(this);
        // Sets the inherited stay-report element before the base view is built.
        stayElement = StayReportElement.newBuilder(36).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public XimaCategoryAllPresenter createRefreshPagePresenter() {
        // The view is attached before the presenter is handed out, so the presenter's
        // getLifecycleOwner returns this fragment instead of null.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaCategoryAllRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaCategoryAllAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // Delegates to the presenter, which reuses its single request object for the retry.
        presenter.sendRequestWhenReFetch();
    }


    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        // The whole empty view is clickable and routes taps to onEmptyViewClick, so overriding
        // that method changes the retry behaviour.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Submitted on every resume, including returns from other screens, not only on first
        // display.
        new Report.Builder(2301)
                .page(301)
                .submit();
    }


}
