/*
 * Combines the file cache and the server for the discovery list. readCache returns the cached
 * cards. fetchItemList fetches from the server, runs three consumers on the response, saves the
 * result list to the cache file and returns it. Both paths end a non-empty list with a
 * DiscoveryLoadingFinishCard through addFinalCard. fetchNextPage and getItemList give empty
 * Observables, so the list has a single page.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.DiscoveryLoadingFinishCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.RemoveEmptyCardFromServerList;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryResponse;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class DiscoveryRepository implements IRefreshListRepository<Card, DiscoveryRequest, DiscoveryResponse>, IReadCacheRepository<Card> {

    public final DiscoveryLocalDataSource localDataSource;
    public final DiscoveryRemoteDataSource remoteDataSource;

    @Inject
    public DiscoveryRepository(DiscoveryLocalDataSource localDataSource,
                               DiscoveryRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * The request is ignored; every cache read goes to the same file.
     */
    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest requestValues) {
        return fetchFileCache();
    }

    public Observable<ReadCacheResponse<Card>> fetchFileCache() {
        return localDataSource.readItemListFromFileCache()
                .flatMap(new Function<List<Card>, ObservableSource<ReadCacheResponse<Card>>>() {
                    @Override
                    public ObservableSource<ReadCacheResponse<Card>> apply(List<Card> responses) {
                        return Observable.just(new ReadCacheResponse<Card>(addFinalCard(responses), false));
                    }
                });
    }

    @Override
    public Observable<DiscoveryResponse> fetchItemList(DiscoveryRequest requestValues) {
        // The three consumers run in this order on each response before the flatMap. If one
        // throws, RxJava ends the stream with onError and the cache save below is skipped.
        return remoteDataSource.fetchFromServer(requestValues)
                .doOnNext(new CheckIfNewsListApiSuccess<>())
                .doOnNext(new RemoveEmptyCardFromServerList<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .flatMap(new Function<NewsListApi, ObservableSource<DiscoveryResponse>>() {
                    @Override
                    public ObservableSource<DiscoveryResponse> apply(NewsListApi discoverNewsListApi) {
                        List<Card> resultList = discoverNewsListApi.getResultList();
                        // The save is called before addFinalCard appends the finish card to this
                        // same list.
                        GlobalDataCache.saveDiscoveryCardsToCacheFile(resultList);
                        return Observable
                                .just(new DiscoveryResponse(addFinalCard(resultList), false));
                    }
                });
    }

    @Override
    public Observable<DiscoveryResponse> fetchNextPage(DiscoveryRequest requestValues) {
        return remoteDataSource.fetchNextPage();
    }

    @Override
    public Observable<DiscoveryResponse> getItemList(DiscoveryRequest requestValues) {
        return Observable.empty();
    }

    /**
     * Mutates and returns the given list, so the list must be modifiable. Three cards come back as
     * four with the finish card last, while a null or empty list comes back unchanged with no
     * finish card.
     */
    public final List<Card> addFinalCard(List<Card> list) {
        if (list != null && !list.isEmpty()) {
            list.add(new DiscoveryLoadingFinishCard());
        }
        return list;
    }


}
