/*
 * Repository for the popular channel that adds performance timing and extra cards to the shared
 * localList. Each fetch calls updateData and starts the monitor's query timer, then requests from
 * PopularRemoteDataSource. The first step after the response arrives ends query timing and starts
 * process timing. The chain then transforms localList, fills channel and group info and runs
 * card-adding consumers (a larger set on refresh, a single one on load-more). It zips with the
 * request to save the list cache. A final flatMap computes the end position, prefetches, ends
 * process timing and builds the ChannelResponse. Separately, insertScaleAd places a scale ad
 * within the first five cards, and fetchChangedItemList inserts an attention card before
 * delegating.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.newslist.cardWidgets.attention.AddAttentionHelper;
import com.wellatro.news.ui.newslist.data.AddAttentionCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.performance.PerformanceMonitor;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddChooseInterestCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddChooseInterestCardWhenLoadMoreConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddChooseInterestStickyCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.ReportConsumer;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class PopularChannelRepository extends BaseChannelRepository<PopularChannelRequest> {
    /**
     * Public, unlike the field in the other repository, so other classes can reach the remote
     * source.
     */
    public final PopularRemoteDataSource remoteDataSource;

    @Inject
    public PopularChannelRepository(PopularLocalDataSource localDataSource,
                                    PopularRemoteDataSource remoteDataSource,
                                    PopularOfflineDataSource offlineDataSource,
                                    GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper, localDataSource, offlineDataSource);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final PopularChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // queryStart runs when the Observable is built, not when it is subscribed, so any delay
        // before subscription counts as query time.
        request.monitor.queryStart();
        return remoteDataSource.fetchFromServer(request)
                .doOnNext(new QueryEndProcessStartMonitorConsumer<>(request.monitor))
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(
                        request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId, request.channel.fromId, localList,true))
                .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, true, request.isRequestHistory))
                .doOnNext(new AddChooseInterestCardConsumer(request, localList))
                .doOnNext(new AddChooseInterestStickyCardConsumer(localList))
                .doOnNext(new ReportConsumer(request.groupFromId))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        PerformanceMonitor monitor = request.monitor;
                        // processEnd runs after end-position calculation and prefetch, so process
                        // time covers everything from the response's arrival to here.
                        monitor.processEnd();
                        ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                        extraInfo.isShowNewsModeChangeAnim= request.isShowNewsModeChangeAnim;

                        // The cast to NewsListApi is needed for getForceScrollPosition. It holds
                        // because PopularRemoteDataSource emits NewsListApi; any other response
                        // type would throw ClassCastException.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(true)
                                .refreshCount(newsListApi.getRefreshCount())
                                .forceScrollPosition(((NewsListApi) newsListApi)
                                        .getForceScrollPosition())
                                .isRequestHistory(request.isRequestHistory)
                                .performanceMonitor(monitor)
                                .extraInfo(extraInfo)
                                .build());
                    }
                });
    }

    @Override
    public Observable<UpdateResponse<Card>> fetchChangedItemList() {
        // The attention card is inserted before delegating, so the changed list the base class
        // returns can already include it.
        insertAttentionCard();
        return super.fetchChangedItemList();
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(final PopularChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // Captured once and used both as the request offset and by
        // AddChooseInterestCardWhenLoadMoreConsumer, so both see the same value even after
        // calculateEndPosition runs later in the chain.
        int endPosition = getEndPosition();
        request.monitor.queryStart();

        // Requests 15 cards from endPosition. For example, 30 gives cstart 30 and cend 45.
        return remoteDataSource.fetchNextPage(request, endPosition, 15)
                .doOnNext(new QueryEndProcessStartMonitorConsumer<>(request.monitor))
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(
                        request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddChooseInterestCardWhenLoadMoreConsumer(endPosition, localList))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        PerformanceMonitor monitor = request.monitor;
                        monitor.processEnd();
                        // hasMore comes from the server; load-more carries no refresh count, force
                        // scroll position or extra info.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .performanceMonitor(monitor)
                                .build());
                    }
                });
    }

    private void insertAttentionCard() {
        // Listeners are notified only when AddAttentionHelper reports that it inserted a card.
        if (AddAttentionHelper.insertCard(localList)) {
            notifyListHasUpdate();
        }
    }

    @Override
    public void insertScaleAd(List<Card> newList) {
        // Does nothing when no scale ad is available.
        final AdvertisementCard scaleFeedAd = ScaleViewUtil.newInstance().getScaleFeedAd();
        if (scaleFeedAd != null){
            int index = getScaleAdInsetIndex(newList);
            // -1 leaves the list unchanged. When an existing ad was found, it has already been
            // removed at this index, so the scale ad takes its place.
            if (index != -1){
                newList.add(index, scaleFeedAd);
            }
        }

    }

    /**
     * 寻找一个合适的插入位置，如果没有，则返回-1
     * @return index
     */
    private int getScaleAdInsetIndex(List<Card> newList) {
        // Only the first five cards are searched.
        int maxSize = 5;
        int insertIndex = -1;
        int altInsertIndex = 0;
        // The first AdvertisementCard in range wins and stops the scan. Until then, altInsertIndex
        // tracks the last card whose tag has bit 8 set.
        for (int i = 0, size = newList.size(); i < size && i < maxSize; i++) {
            Card card = newList.get(i);
            if (card instanceof AdvertisementCard){
                insertIndex = i;
                break;
            }
            if ((card.tag & 8) == 8) {
                altInsertIndex = i;
            }
        }
        // The fallback is two past the last tagged card, or 2 when none is tagged. For example, a
        // tagged card at index 1 gives 3; that is kept for a 10-card list but becomes -1 for a
        // 3-card list. An empty list also yields -1.
        altInsertIndex += 2;
        if(altInsertIndex >= newList.size()){ // 没有找到合适的插入位置
            altInsertIndex = -1;
        }
        if(insertIndex != -1){
            // The found ad is removed so that inserting at the same index replaces it; the
            // fallback index is used only when nothing was removed.
            newList.remove(insertIndex);
        }
        return insertIndex == -1 ? altInsertIndex : insertIndex;
    }

    /**
     * 移除关注卡片的通知，返回删除的关注卡片的下标
     */
    private int removeAddAttentionCard() {
        // Returns -1 for a null or empty list.
        if (localList == null || localList.size() == 0) {
            return -1;
        }
        // Acts only while the isFormNews flag is set.
        if (!UserConfig.getInstance().getIsFormNews()) {
            return -1;
        }
        int attentionCardIndex = -1;
        // There is no break, so the index of the last AddAttentionCard is kept and only that one
        // card is removed.
        for (int i = 0; i < localList.size(); i++) {
            if (localList.get(i) instanceof AddAttentionCard) {
                attentionCardIndex = i;
            }
        }
        if (attentionCardIndex != -1) {
            localList.remove(attentionCardIndex);
            // After removal, updateConsumedCount runs and the flag is cleared, so a second call
            // returns -1.
            updateConsumedCount();
            UserConfig.getInstance().setIsFormNews(false);
        }
        return attentionCardIndex;
    }


    /**
     * Used as the first doOnNext in both fetch chains. On every item it ends query timing and
     * starts process timing on the same monitor.
     */
    public static class QueryEndProcessStartMonitorConsumer<T> implements Consumer<T> {
        private final PerformanceMonitor monitor;

        public QueryEndProcessStartMonitorConsumer(PerformanceMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void accept(T t) throws Exception {
            monitor.queryEnd();
            monitor.processStart();
        }
    }
}
