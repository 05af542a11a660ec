/*
 * Page presenter for the like-history list that passes every load to a
 * LikeHistoryRefreshPresenter, reusing one RefreshRequest for the initial load, refreshes,
 * load-more and refetches. The constructor registers this object for the delegate's
 * ready-to-fetch, cache-read, refresh and load-more events. Successful refresh and load-more
 * responses go to an optional OnDataFetchedSuccessListener. Of the failure callbacks, only a
 * failed cache read does anything: it starts a refresh. create() runs the increase use case and
 * destroy() runs the decrease use case; setView supplies the fragment that is used as the
 * lifecycle owner.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class LikeHistoryPresenter implements IRefreshPagePresenter<Card>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, RefreshResponse<Card>>,
        RefreshPresenter.OnRefreshCompleteListener<Card, RefreshResponse<Card>>,
        RefreshPresenter.OnReadCacheCompleteListener<Card> {

    /**
     * Delegate that does the actual loading; this class only forwards requests to it and receives
     * its callbacks.
     */
    private final LikeHistoryRefreshPresenter refreshPresenter;
    /**
     * Created once per presenter and passed to every delegate call, so any state the delegate
     * keeps on it is shared by refresh and load-more.
     */
    private final RefreshRequest request;
    private final IncreaseRefCountUseCase repoIncreaseRefUseCase;
    private final DecreaseRefCountUseCase repoDecreaseRefUseCase;
    /**
     * Null until setView is called, so getLifecycleOwner returns null before the fragment creates
     * its page presenter.
     */
    private LikeHistoryFragment view;
    private OnDataFetchedSuccessListener onDataFetchedSuccessListener;

    @Inject
    public LikeHistoryPresenter(IncreaseRefCountUseCase increaseRefCountUseCase,
                                DecreaseRefCountUseCase decreaseRefCountUseCase,
                                LikeHistoryRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        this.request = new RefreshRequest();
        this.repoIncreaseRefUseCase = increaseRefCountUseCase;
        this.repoDecreaseRefUseCase = decreaseRefCountUseCase;
        // Registered in the constructor so the listeners are in place before initialize or any
        // fetch can report back.
        addListenersToRefreshPresenter();
    }

    private void addListenersToRefreshPresenter() {
        refreshPresenter.setOnReadyToFetchDataListener(this);
        refreshPresenter.addOnReadCacheCompleteListener(this);
        refreshPresenter.addOnRefreshCompleteListener(this);
        refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    public void setView(LikeHistoryFragment view) {
        this.view = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        // The first load uses the same plain refresh call as onRefresh.
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    public void sendRequestWhenReFetch() {
        // Called from the fragment's empty-view click; unlike onRefresh it refreshes with the
        // loading animation.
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

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> cards) {

    }

    @Override
    public void onReadCacheFail(Throwable e) {
        // A failed cache read falls back to a refresh with the loading animation; a successful
        // read gets no handling here.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void onRefreshSuccess(RefreshResponse<Card> cardRefreshResponse) {
        // The listener is optional; it is set only if the fragment received one before its
        // onCreateView.
        if (onDataFetchedSuccessListener != null) {
            onDataFetchedSuccessListener.onFetched(cardRefreshResponse);
        }
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void onRefreshFail(Throwable e) {

    }

    @Override
    public void onLoadMoreSuccess(RefreshResponse<Card> cardRefreshResponse) {
        if (onDataFetchedSuccessListener != null) {
            onDataFetchedSuccessListener.onFetched(cardRefreshResponse);
        }
    }

    @Override
    public void onLoadMoreFail(Throwable e) {

    }

    /**
     * Receives refresh and load-more results through the same method, so the call alone does not
     * tell which kind of load produced a response.
     */
    public interface OnDataFetchedSuccessListener {

        void onFetched(RefreshResponse<Card> cardRefreshResponse);
    }

    public void setOnDataFetchedSuccess(OnDataFetchedSuccessListener listener) {
        onDataFetchedSuccessListener = listener;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment set by setView, or null before that.
        return view;
    }

    @Override
    public void create() {
        // The empty request means no input data is sent, and the observer's result is not used by
        // this class.
        repoIncreaseRefUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<>());
    }

    @Override
    public void destroy() {
        // The increase use case is disposed if it is still active before the decrease use case is
        // started, so the two are not running at the same time.
        if (!repoIncreaseRefUseCase.isDisposed()) {
            repoIncreaseRefUseCase.dispose();
        }
        repoDecreaseRefUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<>());
        if (!repoDecreaseRefUseCase.isDisposed()) {
            repoDecreaseRefUseCase.dispose();
        }
    }
}
