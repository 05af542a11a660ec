/*
 * Fragment that shows the test news list built from TestModule. In onCreateView it creates the
 * module, takes a test component from RefreshComponentManager and injects its own fields. It then
 * gives the presenter itself, the adapter and the list view before calling super.onCreateView. The
 * create hooks return these injected objects, so they depend on injection having already run.
 * Load-more and pull-to-refresh are both turned off, and a tap on the empty view does nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class TestNewsListFragment extends BaseRefreshReportFragment {

    @Inject
    public TestNewsListPresenter presenter;
    @SuppressWarnings("NullableProblems")
    @Inject
    public INewsAdapter newsAdapter;
    @SuppressWarnings("NullableProblems")
    @Inject
    public INewsListV2 newsListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new module, and so a new component, is created each time the view is created; it is
        // given the fragment's current Context.
        TestModule testModule = new TestModule(getContext());
        RefreshComponentManager.getInstance()
                .plusTestComponent(testModule)
                .inject(this);
        // Runs only after inject, because presenter, newsAdapter and newsListView are null until
        // then.
        presenter.setView(this);
        presenter.setNewsAdapter(newsAdapter);
        presenter.setNewsListView(newsListView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter createRefreshAdapter() {
        // Links the adapter to the presenter each time the base class asks for an adapter.
        newsAdapter.setPresenter(presenter);
        return newsAdapter;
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
        // do nothing.
    }
}
