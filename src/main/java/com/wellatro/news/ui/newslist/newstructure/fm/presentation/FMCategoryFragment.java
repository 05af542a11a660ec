/*
 * Shows an FM category list as a refresh-framework fragment whose presenter, adapter and list view
 * are all injected by Dagger. onCreateView builds the FM category subcomponent, injects the fields
 * and links the presenter back to this fragment before handing off to the base class. The create
 * methods simply return those injected fields, so they yield null if called before injection.
 * Pull-to-refresh and load-more are both reported as disallowed. A click on the empty view asks
 * the presenter for a fresh load.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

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
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.widget.FMEmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class FMCategoryFragment extends BaseRefreshReportFragment<Card> {
    private static final String TAG = "FMCategoryFragment";

    @Inject
    public FMCategoryPresenter presenter;

    @Inject
    public INewsAdapter adapter;

    @Inject
    public INewsListV2 listView;

    public FMCategoryFragment() {
    }

    /**
     * Arguments are attached through setArguments, so they survive when the framework recreates
     * the fragment through the public no-argument constructor.
     */
    public static FMCategoryFragment newInstance(Bundle bundle) {
        FMCategoryFragment fragment = new FMCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come before setView and super.onCreateView; otherwise presenter is
        // still null when setView is called. The module receives the context and a fixed tag
        // string.
        RefreshComponentManager.getInstance().plusFMCategoryFragment(new FMCategoryModule(getContext(), "FMCategoryFragment")).inject(this);
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    /*
     * 一般情况下无需修改此方法
     */
    @Override
    public IRefreshList createRefreshList() {
        return listView;
    }

    /*
     * 对应的Adapter也是通过Dagger2注入到业务代码里
     * 一般情况下无需修改此方法
     */
    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return adapter;
    }

    /*
     * 默认情况下，无需修改此方法
     */
    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        FMEmptyRefreshView emptyView = new FMEmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        emptyView.setErrorStr(getString(2131887615));
        emptyView.setDefaultErrorStr(getString(2131887615));
        // The tap goes through onEmptyViewClick, so overriding that method changes what a tap on
        // the empty view does.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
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
