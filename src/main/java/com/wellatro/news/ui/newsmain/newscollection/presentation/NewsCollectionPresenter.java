/*
 * Drives a collection's episode list. It builds a NewsCollectionRequest from the current
 * VideoLiveCard and passes it to the refresh presenter for both refresh and load-more. On success
 * it records the total episode count, updates the adapter's hasMore and playing position, and
 * forwards the response to the view; load-more results are also posted on EventBus. Visible cards
 * are reported for exposure on initialize and when scrolling stops. setView must come before
 * setCard with a VideoLiveCard, because the request reads view.getPrefetchList().
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.VideoCollectionDataEvent;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class NewsCollectionPresenter implements IRefreshPagePresenter<Card>, INewsListV2.OnScrollListener,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, NewsCollectionResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, NewsCollectionResponse>, CardExposeReporter.IRxOnTimeReport {
    private CollectionView view;
    public INewsListV2 newsListView;
    private INewsAdapter adapter;
    /**
     * Collection id taken from the VideoLiveCard; it is used in requests and in exposure reports.
     */
    private String vcId;
    /**
     * Stays null until a VideoLiveCard arrives through setCard or updateCardList, and clickRefresh
     * does nothing while it is null.
     */
    private NewsCollectionRequest request;
    private Card mCard;
    private boolean hasCache;
    public boolean isAutoPrefetchList = true;
    /**
     * Stays 0 until the first successful response; onLoadMore(int) treats 0 as an unknown total.
     */
    private int totalCount;//影集总集数


    private NewsCollectionRefreshPresenter refreshPresenter;

    @Inject
    public NewsCollectionPresenter(NewsCollectionRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        // Registering as both listeners is what makes the refresh presenter call onRefreshSuccess,
        // onLoadMoreSuccess and their failure callbacks here.
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    public void setView(CollectionView view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        refreshPresenter.setView(view);
    }

    public void setNewsListView(INewsListV2 listView) {
        this.newsListView = listView;
        this.newsListView.addOnScrollListener(this);
    }

    public void setNewsAdapter(INewsAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    public void setCard(Card card, boolean hasCache, boolean isAutoPrefetchList) {
        this.mCard = card;
        this.isAutoPrefetchList = isAutoPrefetchList;
        this.hasCache = hasCache;
        // For other card types, vcId and request keep their earlier values.
        if (card instanceof VideoLiveCard) {
            vcId = ((VideoLiveCard) card).getVideoCollectionId();
            request = new NewsCollectionRequest(vcId, mCard.docid, view.getPrefetchList(), false);
        }
    }

    public void updateCard(Card card, List<Card> prefetchList) {
        this.mCard = card;
        if (adapter instanceof NewsCollectionAdapter) {
            // For example, if the adapter holds 10 cards and the list has 20, the list is replaced
            // and scrolled to the playing item; a list of 10 or a null list only triggers
            // resetList().
            if (prefetchList != null && prefetchList.size() > adapter.getNewsCount()) {
                adapter.resetList(prefetchList, false);
                ((NewsCollectionAdapter) adapter).scrollToPlayingView();
            } else {
                ((NewsCollectionAdapter) adapter).resetList();
            }
        }
    }

    public void updateCardList(Card card, List<Card> prefetchList) {
        updateCard(card, prefetchList);
        if (card instanceof VideoLiveCard) {
            // The request is rebuilt with the view's current prefetch list, so later fetches carry
            // the new episodes.
            vcId = ((VideoLiveCard) mCard).getVideoCollectionId();
            request = new NewsCollectionRequest(vcId, mCard.docid, view.getPrefetchList(), false);
        }
    }

    public Card getCard() {
        return mCard;
    }

    @Override
    public void clickRefresh() {
        if (request != null)
            refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void initialize() {
        // A fetch happens only when nothing is cached and auto prefetch is on; otherwise the code
        // relies on the cards already shown.
        if (!hasCache && isAutoPrefetchList) {
            clickRefresh();
        }
        // must is true here, but false for the report made when scrolling stops.
        reportCardsInNewsList(newsListView, true);
    }

    @Override
    public void resume() {
        // Registers this presenter with CardExposeReporter; its onTimeReport sends card view info.
        CardExposeReporter.getInstance().create(this, this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Works because the view is the fragment, which the cast requires to be a LifecycleOwner.
        return (LifecycleOwner) view;
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    public void onLoadMore(int position) {
        // For example, with totalCount 30, position 29 loads more and position 30 does not; with
        // totalCount 0, it always loads.
        if (totalCount == 0 || position < totalCount) {
            refreshPresenter.loadMoreDataWithRequest(request);
        }
    }

    @Override
    public void onRefreshSuccess(NewsCollectionResponse response) {
        LogUtils.d("NewsCollection", "NewsCollectionPresenter刷新 " + response.itemList.size() + " , response.hasMore = " + response.hasMore);
        view.onRefreshComplete(response);
        // A refresh updates the count, hasMore and playing position but posts no EventBus event.
        totalCount = response.totalCount;
        ((NewsCollectionAdapter) adapter).setHasMore(response.hasMore);
        ((NewsCollectionAdapter) adapter).scrollToPlayingView();
    }

    @Override
    public void onRefreshFail(Throwable e) {
        LogUtils.d("NewsCollection", "NewsCollectionPresenter onRefreshFail");
    }

    @Override
    public void onLoadMoreSuccess(NewsCollectionResponse response) {
        LogUtils.d("NewsCollection", "NewsCollectionPresenter更多 " + response.itemList.size() + " , response.hasMore = " + response.hasMore);
        view.onRefreshComplete(response);
        totalCount = response.totalCount;
        ((NewsCollectionAdapter) adapter).setHasMore(response.hasMore);
        // Sends the newly loaded items and hasMore to any EventBus subscriber of
        // VideoCollectionDataEvent.
        EventBus.getDefault().post(new VideoCollectionDataEvent(response.itemList, response.hasMore));
    }

    @Override
    public void onLoadMoreFail(Throwable e) {
        // A failure only logs and leaves adapter state and totalCount as they were.
        LogUtils.d("NewsCollection", "NewsCollectionPresenter onLoadMoreFail");
    }

    @Override
    public void onScrollStateChanged(INewsListV2 listView, int scrollState) {
        // 停止滚动后上报可见卡片的曝光
        if (scrollState == 0) {
            reportCardsInNewsList(listView, false);
        }
    }

    private void reportCardsInNewsList(INewsListV2 listView, boolean must) {
        // Reports the adapter's cards that are visible in the list, tagged with the collection id.
        CardExposeReporter.getInstance().reportCardInCollectionList(view.getMyContext(), "NewsCollection", vcId, "video_collection", listView, adapter, must);
    }

    @Override
    public void onScroll(INewsListV2 listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {

    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    private void sendCardViewInfo() {
        // With no card, the channel ids are sent as null.
        if (mCard == null)
            CardExposeReporter.getInstance().sendCardViewInfo("NewsCollection", getOnlineActionSrc(), getOnlinePage(), null, null);
        else
            CardExposeReporter.getInstance().sendCardViewInfo("NewsCollection", getOnlineActionSrc(), getOnlinePage(), mCard.channelId, mCard.channelFromId);
    }

    public int getOnlineActionSrc() {
        return 4;
    }

    public int getOnlinePage() {
        return 8;
    }

}
