/*
 * Fragment that shows the reading-history list on top of BaseRefreshReportFragment. In
 * onCreateView it builds a reading-history component through RefreshComponentManager, injects the
 * presenter, adapter and list, and links the presenter back to itself. The create overrides then
 * hand those injected objects to the base class. Pull-to-refresh is turned off, and clearData
 * empties the adapter when the presenter clears records or a refresh fails.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReadingHistoryFragment extends BaseRefreshReportFragment<Card> {

    @Inject
    public ReadingHistoryPresenter readingHistoryPresenter;

    @Inject
    public INewsAdapter readingHistoryAdapter;

    @Inject
    public INewsListV2 recyclerView;

    public static ReadingHistoryFragment newInstance() {
        return new ReadingHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and setView run before super.onCreateView, so the injected fields are already
        // set if the base class asks for the presenter, list or adapter while building its view;
        // each call creates a new module wrapping the current Context.
        RefreshComponentManager.getInstance()
                .plusReadingHistoryComponent(new ReadingHistoryModule(getContext()))
                .inject(this);
        readingHistoryPresenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public ReadingHistoryPresenter createRefreshPagePresenter() {
        return readingHistoryPresenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return recyclerView;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return readingHistoryAdapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        // Starts from the base empty view and replaces only its error image and text for the
        // no-history case.
        IRefreshEmptyViewPresenter.IRefreshEmptyView baseEmptyView = super.createEmptyView();
        baseEmptyView.setErrorImg(2131231905);
        baseEmptyView.setErrorStr("还没看过文章哦");
        return baseEmptyView;
    }

    @Override
    public void onEmptyViewClick() {
    }

    public void clearData() {
        // Goes through INewsAdapter.resetList; ReadingHistoryAdapter's version passes this empty
        // list on to updateData.
        readingHistoryAdapter.resetList(new ArrayList<>(), false);
    }

    public ReadingHistoryPresenter presenter() {
        return this.readingHistoryPresenter;
    }
}
