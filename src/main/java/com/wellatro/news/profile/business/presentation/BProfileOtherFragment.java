/*
 * Shows the "other" tab of a profile page as a vertical card list that loads more on scroll but
 * has no pull-to-refresh. newInstance stores the VerticalData in the fragment arguments.
 * onCreateView reads it back, builds a BProfileVineDataModule from it, and injects the presenter,
 * list and adapter through the refresh component. It then binds the presenter to this fragment
 * before the base class builds the view. The create… overrides hand out those injected objects, so
 * they return null if called before onCreateView has injected.
 */
package com.wellatro.news.profile.business.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

/**
 * 用户主页-其他
 */
public class BProfileOtherFragment extends AppBarOffsetObserverVerticalFragment {

    @Inject
    public VerticalPresenter presenter;
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public INewsAdapter newsListViewAdapter;


    /**
     * The "vertical_data" key is the same one BProfileVineFragment.getDataFromArgs reads back, and
     * VerticalData must be Serializable for putSerializable to accept it.
     */
    public static BProfileOtherFragment newInstance(VerticalData verticalData) {
        BProfileOtherFragment fragment = new BProfileOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vertical_data", verticalData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // verticalData.channelChildFromId is passed as the module's third argument, so a null
        // VerticalData from the arguments fails here before any injection.
        VerticalData verticalData = getDataFromArgs();
        BProfileVineDataModule verticalModule = new BProfileVineDataModule(getContext(), verticalData, verticalData.channelChildFromId);
        // Until this line runs, presenter, newsListView and newsListViewAdapter are all null.
        RefreshComponentManager.getInstance().plusBProfileOtherComponent(verticalModule).inject(this);
        // setView has to come after inject because presenter is null before it, and before
        // super.onCreateView so the presenter already knows its view.
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public void onEmptyViewClick() {
        // A tap on the empty view asks the presenter to reload the list.
        presenter.clickRefresh();
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter createRefreshAdapter() {
        return newsListViewAdapter;
    }

    @Override
    public boolean allowLoadMore() {
        // Paging at the bottom of the list stays on.
        return true;
    }

    @Override
    public boolean allowPullToRefresh() {
        // The pull gesture at the top is off, so a reload comes from the presenter or from a tap
        // on the empty view.
        return false;
    }

}
