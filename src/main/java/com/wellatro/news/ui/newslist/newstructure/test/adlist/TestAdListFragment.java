/*
 * Hosts a refresh-style card list whose presenter, list view and adapter are injected from a
 * component built on a TestAdModule. The fragment then returns those injected objects to the base
 * fragment through its create methods. Injection and presenter.setView both run before
 * super.onCreateView, so the fields are already set when the base view creation runs. Both allow
 * flags return false to the base fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class TestAdListFragment extends BaseRefreshReportFragment {

    @Inject
    public TestAdListPresenter presenter;
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public INewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new module, and through plusTestAdComponent a new component, is made on every
        // onCreateView. Each view creation therefore gets its own RefreshScope objects, built with
        // the current getContext().
        TestAdModule module = new TestAdModule(getContext());
        RefreshComponentManager.getInstance()
                .plusTestAdComponent(module)
                .inject(this);
        // Gives the presenter this fragment, which its getLifecycleOwner later returns. Without
        // this call the presenter has no lifecycle owner to return.
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after super.onResume, with the refreshView held by the base class.
        VideoUtil.bindVideoViewToRefreshLayout(this, refreshView);
    }

    @Override
    public void onEmptyViewClick() {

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
        // The adapter gets the same presenter object that createRefreshPagePresenter returns.
        // Within one component, the adapter and the page therefore talk to one presenter.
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
}
