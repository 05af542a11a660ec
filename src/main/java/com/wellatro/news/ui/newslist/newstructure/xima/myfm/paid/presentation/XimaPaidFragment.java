/*
 * Hosts the paid list page. onCreateView builds a DaggerXimaPaidComponent from the fragment's
 * Context and the MediaReportElement in its arguments, then injects the adapter, presenter and
 * list view. Only after that does it hand control to the base refresh fragment, whose create*
 * callbacks return those injected objects. Load-more and pull-to-refresh are both reported as off,
 * and a tap on a retryable empty view asks the presenter to fetch again.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject.DaggerXimaPaidComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject.XimaPaidModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class XimaPaidFragment extends BaseRefreshReportFragment<XiMaPaidBean> {


    @Inject
    public XimaPaidAdapter adapter;

    @Inject
    public XimaPaidPresenter presenter;

    @Inject
    public XimaPaidRefreshListView listView;

    /**
     * The arguments must carry a serializable MediaReportElement under the key
     * "media_report_element", which onCreateView reads back.
     */
    public static XimaPaidFragment newInstance(Bundle arguments) {
        XimaPaidFragment f = new XimaPaidFragment();
        f.setArguments(arguments);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView so that the adapter, presenter and list view
        // fields are set before the base class can ask for them. getArguments() must be non-null
        // here.
        DaggerXimaPaidComponent.builder()
                .ximaPaidModule(new XimaPaidModule(getContext(), (MediaReportElement) getArguments().getSerializable("media_report_element")))
                .build()
                .inject(this);
        stayElement = StayReportElement.newBuilder(40).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public XimaPaidPresenter createRefreshPagePresenter() {
        // Links the presenter back to this fragment, which the presenter then returns as its
        // LifecycleOwner.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaPaidRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaPaidAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(2131231905);
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the empty view reports that it can retry.
                if (((EmptyRefreshView) v).canRetry()) {
                    onEmptyViewClick();
                }
            }
        });
        return emptyRefreshView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Reports only when the page becomes visible; hiding it sends nothing.
            new Report.Builder(2301).page(305).submit();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
