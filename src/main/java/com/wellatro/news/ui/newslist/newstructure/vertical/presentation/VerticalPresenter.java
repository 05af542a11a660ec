/*
 * Drives the vertical list page by forwarding events to a VerticalRefreshPresenter and by raising
 * and lowering a reference count through two use cases. The constructor turns the VerticalData
 * into a single VerticalRequest, which is used for the first load, retries and load-more, and
 * registers this object as the refresh presenter's ready-to-fetch listener. create() and destroy()
 * change the count, so they must be called in pairs. The fragment must call setView before
 * getLifecycleOwner is used.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class VerticalPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnReadyToFetchDataListener {

    private final VerticalRefreshPresenter refreshPresenter;
    private final VerticalRequest verticalRequest;
    private VerticalFragment view;

    public IncreaseRefCountUseCase increaseRefCountUseCase;
    public DecreaseRefCountUseCase decreaseRefCountUseCase;

    @Inject
    public VerticalPresenter(VerticalData verticalData, VerticalRefreshPresenter refreshPresenter,
                      IncreaseRefCountUseCase increaseRefCountUseCase,
                      DecreaseRefCountUseCase decreaseRefCountUseCase) {
        this.refreshPresenter = refreshPresenter;
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        this.verticalRequest = VerticalRequest.fromVerticalData(verticalData);

        // This runs last in the constructor, after every field is set, so any callback through the
        // listener sees a fully built object.
        refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(VerticalFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshWithLoadingAnimation(verticalRequest);
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(verticalRequest);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void create() {
        // Each call gets a fresh EmptyRequest and a DefaultDisposableObserver; the result is not
        // read here, only the effect of the use case matters.
        increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void destroy() {
        // Balances the increase made in create(); skipping either call leaves the count off by
        // one.
        decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Load-more reuses the request built in the constructor, just as the first load does.
        refreshPresenter.loadMoreDataWithRequest(verticalRequest);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Null until setView runs.
        return view;
    }
}
