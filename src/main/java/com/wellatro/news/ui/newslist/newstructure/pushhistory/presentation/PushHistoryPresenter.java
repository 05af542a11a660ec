/*
 * Adapts the shared refresh machinery to the push-history page. The constructor registers this
 * object as ready-to-fetch and completion listener on the injected PushHistoryRefreshPresenter.
 * Request methods delegate to it, and refresh, load-more and re-fetch all reuse one RefreshRequest
 * created once. Successful refresh or load-more responses go to an optional
 * OnDataFetchedSuccessListener, and failures are ignored. create and destroy bracket the page with
 * the increase and decrease ref-count use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class PushHistoryPresenter implements IRefreshPagePresenter<Card>,
    RefreshPresenter.OnReadyToFetchDataListener,
    RefreshPresenter.OnLoadMoreCompleteListener<Card, RefreshResponse<Card>>,
    RefreshPresenter.OnRefreshCompleteListener<Card, RefreshResponse<Card>>,
    RefreshPresenter.OnReadCacheCompleteListener<Card> {

    private final PushHistoryRefreshPresenter refreshPresenter;
    /**
     * Created once per presenter and shared by every refresh, re-fetch and load-more call.
     */
    private final RefreshRequest request;
    private final IncreaseRefCountUseCase repoIncreaseRefUseCase;
    private final DecreaseRefCountUseCase repoDecreaseRefUseCase;
    private PushHistoryFragment view;
    private PushHistoryPresenter.OnDataFetchedSuccessListener onDataFetchedSuccessListener;

    @Inject
    public PushHistoryPresenter(IncreaseRefCountUseCase increaseRefCountUseCase,
                                DecreaseRefCountUseCase decreaseRefCountUseCase,
                                PushHistoryRefreshPresenter presenter) {
        refreshPresenter = presenter;
        request = new RefreshRequest();
        repoIncreaseRefUseCase = increaseRefCountUseCase;
        repoDecreaseRefUseCase = decreaseRefCountUseCase;
        // Listeners are attached in the constructor, so the refresh presenter can report back from
        // its first call on.
        addListenersToRefreshPresenter();
    }

    private void addListenersToRefreshPresenter() {
        refreshPresenter.setOnReadyToFetchDataListener(this);
        refreshPresenter.addOnReadCacheCompleteListener(this);
        refreshPresenter.addOnRefreshCompleteListener(this);
        refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    public void setView(PushHistoryFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    /**
     * A cache hit triggers nothing extra here.
     */
    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> response) {
    }

    /**
     * With no usable cache, startup falls through to a visible refresh: initialize, then
     * loadCacheData, then this callback, then refreshWithLoadingAnimation.
     */
    @Override
    public void onReadCacheFail(Throwable throwable) {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    /**
     * Forwards the response only when a listener was set; with none, the success goes nowhere from
     * here.
     */
    @Override
    public void onRefreshSuccess(RefreshResponse<Card> response) {
        if (onDataFetchedSuccessListener != null) {
            onDataFetchedSuccessListener.onFetched(response);
        }
    }

    @Override
    public void onRefreshFail(Throwable throwable) {

    }

    /**
     * Load-more pages reach the same listener as refreshes, so the listener cannot tell the two
     * apart by callback.
     */
    @Override
    public void onLoadMoreSuccess(RefreshResponse<Card> response) {
        if (onDataFetchedSuccessListener != null) {
            onDataFetchedSuccessListener.onFetched(response);
        }
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void initialize() {
        // Uses a fresh ReadCacheRequest on each call rather than the shared refresh request.
        refreshPresenter.loadCacheData(new ReadCacheRequest());
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {

    }

    /**
     * Like onRefresh but with the loading animation; the fragment calls it for empty-view taps.
     */
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    public void setOnDataFetchedSuccess(OnDataFetchedSuccessListener onDataFetchedSuccessListener) {
        this.onDataFetchedSuccessListener = onDataFetchedSuccessListener;
    }

    public interface OnDataFetchedSuccessListener {
        void onFetched(RefreshResponse<Card> response);
    }

    @Override
    public void create() {
        // The result goes to a DefaultDisposableObserver, so nothing in this class reacts to it.
        repoIncreaseRefUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver());
    }

    /**
     * The increase use case is disposed first, then the decrease one runs and is disposed; the
     * isDisposed checks avoid disposing either one twice.
     */
    @Override
    public void destroy() {
        if (!repoIncreaseRefUseCase.isDisposed()) {
            repoIncreaseRefUseCase.dispose();
        }
        repoDecreaseRefUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver());
        if (!repoDecreaseRefUseCase.isDisposed()) {
            repoDecreaseRefUseCase.dispose();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The fragment set through setView serves as the lifecycle owner.
        return view;
    }

}
