/*
 * Screen that shows a fixed list of cards through BaseRefreshReportFragment, with load-more and
 * pull-to-refresh both switched off. onCreateView first injects the presenter, list view and
 * adapter through a new TestOppo component. It then links the presenter back to this fragment and
 * only afterwards lets the base class build the view. The create methods simply return the
 * injected fields, so they hold null until onCreateView has run injection.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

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
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class TestingOppoListFragment extends BaseRefreshReportFragment {

    @Inject
    public TestOppoListPresenter presenter;

    @Inject
    public INewsListV2 newsListView;

    @Inject
    public INewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Injection runs before super.onCreateView so the fields are already set when the base
        // class builds the view. A new module and component are built on every call, using the
        // fragment's current Context.
        RefreshComponentManager.getInstance()
                .plusTestOppoComponent(new TestOppoModule(getContext()))
                .inject(this);

        // Gives the presenter a reference back to this fragment before the view exists.
        presenter.setTestingOppoListFragment(this);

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
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return newsAdapter;
    }

    @Override
    public void onEmptyViewClick() {

    }

    @Override
    public boolean allowLoadMore() {
        // Returning false turns off paging, which matches the repository, whose fetchNextPage
        // emits no items.
        return false;
    }

    @Override
    public boolean allowPullToRefresh() {
        // Returning false turns off pull-to-refresh, so the list shows only what the presenter
        // loads.
        return false;
    }

}
