/*
 * Drives the push news list. A single PushNewsListRequest is built from the topic id and sent
 * through PushNewsListRefreshPresenter for the first load, retries, refresh and load-more. The
 * constructor registers this object as that presenter's ready-to-fetch and refresh-complete
 * listener. On success the items and push type go to an optional listener, and card exposure is
 * reported through CardExposeReporter after a refresh, on scroll idle, on its timer and on pause.
 * The fragment must call setView, setNewsAdapter and setNewsListView before a refresh can succeed,
 * because reporting reads the view's context and the adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import android.widget.ListView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.lists.push.PushType;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRequest;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class PushNewsListPresenter implements IRefreshPagePresenter<Card>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, PushNewsListResponse>,
        CardExposeReporter.IRxOnTimeReport, INewsListV2.OnScrollListener {

    private final PushNewsListRefreshPresenter refreshPresenter;
    private final PushNewsListRequest request;
    private final IncreaseRefCountUseCase increaseRefCountUseCase;
    private final DecreaseRefCountUseCase decreaseRefCountUseCase;
    private final PushNewsListData pushNewsListData;

    private PushNewsListFragment view;
    public INewsAdapter newsAdapter;
    public INewsListV2 newsListView;
    private OnPushNewsListFetchedListener listener;

    @Inject
    public PushNewsListPresenter(PushNewsListData pushNewsListData,
                                 PushNewsListRefreshPresenter refreshPresenter,
                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                 DecreaseRefCountUseCase decreaseRefCountUseCase) {
        this.refreshPresenter = refreshPresenter;
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        // Registering here means refresh results and fetch requests come back to onRefreshSuccess,
        // onRefreshFail, onRefresh and onLoadMore of this presenter.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.pushNewsListData = pushNewsListData;
        // Every fetch reuses this one request, so the topic id is fixed for the presenter's
        // lifetime.
        this.request = new PushNewsListRequest(pushNewsListData.topicId);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        refreshPresenter.setView(view);
    }

    public void setView(PushNewsListFragment view) {
        this.view = view;
    }

    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
        // Scroll callbacks start as soon as the list view is set, which is what drives
        // onScrollStateChanged below.
        this.newsListView.addOnScrollListener(this);
    }

    public void setNewsAdapter(INewsAdapter newsAdapter) {
        this.newsAdapter = newsAdapter;
    }

    @Override
    public void initialize() {
        // Same call as sendRequestWhenReFetch: a refresh that shows the loading animation, used
        // for the first load and for empty-view retries.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {

    }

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
    public void create() {
        // The ref count is raised with an empty request, and destroy lowers it again.
        increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void resume() {
        // This presenter serves as both the timed-report callback and the page registered with the
        // reporter, so onTimeReport fires while it is resumed.
        CardExposeReporter.getInstance().create(this, this);
        CardExposeReporter.getInstance().setPageInfo(
                getUniqueId(),
                getOnlineActionSrc(),
                getOnlinePage(),
                pushNewsListData.pushMeta);
        // Uses the same value that getOnlineActionSrc returns.
        CardClickReporter.getInstance().pushPageStack(7);
    }

    @Override
    public void pause() {
        // Unregisters from the reporter first and then flushes the collected view info for this
        // page.
        CardExposeReporter.getInstance().destroy(this);
        sendCardViewInfo();
    }

    @Override
    public void destroy() {
        // The decrease is started before either use case is disposed; each dispose is skipped when
        // that use case is already disposed.
        decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
        if (!increaseRefCountUseCase.isDisposed()) {
            increaseRefCountUseCase.dispose();
        }
        if (!decreaseRefCountUseCase.isDisposed()) {
            decreaseRefCountUseCase.dispose();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void onRefreshSuccess(PushNewsListResponse data) {
        // The listener is optional; without one, fetched items only reach the list through the
        // refresh presenter.
        if (null != listener) {
            listener.onFetched(data.itemList, data.pushType);
        }
        // Reports with delay true right after a refresh, while scroll idle reports with delay
        // false.
        reportCardsInNewsList(newsListView, true);
    }

    @Override
    public void onRefreshFail(Throwable e) {

    }

    public void setOnPushNewsListFetchedListener(OnPushNewsListFetchedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    /**
     * Fixed action source, used in page info, view-info reports and the click page stack.
     */
    public int getOnlineActionSrc() {
        return 7;
    }

    /**
     * Fixed page value, shared with the fragment's stay report.
     */
    public int getOnlinePage() {
        return 16;
    }

    private void sendCardViewInfo() {
        CardExposeReporter.getInstance().sendCardViewInfo(
                getUniqueId(),
                getOnlineActionSrc(),
                getOnlinePage(),
                pushNewsListData.pushMeta);
    }

    private String getUniqueId() {
        return pushNewsListData.getUniqueIdentify();
    }

    private void reportCardsInNewsList(INewsListV2 newsList, boolean delay) {
        CardExposeReporter.getInstance().reportCardsInNewsList(
                view.getContext(),
                getUniqueId(),
                newsList,
                newsAdapter,
                delay);
    }

    @Override
    public void onScrollStateChanged(INewsListV2 newsList, int scrollState) {
        // 0 is the idle scroll state
        if (newsList instanceof ListView) {
            if (scrollState == 0) {
                reportCardsInNewsList(newsList, false);
            }
        } else if (newsList instanceof RecyclerView) {
            if (scrollState == 0) {
                reportCardsInNewsList(newsList, false);
            }
        }
    }

    @Override
    public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
        // do nothing
    }

    /**
     * Receives each successful refresh's item list and push type.
     */
    public interface OnPushNewsListFetchedListener {
        void onFetched(List<Card> items, PushType pushType);
    }
}
