/*
 * Drives a video collection list that is split into chunks of ten items, each chunk being one
 * catalogue entry. initCollectionData stores the current card, splits the list into chunks keyed
 * by start index, shows the chunk that holds the playing card and builds the request used by later
 * fetches. switchCardList shows a cached chunk, or widens the request range and loads more when
 * too few items are cached. Refresh and load-more results reach their success callbacks through
 * fresh observers; both re-chunk the returned list, and load-more also broadcasts it on EventBus.
 * setView, setNewsAdapter and setCatalogueAdapter must be called before any data arrives, because
 * updating the list writes to both adapters and the view.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.VideoCollectionDataEvent;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class PlayLetCollectionPresenter implements RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, NewsCollectionResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, NewsCollectionResponse>,
        CardExposeReporter.IRxOnTimeReport {

    private static final String TAG = "PlayLetCollection";

    /**
     * Built only in initCollectionData and only for a VideoLiveCard; onRefresh, onLoadMore and
     * switchCardList all use it, and switchCardList rewrites its range before loading more.
     */
    public NewsCollectionRequest request;
    public NewsCollectionLoadMoreUseCase loadMoreUseCase;
    public NewsCollectionRefreshUseCase refreshUseCase;


    public boolean isAutoPrefetchList = true;

    public Card mCard;
    public CollectionView view;
    public PlayLetCollectionAdapter adapter;
    public PlayLetCatalogueAdapter catalogueAdapter;
    public RecyclerView newsListView;

    public String vcId;
    public int totalCount;
    /**
     * Equals fullData.size() after segmentData; switchCardList compares it with a chunk's end to
     * decide whether the cache is enough.
     */
    public int dataSize;

    // 按每 10 条分段保存的数据，key 为分段起始下标
    public TreeMap<Integer, List<Card>> datatreeMap = new TreeMap<>();
    /**
     * Holds the whole last list; it is passed to the adapter alongside the visible chunk.
     */
    public List<Card> fullData = new ArrayList<>();


    /**
     * The dependency injector builds this within RefreshScope; collaborators such as the view and
     * adapters are attached later through setters.
     */
    @Inject
    public PlayLetCollectionPresenter(@NonNull NewsCollectionRefreshUseCase refreshUseCase,
                              @Nullable NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        this.loadMoreUseCase = loadMoreUseCase;
        this.refreshUseCase = refreshUseCase;
    }

    public void setView(CollectionView view) {
        this.view = view;
    }

    public void setNewsListView(RecyclerView newsListView) {
        this.newsListView = newsListView;
    }

    public void setNewsAdapter(PlayLetCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCatalogueAdapter(PlayLetCatalogueAdapter adapter) {
        this.catalogueAdapter = adapter;
    }

    public void initCollectionData(Card card, List<Card> datas) {
        // mCard must be set first, because getPlayingPosition reads its docid.
        this.mCard = card;
        int playingPosition = getPlayingPosition(datas);
        LogUtils.d(TAG,  "initCollectionData playingPosition = " + playingPosition);
        // For example, a playing card at index 23 gives floorKey 20, so items 20 to 29 are shown
        // and catalogue 2 is selected.
        updateCardList(datas, playingPosition);

        if (card instanceof VideoLiveCard) {
            vcId = ((VideoLiveCard) mCard).getVideoCollectionId();
            request = new NewsCollectionRequest(vcId, mCard.docid, datas, false);
        }
    }

    /**
     * cStart can be any index inside the wanted chunk, since the lookups round it down to a chunk
     * key; a null or empty list leaves all state and both adapters unchanged.
     */
    public final void updateCardList(List<Card> datas, int cStart) {
        if (datas != null && !datas.isEmpty()) {
            segmentData(datas);
            adapter.resetList(getListDataFromDataTreeMap(cStart), datas);
            catalogueAdapter.setSelectedPosition(getCatalogueIdFromDataTreeMap(cStart));
        }
    }

    /**
     * 切换集数
     */
    public void switchCardList(int catalogue) {
        // Nothing has been chunked yet, so there is no cache to serve and no range to extend.
        if (datatreeMap.isEmpty()) {
            return;
        }
        // Catalogue N covers indices N*10 up to N*10+9; for example, catalogue 3 covers 30 to 39.
        int cStart = catalogue * 10;
        int cEnd = catalogue * 10 + 10;
        int dSize = dataSize;
        // The cache is enough only when index cEnd-1 exists. With dataSize 45 and catalogue 3, 45
        // > 39 is true and chunk 30 is served. With dataSize 35, the request asks for 35 to 40
        // instead.
        if (dSize > (cEnd - 1)) { // 已缓存的数据就够用
            LogUtils.d(TAG, "switchCardList 数据够用 key = " + cStart);
            List<Card> cardList = getListDataFromDataTreeMap(cStart);
            adapter.resetList(cardList, fullData);
        } else { // 已缓存的数据不够用，加载更多
            LogUtils.d(TAG, "switchCardList 数据不够用 cStart = " + dSize + " ,cend = " + cEnd);
            // The range starts at the cached count so that only the missing items are requested.
            request.setCstart(dSize);
            request.setCend(cEnd);
            request.setCatalogue(catalogue);
            onLoadMore();
        }
    }

    /**
     * Replaces all cached state. The chunks are subList views of datas, so datas must not change
     * structure afterwards.
     */
    public void segmentData(List<Card> datas) {
        fullData.clear();
        fullData.addAll(datas);
        dataSize = fullData.size();

        datatreeMap.clear();
        // For example, 25 items give keys 0, 10 and 20 holding 10, 10 and 5 items.
        for (int i = 0; i < datas.size(); i += 10) {
            int cEnd = Math.min(i + 10, datas.size());
            datatreeMap.put(i, datas.subList(i, cEnd));
        }
    }

    public List<Card> getListDataFromDataTreeMap(int key) {
        // floorKey returns the greatest chunk start at or below key; it is null only when the map
        // is empty or key is negative.
        Integer index = datatreeMap.floorKey(key);
        LogUtils.d(TAG, "getListDataFromDataTreeMap index = " + index);
        if (index != null) {
            return datatreeMap.get(index);
        }
        return null;
    }

    /**
     * 一集从0开始，cStart从0开始
     */
    public int getCatalogueIdFromDataTreeMap(int key) {
        Integer index = datatreeMap.floorKey(key);
        LogUtils.d(TAG, "getCatalogueIdFromDataTreeMap index = " + index);
        if (index != null) {
            // For example, chunk key 20 maps to catalogue 2.
            return index / 10;
        }
        return 0;
    }

    /**
     * Searches by mCard's docid and returns the first match; when nothing matches or the list is
     * empty, it returns 0, so the first chunk is shown.
     */
    public final int getPlayingPosition(List<Card> datas) {
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        String playingId = mCard.docid;
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(playingId, datas.get(i).docid)) {
                return i;
            }
        }
        return 0;
    }

    public Card getCard() {
        return mCard;
    }

    @Override
    public void onRefresh() {
        // Each fetch gets a new observer, whose callbacks route to the success or failure handlers
        // below.
        refreshUseCase.execute(request, RefreshDataObserver());
    }

    @Override
    public void onLoadMore() {
        loadMoreUseCase.execute(request, LoadMoreDataObserver());
    }

    public final DefaultDisposableObserver<NewsCollectionResponse> RefreshDataObserver() {
        return new DefaultDisposableObserver<NewsCollectionResponse>() {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(final NewsCollectionResponse response) {
                onRefreshSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                onRefreshFail(e);
            }
        };
    }

    public final DefaultDisposableObserver<NewsCollectionResponse> LoadMoreDataObserver() {
        return new DefaultDisposableObserver<NewsCollectionResponse>() {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(final NewsCollectionResponse response) {
                onLoadMoreSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                onLoadMoreFail(e);
            }
        };
    }

    @Override
    public void onRefreshSuccess(NewsCollectionResponse response) {
        LogUtils.d(TAG, "PlayLetCollectionPresenter刷新 " + response.itemList.size() + " , response.hasMore = " + response.hasMore);
        view.onRefreshComplete(response);
        totalCount = response.totalCount;
        adapter.setHasMore(response.hasMore);


        updateCardList(response.itemList, response.catalogue * 10);

    }

    @Override
    public void onRefreshFail(Throwable e) {
        LogUtils.d(TAG, "PlayLetCollectionPresenter onRefreshFail");
    }

    @Override
    public void onLoadMoreSuccess(NewsCollectionResponse response) {
        LogUtils.d(TAG, "PlayLetCollectionPresenter更多 " + response.itemList.size() + " , response.hasMore = " + response.hasMore);

        view.onRefreshComplete(response);
        totalCount = response.totalCount;
        adapter.setHasMore(response.hasMore);
        updateCardList(response.itemList, response.catalogue * 10);
        // Subscribers elsewhere receive the new list and the hasMore flag.
        EventBus.getDefault().post(new VideoCollectionDataEvent(response.itemList, response.hasMore));
    }

    @Override
    public void onLoadMoreFail(Throwable e) {
        LogUtils.d(TAG, "PlayLetCollectionPresenter onLoadMoreFail");
    }

    /**
     * Channel ids come from mCard when it is present; otherwise null is sent.
     */
    public final void sendCardViewInfo() {
        if (mCard == null) {
            CardExposeReporter.getInstance().sendCardViewInfo("NewsCollection", getOnlineActionSrc(), getOnlinePage(), null, null);
        } else {
            CardExposeReporter.getInstance().sendCardViewInfo("NewsCollection", getOnlineActionSrc(), getOnlinePage(), mCard.channelId, mCard.channelFromId);
        }
    }

    /**
     * A fixed value passed as the action source of the exposure report.
     */
    public int getOnlineActionSrc() {
        return 4;
    }

    public int getOnlinePage() {
        return 8;
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }
}
