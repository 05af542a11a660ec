/*
 * Screen fragment that shows XiMaHistoryBean items in a refresh list. In onCreateView it builds a
 * component from its context and a MediaReportElement taken from its arguments, injects its
 * presenter, list view and adapter, and only then calls the base class. The base class is assumed
 * to call the create* hooks, which return those injected objects; createRefreshPagePresenter is
 * where the presenter gets this fragment as its view. Pull-to-refresh and load-more are turned
 * off, and a click on the empty view asks the presenter to fetch again.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject.DaggerXimaHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject.XimaHistoryModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class XimaHistoryFragment extends BaseRefreshReportFragment<XiMaHistoryBean> {

    @Inject
    public XimaHistoryPresenter presenter;
    @Inject
    public XimaHistoryRefreshListView listView;
    @Inject
    public XimaHistoryAdapter adapter;

    /**
     * The bundle is stored as given; onCreateView later reads the "media_report_element" entry
     * from it.
     */
    public static XimaHistoryFragment newInstance(Bundle args) {
        XimaHistoryFragment fragment = new XimaHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreateView, since the create* hooks return the
        // injected fields. getArguments() must not be null, and a missing or null report element
        // fails when the graph builds the adapter. Each call builds a new component, so a
        // recreated view gets new objects.
        DaggerXimaHistoryComponent.builder().ximaHistoryModule(new XimaHistoryModule(getContext(),
                (MediaReportElement) getArguments().getSerializable("media_report_element"))).build().inject(this);
        // Set before the base view is created; the number passed is kept as it stands.
        stayElement = StayReportElement.newBuilder(41).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        // The image argument is a resource id number taken as it stands.
        emptyRefreshView.setErrorImg(2131231905);
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XimaHistoryFragment.this.onEmptyViewClick();
            }
        });
        return emptyRefreshView;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    /**
     * Gives the presenter this fragment before returning it, so its getLifecycleOwner returns this
     * fragment rather than null.
     */
    @Override
    public XimaHistoryPresenter createRefreshPagePresenter() {
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaHistoryRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaHistoryAdapter createRefreshAdapter() {
        return adapter;
    }

    /**
     * Submits the report only when the fragment becomes visible, and before the base class handles
     * the change; hiding sends nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            new Report.Builder(2301).page(306).submit();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
