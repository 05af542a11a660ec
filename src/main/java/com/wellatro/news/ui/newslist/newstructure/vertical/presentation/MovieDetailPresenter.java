/*
 * Drives the movie-detail list by forwarding page events to a VerticalRefreshPresenter. The
 * constructor turns the VerticalData into a single VerticalRequest and registers this object as
 * the refresh presenter's ready-to-fetch listener. That same request is reused for the first load,
 * retries from the empty view, refreshes and load-more. The fragment must call setView, because
 * getLifecycleOwner returns that fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class MovieDetailPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnReadyToFetchDataListener {
    private final VerticalData verticalData;
    private final VerticalRefreshPresenter refreshPresenter;
    private final VerticalRequest verticalRequest;

    private MovieDetailFragment view;

    @Inject
    public MovieDetailPresenter(VerticalData verticalData, VerticalRefreshPresenter refreshPresenter) {
        this.verticalData = verticalData;
        this.refreshPresenter = refreshPresenter;
        this.verticalRequest = VerticalRequest.fromVerticalData(verticalData);
        // Registering in the constructor means the refresh presenter holds this object as its
        // listener from the moment Dagger builds it, before any view is bound.
        refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(MovieDetailFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        // The first load and a retry from the empty view both go through
        // refreshWithLoadingAnimation, so both show the loading animation.
        refreshPresenter.refreshWithLoadingAnimation(verticalRequest);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(verticalRequest);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void clickRefresh() {
        // Only starts the pull animation; the data request itself goes through onRefresh.
        refreshPresenter.triggerPullAnimationToRefresh();
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(verticalRequest);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(verticalRequest);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Null until setView runs.
        return view;
    }
}
