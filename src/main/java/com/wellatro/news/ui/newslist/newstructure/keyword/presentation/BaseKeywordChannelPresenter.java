/*
 * Drives a keyword channel's card list by handing each refresh and load-more to a RefreshPresenter
 * and reporting which cards the user has seen. The constructor registers this object as the
 * refresh presenter's ready-to-fetch, refresh-complete and load-more-complete listener, and builds
 * one KeywordRequest from the KeywordData that every refresh and load-more reuses. The view, list
 * view and adapter must be set before results or scroll events arrive, because exposure reporting
 * reads view.context(), newsListView and newsAdapter. create() and destroy() pair a
 * reference-count increment and decrement. resume() and pause() bracket registration with
 * CardExposeReporter's timed reports.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordRequest;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

public abstract class BaseKeywordChannelPresenter implements IKeywordChannelPresenter, RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, KeywordResponse>, RefreshPresenter.OnLoadMoreCompleteListener<Card, KeywordResponse>,
        CardExposeReporter.IRxOnTimeReport, INewsListV2.OnScrollListener {

    private final KeywordData keywordData;
    /**
     * Built once from keywordData in the constructor and passed unchanged to
     * refreshWithLoadingAnimation, refreshDataWithRequest and loadMoreDataWithRequest.
     */
    private final KeywordRequest request;
    private final RefreshPresenter<Card, KeywordRequest, KeywordResponse> refreshPresenter;
    private IKeywordChannelView view;
    public IncreaseRefCountUseCase increaseRefCountUseCase;
    public DecreaseRefCountUseCase decreaseRefCountUseCase;
    public INewsListV2 newsListView;
    public INewsAdapter newsAdapter;

    public BaseKeywordChannelPresenter(KeywordData keywordData, RefreshPresenter<Card, KeywordRequest, KeywordResponse> refreshPresenter,
                                       IncreaseRefCountUseCase increaseRefCountUseCase,
                                       DecreaseRefCountUseCase decreaseRefCountUseCase) {
        this.keywordData = keywordData;
        this.refreshPresenter = refreshPresenter;
        // Listeners are added once here and not removed anywhere in this class, so callbacks keep
        // arriving for the life of the refresh presenter.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshPresenter.addOnLoadMoreCompleteListener(this);
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;

        this.request = KeywordRequest.fromKeywordData(keywordData);
    }

    @CallSuper
    public void setView(IKeywordChannelView view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        // The first load shows the loading animation, while clickRefresh and onRefresh go through
        // refreshDataWithRequest instead.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
        newsListView.addOnScrollListener(this);
    }

    @Override
    public void setNewsAdapter(INewsAdapter newsAdapter) {
        this.newsAdapter = newsAdapter;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    /**
     * The fragment calls this when the empty view is tapped, so a retry after an empty or failed
     * load shows the same loading animation as the first load.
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

    @Override
    public void onRefreshSuccess(KeywordResponse toBeCached) {
        // Passes withDelay true after new data arrives, whereas the scroll-idle path in
        // onScrollStateChanged passes false.
        reportCardsInNewsList(newsListView, true);
    }

    @Override
    public void onRefreshFail(Throwable e) {

    }

    @Override
    public void onLoadMoreSuccess(KeywordResponse toBeCached) {
        reportCardsInNewsList(newsListView, true);
    }

    @Override
    public void onLoadMoreFail(Throwable e) {

    }

    @Override
    public void create() {
        // Must be balanced by destroy(). Each create() increments the shared reference count once,
        // and destroy() decrements it once.
        increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void resume() {
        // Hands this presenter to the reporter for both of its callbacks. pause() unregisters it
        // with destroy(this), so resume and pause are expected to alternate.
        CardExposeReporter.getInstance().create(this, this);
        CardExposeReporter.getInstance().setPageInfo(getUniqueId(), getOnlineActionSrc(), getOnlinePage());
    }

    @Override
    public void pause() {
        CardExposeReporter.getInstance().destroy(this);
        // Flushes exposure data when the page is left, after this presenter has been unregistered
        // from the timed reports.
        sendCardViewInfo();
    }

    @Override
    public void destroy() {
        decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    private void sendCardViewInfo() {
        // Skips reporting for a channel the user never saw. setView must already have run, because
        // view is dereferenced here.
        if (!view.hasEverBeenVisibleToUser()) {
            return;
        }
        CardExposeReporter.getInstance().sendCardViewInfo(getUniqueId(), getOnlineActionSrc(), getOnlinePage());
    }

    private String getUniqueId() {
        return keywordData.getUniqueIdentify();
    }

    private void reportCardsInNewsList(INewsListV2 newsList, boolean withDelay) {
        CardExposeReporter.getInstance().reportCardsInNewsList(view.context(), getUniqueId(), newsList, newsAdapter, withDelay);
    }

    @Override
    public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pastVisiblesItems, int visibleItemCount2) {

    }

    @Override
    public void onScrollStateChanged(INewsListV2 newsList, int scrollState) {
        // Each list type has its own idle constant, so the type is checked before scrollState is
        // compared. A list that is neither a ListView nor a RecyclerView never reports on scroll.
        if (newsList instanceof ListView) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                reportCardsInNewsList(newsList, false);
            }
        } else if (newsList instanceof RecyclerView) {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                reportCardsInNewsList(newsList, false);
            }
        }
    }

    /**
     * Subclasses may override these two values. They are passed to setPageInfo and
     * sendCardViewInfo along with the unique id.
     */
    public int getOnlineActionSrc() {
        return 8;
    }

    public int getOnlinePage() {
        return 13;
    }
}
