/*
 * Loads the card list of the video collection that the given card belongs to, and remembers the
 * last non-empty result in a static cache shared by every instance. prefetchData answers from that
 * cache when the collection id matches and caching is allowed; otherwise it runs the refresh use
 * case. loadMoreData runs the load-more use case with the caller's cards. Both results arrive
 * through the observer from getDisposableObserver. That observer copies the paging fields and
 * calls updateCollectionData, which refreshes the list, the cache and the listener. The listener
 * used is whichever one the latest fetch call stored.
 */
package com.wellatro.news.ui.newsmain.newscollection;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoCollectionPrefetchHelper {
    public String vcId = "";
    /**
     * Static, so one instance's fetch can serve another instance. updateCollectionData replaces it
     * on every non-empty response, and clearCache drops it.
     */
    public static VideoCollectionPrefetchHelper.PrefetchData prefetchData;

    public List<Card> prefetchList = new ArrayList<>();
    public NewsCollectionLoadMoreUseCase loadMoreUseCase;
    public NewsCollectionRefreshUseCase refreshUseCase;
    public Card mCard;

    public String title;
    public int count;
    public boolean hasMore;
    public boolean beforeHasMore;

    public VideoCollectionPrefetchHelper(Card card, NewsCollectionRefreshUseCase refreshUseCase,
                                         NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        this.mCard = card;
        this.refreshUseCase = refreshUseCase;
        this.loadMoreUseCase = loadMoreUseCase;
    }

    public void prefetchData(VideoCollectionFetchListener fetchListener) {
        prefetchData(fetchListener, true);
    }

    /**
     * A card that is not a VideoLiveCard gets an empty id, so it matches a cache entry whose id is
     * also empty.
     */
    public void prefetchData(VideoCollectionFetchListener fetchListener, boolean isUseCache) {
        this.fetchListener = fetchListener;
        if (mCard instanceof VideoLiveCard){
            vcId = ((VideoLiveCard) mCard).getCollectionId();
        }else {
            vcId = "";
        }
        boolean isSupportBeforeLoadMore = false;
        if (mCard instanceof VideoLiveCard){
            isSupportBeforeLoadMore = ((VideoLiveCard)mCard).isInsightVideoCollection();
        }
        if (prefetchData != null && TextUtils.equals(prefetchData.vcId, this.vcId) && isUseCache) {
            // Takes the cached list object itself, not a copy.
            prefetchList = prefetchData.getPrefetchList();
            title = prefetchData.title;
            count = prefetchData.count;
            hasMore = prefetchData.hasMore;
            beforeHasMore=prefetchData.beforeHasMore;
            // On a cache hit the listener is called right away, within this call, with a response
            // rebuilt from the cached fields.
            NewsCollectionResponse response = new NewsCollectionResponse(prefetchList, prefetchData.hasMore);
            response.beforeHasMore = prefetchData.beforeHasMore;
            response.title = prefetchData.title;
            response.totalCount = prefetchData.count;
            if (fetchListener != null)
                fetchListener.fetchFinish(response);
        } else {
            // On a cache miss the request carries no existing list (null), and the card's docid
            // also goes in as the insight episode.
            NewsCollectionRequest newsCollectionRequest=new NewsCollectionRequest(vcId, mCard.docid,null,isSupportBeforeLoadMore);
            newsCollectionRequest.setInsightCollectionEpisode(mCard.docid);
            refreshUseCase.execute(newsCollectionRequest, getDisposableObserver());
        }
    }

    public void loadMoreData(VideoCollectionFetchListener fetchListener,List<Card> list) {
        this.fetchListener = fetchListener;
        boolean isSupportBeforeLoadMore=false;
        if (mCard instanceof VideoLiveCard){
            isSupportBeforeLoadMore = ((VideoLiveCard)mCard).isInsightVideoCollection();
        }
        // Fills vcId the same way prefetchData does, but only when it is still empty, for example
        // if no prefetch ran first.
        if (TextUtils.isEmpty(vcId)){
            if (mCard instanceof VideoLiveCard){
                vcId = ((VideoLiveCard) mCard).getCollectionId();
            }else {
                vcId = "";
            }
        }
        // Passes the caller's current list so the load-more use case can page on from it.
        NewsCollectionRequest newsCollectionRequest=new NewsCollectionRequest(vcId, mCard.docid,list,isSupportBeforeLoadMore);
        loadMoreUseCase.execute(newsCollectionRequest, getDisposableObserver());
    }

    public VideoCollectionFetchListener fetchListener;

    public void clearCache() {
        prefetchData = null;
    }

    public final DefaultDisposableObserver<NewsCollectionResponse> getDisposableObserver() {
        return new DefaultDisposableObserver<NewsCollectionResponse>() {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(NewsCollectionResponse response) {
                // These fields are updated even for an empty response, although
                // updateCollectionData then ignores it.
                title = response.title;
                count = response.totalCount;
                hasMore = response.hasMore;
                beforeHasMore = response.beforeHasMore;
                updateCollectionData(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    public void updateCollectionData(NewsCollectionResponse response) {
        // An empty response leaves the list, the cache and the listener untouched, so the listener
        // never hears of it.
        if (response.itemList.size() > 0) {
            if (prefetchList != null) {
                // Clearing and refilling keeps the same list object, so anyone holding
                // prefetchList sees the new cards.
                prefetchList.clear();
                prefetchList.addAll(response.itemList);
            }
            // The cache is keyed by this instance's vcId and holds response.itemList, not
            // prefetchList.
            prefetchData = new VideoCollectionPrefetchHelper.PrefetchData(response.title, vcId, response.itemList, response.totalCount, response.hasMore);
            prefetchData.beforeHasMore = response.beforeHasMore;
            if (fetchListener != null) {
                fetchListener.fetchFinish(response);
            }
        }
    }

    // Drops every card up to and including the current one, leaving what plays next
    public List<Card> filterNextPlayList(List<Card> dataList) {
        // Null or empty input is returned as is. Example: [A, B, C, D] with the current card B
        // gives [C, D]. If no card matches, every card is removed and the result is empty.
        if (dataList == null || dataList.isEmpty())
            return dataList;
        // Works on a copy, so the caller's list is not changed.
        List<Card> list = new ArrayList<>();
        list.addAll(dataList);
        Iterator<Card> iterator = list.iterator();
        while (iterator.hasNext()) {
            Card card = iterator.next();
            if (TextUtils.equals(card.docid, mCard.docid)) {
                iterator.remove();
                break;
            } else {
                iterator.remove();
            }
        }
        return list;
    }


    /**
     * Snapshot of one collection fetch. beforeHasMore is not set by the constructor and must be
     * assigned afterward, as updateCollectionData does.
     */
    public static class PrefetchData {
        public String title;
        public String vcId;
        public List<Card> prefetchList;
        public int count;
        public boolean hasMore;
        public boolean beforeHasMore;

        public PrefetchData(String title, String vcId, List<Card> prefetchList, int count, boolean hasMore) {
            this.title = title;
            this.vcId = vcId;
            this.prefetchList = prefetchList;
            this.count = count;
            this.hasMore = hasMore;
        }

        public List<Card> getPrefetchList() {
            return prefetchList;
        }
    }
}
