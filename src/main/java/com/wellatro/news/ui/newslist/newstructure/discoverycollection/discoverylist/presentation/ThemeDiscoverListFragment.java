/*
 * Shows the theme discovery card list and reports card exposure and clicks for it. onCreateView
 * builds GetThemeDiscoverListData from the arguments, has the refresh component inject listView,
 * adapter and presenter, and then hands itself to the presenter before the superclass creates the
 * view. The create* methods give those three injected objects to the base class. Exposure
 * reporting starts in onResume and stops with a flush in onPause, and the IRxOnTimeReport callback
 * also flushes on a timer. Load-more and pull-to-refresh are both off.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class ThemeDiscoverListFragment extends BaseRefreshReportFragment<Card> implements CardExposeReporter.IRxOnTimeReport {
    private static final String TAG = "ThemeDiscoverList";
    /**
     * The three injected fields are null until the inject call in onCreateView runs.
     */
    @Inject
    public INewsListV2 listView;
    @Inject
    public INewsAdapter adapter;
    @Inject
    public ThemeDiscoverListPresenter presenter;

    public static ThemeDiscoverListFragment newInstance(Bundle bundle) {
        ThemeDiscoverListFragment fragment = new ThemeDiscoverListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing content-id extra becomes an empty string, while a missing album id stays null
        // and goes into the request as null.
        GetThemeDiscoverListData data = new GetThemeDiscoverListData(
                bundle.getString(ThemeDiscoverListActivity.ALBUM_ID),
                bundle.getString(ThemeDiscoverListActivity.CONTENTIDS, "")
        );
        // Injection has to come before presenter.setView, which would otherwise run on a null
        // field. TAG travels into the module together with the context and the data.
        RefreshComponentManager.getInstance().plusThemeListComponent(new ThemeDiscoverListModule(
                getContext(),
                data,
                TAG
        )).inject(this);
        presenter.setView(this);

        // The page value 4 used here is also passed to the exposure and click reporters below, so
        // changing it means changing every one of these calls.
        stayElement = StayReportElement.newBuilder(4).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume opens an exposure session that onPause destroys and flushes. The TAG, 2 and
        // 4 arguments must match those in onPause and onTimeReport.
        CardExposeReporter.getInstance().create(this, this);
        CardExposeReporter.getInstance().setPageInfo(TAG, 2, 4);
        CardClickReporter.getInstance().pushPageStack(4);

    }

    @Override
    public void onPause() {
        super.onPause();
        CardExposeReporter.getInstance().destroy(this);
        CardExposeReporter.getInstance().sendCardViewInfo(TAG, 2, 4);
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
    public void onEmptyViewClick() {
        // Tapping the empty view sends the same request again, this time with the loading
        // animation.
        presenter.sendRequestWhenReFetch();
    }

    /**
     * Timer callback from CardExposeReporter. It flushes with the same page info as onPause.
     */
    @Override
    public void onTimeReport() {
        CardExposeReporter.getInstance().sendCardViewInfo(TAG, 2, 4);
    }

    /**
     * Returning false here and in allowPullToRefresh disables both load-more and pull-to-refresh
     * for this list.
     */
    @Override
    public boolean allowLoadMore() {
        return false;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }
}
