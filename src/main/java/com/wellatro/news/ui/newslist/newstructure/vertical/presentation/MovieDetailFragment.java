/*
 * Shows a movie-detail list of cards inside the shared refresh fragment framework, with
 * pull-to-refresh turned off. newInstance stores a VerticalData in the arguments. onCreateView
 * reads it back, builds a MovieDetail Dagger component around a VerticalModule, injects the
 * presenter, list and adapter, and links the presenter to this fragment before the base class
 * builds its view. The create* overrides then hand those injected objects to the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.footer.ChannelRefreshFooter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.DaggerMovieDetailComponent;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class MovieDetailFragment extends BaseRefreshReportFragment<Card> {
    @Inject
    public MovieDetailPresenter presenter;
    @Inject
    public INewsListV2 recyclerView;
    @Inject
    public INewsAdapter adapter;

    public static MovieDetailFragment newInstance(VerticalData verticalData) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle bundle = new Bundle();
        // The data is passed as a Serializable argument so that it comes back with the fragment
        // when the fragment is recreated.
        bundle.putSerializable(VerticalData.VERTICAL_DATA, verticalData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        VerticalModule verticalModule = new VerticalModule(getContext(), getDataFromArgs());
        // Injection must come before setView and before the base view is built, because the
        // presenter field and the create* methods return injected objects, which are null until
        // this line runs.
        DaggerMovieDetailComponent.builder().verticalModule(verticalModule).build().inject(this);
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return recyclerView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        // Gives the adapter this presenter on every call, so the call must follow injection in
        // onCreateView.
        adapter.setPresenter(presenter);
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // A tap on the empty view reloads with the loading animation, using the same request as
        // the first load.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        return ChannelRefreshFooter.createInContentFooter();
    }

    private VerticalData getDataFromArgs() {
        // getArguments() is null for a fragment that was not made through newInstance, and this
        // call then throws a NullPointerException.
        return (VerticalData) getArguments().getSerializable(VerticalData.VERTICAL_DATA);
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }
}
