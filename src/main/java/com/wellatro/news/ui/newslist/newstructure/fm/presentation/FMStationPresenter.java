/*
 * Acts as the page presenter for the station list. It builds one FMStationRequest from
 * GetStationsData at construction and sends every fetch through the injected
 * FMStationRefreshPresenter: initialize and onRefresh refresh, onLoadMore loads more, and
 * sendRequestWhenReFetch refreshes with a loading animation. It registers itself as the refresh
 * presenter's ready-to-fetch listener. create and destroy each run one of the ref-count use cases
 * with an empty request and a default observer.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMStationRequest;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

public class FMStationPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnReadyToFetchDataListener {

    private final FMStationRefreshPresenter refreshPresenter;
    /**
     * Built once and reused by every refresh and load-more, so the from id and subtype cannot
     * change after construction.
     */
    private final FMStationRequest request;
    /**
     * Used only as the lifecycle owner, and stays null until setView is called.
     */
    private FMStationFragment view;
    public IncreaseRefCountUseCase increaseRefCountUseCase;
    public DecreaseRefCountUseCase decreaseRefCountUseCase;

    @Inject
    public FMStationPresenter(GetStationsData data,
                              FMStationRefreshPresenter refreshPresenter,
                              IncreaseRefCountUseCase increaseRefCountUseCase,
                              DecreaseRefCountUseCase decreaseRefCountUseCase) {
        this.refreshPresenter = refreshPresenter;
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        this.request = new FMStationRequest.Builder()
                .setFromId(data.fromId)
                .setSubtype(data.subtype)
                .build();
        // Registering here means the listener is in place as soon as the presenter exists, before
        // any view is bound.
        refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(FMStationFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        // The RefreshView goes to the refresh presenter. The fragment given through setView is
        // kept only for getLifecycleOwner.
        refreshPresenter.setView(view);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void sendRequestWhenReFetch() {
        // Uses the same request as initialize, so a retry asks for the same from id and subtype.
        refreshPresenter.refreshWithLoadingAnimation(this.request);
    }

    @Override
    public void initialize() {
        // The first load and onRefresh issue the identical refresh call.
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void create() {
        increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void destroy() {
        decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns null if setView has not been called.
        return view;
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        // Sends the same request object; paging state, if any, is left to the refresh presenter.
        refreshPresenter.loadMoreDataWithRequest(request);
    }
}
