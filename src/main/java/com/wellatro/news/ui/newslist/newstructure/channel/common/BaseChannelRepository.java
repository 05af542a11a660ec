/*
 * Supplies a channel's cards from cache and from an offline file as RxJava observables, and leaves
 * network fetching to subclasses. readCache stores the request's channel and group context in
 * fields, then zips a memory-or-file cache read with an offline read. Offline cards that are not
 * already present are put at the front of the list, and the merged list replaces the shared
 * localList and is saved to file. localList is the state everything shares: getItemList serves it,
 * readFileCache fills it, and getEndPosition derives a paging offset from its size.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.api.prefetchcontent.ContentPrefetcher;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.experiment.ContentPreloadExperiment;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.data.IChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.IChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.IOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FilterInvalidAdCardtransformer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadFromFileCacheComplete;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;
import com.wellatro.thor.domain.exception.ReadMemoryCacheFailException;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Description: base class for channel repository.
 */
public abstract class BaseChannelRepository<Request extends BaseChannelRequest>
        extends BaseCardRepository implements IChannelRepository<Request> {

    public IChannelLocalDataSource<ReadChannelCacheRequest, Request> localDataSource;
    public IOfflineDataSource offlineDataSource;
    /**
     * Context from the last readCache call, set through updateData; readOffline, readMemoryCache
     * and the card tagging in readCache read these fields instead of the request.
     */
    public Channel channel;
    public String groupId;
    public String groupFromId;
    public int sourceType;

    /**
     * Paging offset where -1 means not yet known; getEndPosition then resolves it to
     * localList.size().
     */
    private int endPosition;

    public BaseChannelRepository(GenericCardRepositoryHelper genericCardRepositoryHelper,
                                 IChannelLocalDataSource<ReadChannelCacheRequest, Request> localDataSource,
                                 IOfflineDataSource offlineDataSource) {
        super(genericCardRepositoryHelper);
        this.localDataSource = localDataSource;
        this.offlineDataSource = offlineDataSource;
    }

    @Override
    public Observable<ChannelResponse> getItemList(Request request) {
        // An empty in-memory list is reported as IgnoreException rather than an empty response; a
        // non-empty one is always marked as having more pages.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        } else {
            return Observable.just(ChannelResponse.newBuilder()
                    .newsList(localList)
                    .hasMore(true)
                    .build());
        }
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest readCacheRequest) {
        ReadChannelCacheRequest request = (ReadChannelCacheRequest) readCacheRequest;
        // Must run before readCacheAndOffline, because readOffline and readMemoryCache take
        // channel and sourceType from these fields.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        return readCacheAndOffline(request, localDataSource, offlineDataSource)
                .doOnNext(new Consumer<ReadCacheResponse<Card>>() {
                    @Override
                    public void accept(ReadCacheResponse<Card> result) throws Exception {
                        // Tags every returned card with the group ids and the current channel's
                        // fromId and id; a null channel tags with empty strings.
                        List<Card> itemList = result.itemList;
                        if (itemList != null) {
                            LogUtils.d("DataCache", "读取缓存数据：" + itemList.size() + " ,fromId = " + (channel != null ? channel.name + channel.fromId : ""));
                            for (int i = 0; i < itemList.size(); i++) {
                                Card card = itemList.get(i);
                                String fromId = "";
                                String channelId = "";
                                if (channel != null) {
                                    fromId = channel.fromId;
                                    channelId = channel.id;
                                }
                                card.setCardGroupChannelIdAndFromId(groupFromId, groupId, fromId, channelId);
                            }
                        }
                    }
                });
    }

    public void updateData(Channel channel1, String groupId1, String groupFromId1, int sourceType1) {
        this.channel = channel1;
        this.groupId = groupId1;
        this.groupFromId = groupFromId1;
        this.sourceType = sourceType1;
    }

    public Observable<ReadCacheResponse<Card>> readCacheAndOffline(final ReadChannelCacheRequest request,
                                                                   final IChannelLocalDataSource<ReadChannelCacheRequest, Request> localSource,
                                                                   IOfflineDataSource offlineSource) {
        // zip pairs one cache result with one offline result, so an error from either source fails
        // the whole read. Example: cache [A,B] and offline [C,B] merge to [C,A,B].
        return Observable.zip(readCache(request, localSource), readOffline(offlineSource),
                new BiFunction<ReadCacheResponse<Card>, List<Card>, ReadCacheResponse<Card>>() {
                    @Override
                    public ReadCacheResponse<Card> apply(ReadCacheResponse<Card> cacheResponse, List<Card> offlineResponse) throws Exception {
                        // An empty result from both sources ends the read with
                        // ReadFileCacheFailException.
                        if (cacheResponse.itemList.isEmpty() && (offlineResponse == null || offlineResponse.isEmpty())) {
                            throw new ReadFileCacheFailException();
                        }
                        if (offlineResponse != null && !offlineResponse.isEmpty()) {
                            // The merge changes cacheResponse.itemList in place. Only when it adds
                            // cards is localList replaced, saved to file and given scale ads.
                            boolean isInsertedOfflineData = mergeOfflineResult(offlineResponse, cacheResponse.itemList);
                            if (isInsertedOfflineData) {
                                localList.clear();
                                localList.addAll(cacheResponse.itemList);
                                localSource.saveItemListToFile(localList, request);
                                insertScaleAd(localList);
                            }
                        } else {
                            // Without offline data, the scale-ad hook runs on both the response
                            // list and localList.
                            insertScaleAd(cacheResponse.itemList);
                            insertScaleAd(localList);
                        }
                        return cacheResponse;
                    }
                });
    }

    /**
     * Hook with no body here; subclasses may override it to place ads in a card list.
     */
    public void insertScaleAd(List<Card> newsList) {

    }

    private Observable<ReadCacheResponse<Card>> readCache(final ReadChannelCacheRequest request, final IChannelLocalDataSource<ReadChannelCacheRequest, Request> localSource) {
        //置为-1，由getEndPosition重新计算
        endPosition = -1;
        // Tries memory first; any error from it, such as an empty localList, falls back to the
        // file cache.
        return readMemoryCache(localSource).onErrorResumeNext(new Function<Throwable, ObservableSource<ReadCacheResponse<Card>>>() {
            @Override
            public ObservableSource<ReadCacheResponse<Card>> apply(Throwable throwable) throws Exception {
                return readFileCache(request, localSource);
            }
        });
    }

    public Observable<ReadCacheResponse<Card>> readMemoryCache(IChannelLocalDataSource<ReadChannelCacheRequest, Request> localSource) {
        if (!localList.isEmpty()) {
            // The second argument comes from the local source's isCacheValidateFail check for the
            // current channel.
            return Observable.just(new ReadCacheResponse<>(localList,
                    localSource.isCacheValidateFail(channel)));
        }
        return Observable.error(new ReadMemoryCacheFailException("newslist is empty"));
    }

    public Observable<ReadCacheResponse<Card>> readFileCache(ReadChannelCacheRequest request,
                                                             final IChannelLocalDataSource<ReadChannelCacheRequest, Request> localSource) {
        // Both transformers receive localList. The response is then built from localList, not from
        // the emitted cards, and channel.newsList is refilled to match it.
        return localSource.readItemListFromCache(request)
                .compose(new OnLoadFromFileCacheComplete<>(localList))
                .compose(new FilterInvalidAdCardtransformer<>(localList))
                .flatMap(new Function<List<Card>, ObservableSource<ReadCacheResponse<Card>>>() {
                    @Override
                    public ObservableSource<ReadCacheResponse<Card>> apply(List<Card> cards) {
                        channel.newsList.clear();
                        channel.newsList.addAll(localList);
                        return Observable.just(new ReadCacheResponse<>(localList, localSource.isCacheValidateFail(channel)));
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<ReadCacheResponse<Card>>>() {
                    @Override
                    public ObservableSource<ReadCacheResponse<Card>> apply(Throwable throwable) {
                        // A missing file cache becomes an empty response, so the zip can still
                        // succeed on offline data alone; any other error is passed on.
                        if (throwable instanceof ReadFileCacheFailException) {
                            return Observable.just(new ReadCacheResponse<>(new ArrayList<Card>(), false));
                        }
                        return Observable.error(throwable);
                    }
                });
    }

    private Observable<ArrayList<Card>> readOffline(IOfflineDataSource offlineSource) {
        return offlineSource.fetchFromOfflineFile(channel, sourceType);
    }

    /**
     * Walks the offline list from last to first and puts each card whose id matches no card
     * already in refreshResponse at index 0, so offline order is kept at the front. Example:
     * offline [C,D,A] and refresh [A,B] become [C,D,A,B]. An empty refresh list takes every
     * offline card without any id check. Returns true if any card was added.
     */
    private boolean mergeOfflineResult(List<Card> offlineResponse, List<Card> refreshResponse) {
        boolean isInsertedOfflineData = false;
        if (refreshResponse.isEmpty()) {
            refreshResponse.addAll(offlineResponse);
            isInsertedOfflineData = true;
        } else {
            ListIterator<Card> listIterator = offlineResponse.listIterator(offlineResponse.size());
            while (listIterator.hasPrevious()) {
                Card card = listIterator.previous();
                boolean isRepetitionData = false;
                // Null cards in the refresh list never count as a match; the scan goes on after a
                // match, which does not change the result.
                for (Card refreshCard : refreshResponse) {
                    if (refreshCard != null
                            && TextUtils.equals(card.id, refreshCard.id)) {
                        isRepetitionData = true;
                    }
                }
                if (!isRepetitionData) {
                    refreshResponse.add(0, card);
                    isInsertedOfflineData = true;
                }
            }
        }
        return isInsertedOfflineData;
    }

    public abstract Observable<ChannelResponse> fetchNextPage(Request refreshRequest);

    public int getEndPosition() {
        // Lazily set after readCache resets it to -1.
        if (endPosition == -1) {
            endPosition = localList.size();
        }
        return endPosition;
    }

    public void calculateEndPosition(INewsListResponse response) {
        // Uses the server's offset; an offset of -1 falls back to the current localList size.
        endPosition = response.getOffset();
        if (endPosition == -1) {
            endPosition = localList.size();
        }
    }

    /**
     * Combiner for streams of responses and requests: it saves localList to file for that request
     * and passes the response through unchanged.
     */
    public BiFunction<INewsListResponse<Card>, Request, INewsListResponse<Card>> createSaveLocalListCacheFunction() {
        return new BiFunction<INewsListResponse<Card>, Request, INewsListResponse<Card>>() {
            @Override
            public INewsListResponse<Card> apply(INewsListResponse<Card> response, Request request) throws Exception {
                localDataSource.saveItemListToFile(localList, request);
                return response;
            }
        };
    }

    @Override
    public abstract Observable<ChannelResponse> fetchItemList(Request refreshRequest);

    public void prefetchProcess(List<Card> pullCardList) {
        ContentPreloadExperiment experiment = ExperimentManager.getInstance()
                .getExperiment(ContentPreloadExperiment.class);
        // Prefetch runs only when the content-preload experiment allows preloaded content.
        if (!experiment.allowUsingPreloadedContent()) {
            return;
        }
        if (pullCardList != null && !pullCardList.isEmpty()) {
            // Hands the prefetcher a new list, so later changes to the caller's list do not alter
            // what it received; null and empty lists are skipped.
            List<Card> cardList = new ArrayList<>(pullCardList);
            ContentPrefetcher.prefetchProcessEntry(cardList);
        }
    }
}
