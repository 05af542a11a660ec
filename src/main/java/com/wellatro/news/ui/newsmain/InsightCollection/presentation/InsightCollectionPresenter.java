/*
 * Drives the collection page: it holds the current card, builds the collection request from it,
 * and delegates refresh and load-more to the injected refresh presenter. The constructor registers
 * for both completion callbacks. On success it passes the response to the fragment, stores the
 * total count and updates the adapter's has-more and allow-request flags; on failure it re-allows
 * requests in both directions. setView must come before setCard, which reads the fragment's
 * prefetch list, and a request must exist before loading more. Idle scrolling and initialize
 * trigger exposure reports, and the timed report sends page-view info with the card's channel ids.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.VideoCollectionDataEvent;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class InsightCollectionPresenter implements IRefreshPagePresenter<Card>, INewsListV2.OnScrollListener,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, NewsCollectionResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, NewsCollectionResponse>,
        CardExposeReporter.IRxOnTimeReport {
    private InsightCollectionRefreshPresenter refreshPresenter;
    private InsightCollectionFragment view;
    private Card mCard;
    public INewsListV2 newsListView;
    public boolean isAutoPrefetchList = true;
    private NewsCollectionRequest request;
    private INewsAdapter adapter;
    /**
     * Total number of episodes from the last response. 0 means none has been received yet, and in
     * that case onLoadMore(int, ...) always requests.
     */
    private int totalCount;
    /**
     * True when the fragment already had a prefetched list; initialize then skips its first
     * request.
     */
    private boolean hasCache;
    /**
     * Collection id taken from the VideoLiveCard; it is used in the request and in exposure
     * reports, and stays null until a VideoLiveCard is set.
     */
    private String vcId;

    @Inject
    public InsightCollectionPresenter(InsightCollectionRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    @Override
    public void create() {

    }

    public void setView(InsightCollectionFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    public void setNewsListView(INewsListV2 listV2) {
        newsListView = listV2;
        newsListView.addOnScrollListener(this);
    }

    public void setNewsAdapter(INewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    /**
     * Only a VideoLiveCard produces a request; other cards leave request as it was, which on first
     * use is null, and clickRefresh then does nothing. view must already be set, because the
     * request is built with view.prefetchList.
     */
    public void setCard(Card card, boolean hasCache, boolean isAutoPrefetchList) {
        this.mCard = card;
        this.isAutoPrefetchList = isAutoPrefetchList;
        this.hasCache = hasCache;
        if (mCard instanceof VideoLiveCard) {
            vcId = ((VideoLiveCard) mCard).getInsightCollectionStringId();
            request = new NewsCollectionRequest(vcId, mCard.docid, view.prefetchList, true);
            request.setInsightCollectionEpisode(mCard.docid);
        }
    }

    /**
     * Replaces the adapter contents from the list only when the list holds more items than the
     * adapter, for example 12 against 10, and then scrolls to the playing item; otherwise the
     * adapter resets its own list. The request is not rebuilt here; updateCardList does that.
     */
    public void updateCard(Card card, List<Card> list) {
        this.mCard = card;
        if (adapter instanceof InsightCollectionAdapter) {
            if (list != null && list.size() > adapter.getNewsCount()) {
                adapter.resetList(list, false);
                ((InsightCollectionAdapter) adapter).scrollToPlayingView();
            } else {
                ((InsightCollectionAdapter) adapter).resetList();
            }
        }
    }

    public void updateCardList(Card card, List<Card> list) {
        updateCard(card, list);
        if (card instanceof VideoLiveCard) {
            // Casts the stored mCard, which updateCard has just set to card, so the cast agrees
            // with the check above.
            vcId = ((VideoLiveCard) mCard).getInsightCollectionStringId();
            request = new NewsCollectionRequest(vcId, mCard.docid, view.prefetchList, true);
            request.setInsightCollectionEpisode(mCard.docid);
        }
    }

    public Card getCard() {
        return mCard;
    }

    @Override
    public void clickRefresh() {
        // No request exists until setCard or updateCardList receives a VideoLiveCard.
        if (request == null) {
            return;
        }
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void initialize() {
        // A first fetch happens only with no cache and auto prefetch on. For example, hasCache
        // false with isAutoPrefetchList false leaves the list empty until a later request. The
        // delayed exposure report runs in every case.
        if (!hasCache) {
            if (isAutoPrefetchList) {
                clickRefresh();
            }
        }
        reportCardsInNewsList(newsListView, true);
    }


    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }


    @Override
    public void resume() {
        CardExposeReporter.getInstance().create(this, this);
    }

    @Override
    public void onScrollStateChanged(INewsListV2 npaListView, int scrollState) {
        // 0: scroll idle
        if (scrollState == 0) {
            // Reports visible cards without delay once scrolling stops.
            reportCardsInNewsList(npaListView, false);
        }
    }

    @Override
    public void onScroll(INewsListV2 npaListView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int horizontalOffset, int verticalOffset) {

    }

    /**
     * view must be set, since its context is read; vcId is null while no VideoLiveCard has been
     * set.
     */
    private void reportCardsInNewsList(INewsListV2 newsList, boolean delay) {
        CardExposeReporter.getInstance().reportCardInCollectionList(view.getContext(), InsightCollectionFragment.TAG, vcId, "insight_collections", newsList, adapter, delay);
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    private void sendCardViewInfo() {
        // Without a card, the view info is still sent, only with null channel ids.
        if (mCard == null) {
            CardExposeReporter.getInstance().sendCardViewInfo(InsightCollectionFragment.TAG, getOnlineActionSrc(), getOnlinePage(), null, null);
        } else {
            CardExposeReporter.getInstance().sendCardViewInfo(InsightCollectionFragment.TAG, getOnlineActionSrc(), getOnlinePage(), mCard.channelId, mCard.channelFromId);
        }
    }

    public int getOnlineActionSrc() {
        return 27;
    }

    public int getOnlinePage() {
        return 8;
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    /**
     * Loads another page only while the count is unknown (0) or currentIndex is below it. For
     * example, with totalCount 20, index 19 requests and index 20 does not. Aside and episode are
     * written into the shared request before each call, so they carry over into later refreshes.
     */
    public void onLoadMore(int currentIndex, String episode, String insightCollectionAside) {
        if (totalCount == 0 || currentIndex < totalCount) {
            request.setInsightCollectionAside(insightCollectionAside);
            request.setInsightCollectionEpisode(episode);
            refreshPresenter.loadMoreDataWithRequest(request);
        }
    }

    @Override
    public void onRefreshSuccess(NewsCollectionResponse response) {
        view.onRefreshComplete(response);
        // Stored so that onLoadMore(int, ...) stops once the index reaches it.
        totalCount = response.totalCount;
        ((InsightCollectionAdapter) adapter).setHasMore(response.beforeHasMore, response.hasMore);
        ((InsightCollectionAdapter) adapter).scrollToPlayingView();
        // Before-requests are allowed in every case; after-requests are allowed only when the
        // response aside is not "decrease". For example, aside "decrease" gives before true and
        // after false, while any other value, including null, gives both true.
        boolean allowAfterRequest = true;
        boolean allowBeforeRequest = false;
        if (TextUtils.equals("decrease", response.insightCollectionAside)) {
            allowAfterRequest = false;
            allowBeforeRequest = true;
        } else if (!TextUtils.equals("decrease", response.insightCollectionAside)) {
            allowBeforeRequest = true;
        }
        ((InsightCollectionAdapter) adapter).setAllowRequest(allowBeforeRequest, allowAfterRequest);

    }

    /**
     * After a failed refresh, both directions are enabled again so the adapter can request once
     * more.
     */
    @Override
    public void onRefreshFail(Throwable throwable) {
        ((InsightCollectionAdapter) adapter).setAllowRequest(true, true);

    }

    @Override
    public void onLoadMoreSuccess(NewsCollectionResponse response) {
        // Handles the response like onRefreshSuccess, but does not scroll to the playing item and
        // additionally posts the new items and the has-more flag on the event bus.
        view.onRefreshComplete(response);
        totalCount = response.totalCount;
        ((InsightCollectionAdapter) adapter).setHasMore(response.beforeHasMore, response.hasMore);
        //通知专辑播放进度条更新
        EventBus.getDefault().post(new VideoCollectionDataEvent(response.itemList, response.hasMore));
        // Same allow rule as in onRefreshSuccess.
        boolean allowAfterRequest = true;
        boolean allowBeforeRequest = false;
        if (TextUtils.equals("decrease", response.insightCollectionAside)) {
            allowAfterRequest = false;
            allowBeforeRequest = true;
        } else if (!TextUtils.equals("decrease", response.insightCollectionAside)) {
            allowBeforeRequest = true;
        }
        ((InsightCollectionAdapter) adapter).setAllowRequest(allowBeforeRequest, allowAfterRequest);
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {
        ((InsightCollectionAdapter) adapter).setAllowRequest(true, true);
    }

}
