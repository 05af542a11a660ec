/*
 * Fragment that shows the cards of one push in a list with pull-to-refresh and load-more both
 * turned off. newInstance stores the PushNewsListData in the arguments. onCreateView rebuilds a
 * Dagger component from that data and injects the presenter, list view and adapter. It then
 * connects the presenter to the fragment, adapter, list view and fetch listener before handing off
 * to the base class. The create* overrides return those injected objects, and a tap on the empty
 * view asks the presenter to fetch again.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.pushnews.inject.DaggerPushNewsListComponent;
import com.wellatro.news.ui.newslist.newstructure.pushnews.inject.PushNewsListModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class PushNewsListFragment extends BaseRefreshReportFragment<Card> {

    @Inject
    public PushNewsListPresenter presenter;
    @Inject
    public INewsListV2 listView;
    @Inject
    public INewsAdapter adapter;
    private PushNewsListPresenter.OnPushNewsListFetchedListener listener;

    public static PushNewsListFragment newInstance(PushNewsListData pushNewsListData) {
        PushNewsListFragment fragment = new PushNewsListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in getDataFromArgs.
        bundle.putSerializable("push_news_list_data", pushNewsListData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection and wiring have to come before super.onCreateView, because until this runs the
        // presenter, listView and adapter fields returned by the create* overrides are null.
        DaggerPushNewsListComponent.builder()
                .pushNewsListModule(new PushNewsListModule(getContext(), getDataFromArgs()))
                .build()
                .inject(this);
        // The listener is copied into the presenter here, so setOnPushNewsListFetchedListener only
        // reaches the presenter if it is called before onCreateView.
        presenter.setOnPushNewsListFetchedListener(listener);
        presenter.setView(this);
        presenter.setNewsAdapter(adapter);
        presenter.setNewsListView(listView);
        // The stay report uses the presenter's page value (16) together with the push meta from
        // the same arguments used to build the component.
        stayElement = StayReportElement
                .newBuilder(presenter.getOnlinePage())
                .pushMeta(getDataFromArgs().pushMeta)
                .build();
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
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return listView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return adapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView = super.createEmptyView();
        // Keeps the base empty view but swaps its error text for a string resource.
        emptyView.setErrorStr(getResources().getString(2131886610));
        return emptyView;
    }

    @Override
    public void onEmptyViewClick() {
        // Retries with the same topic request and shows the loading animation again.
        presenter.sendRequestWhenReFetch();
    }

    private PushNewsListData getDataFromArgs() {
        // Only works for fragments made by newInstance; without arguments getArguments() is null
        // and this throws.
        return (PushNewsListData) getArguments().getSerializable("push_news_list_data");
    }

    public void setOnPushNewsListFetchedListener(PushNewsListPresenter.OnPushNewsListFetchedListener listener) {
        this.listener = listener;
    }
}
