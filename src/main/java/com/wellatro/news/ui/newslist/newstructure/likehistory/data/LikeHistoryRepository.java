/*
 * Serves the like-history list to the use cases by combining the file-cache source and the server
 * source. Every response carries the inherited localList. Each read runs through transformers that
 * are given localList, then a flatMap that wraps localList in a response. fetchItemList loads from
 * index 0, fetchNextPage continues from the current list size, and getItemList returns the list as
 * it stands.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.data;

import com.wellatro.news.api.newslist.LikeHistoryListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadFromFileCacheComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadPushCheckCardComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class LikeHistoryRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>>
        , IReadCacheRepository<Card> {

    public final LikeHistoryLocalDataSource localDataSource;
    public final LikeHistoryRemoteDataSource remoteDataSource;
    /**
     * Size of localList right after the last cache read. Within this class only fetchFileCache
     * sets it.
     */
    public int mEndPos;

    @Inject
    public LikeHistoryRepository(LikeHistoryLocalDataSource localDataSource
            , LikeHistoryRemoteDataSource remoteDataSource
            , GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest message) {
        // The request is not consulted, so every cache read takes the same path.
        return fetchFileCache();
    }

    public Observable<ReadCacheResponse<Card>> fetchFileCache() {
        // The list value reaching the flatMap is not used. The response always wraps localList,
        // with false as its second argument.
        return localDataSource.initNewsListFromFileCache()
                .compose(new OnLoadFromFileCacheComplete<>(localList))
                .compose(new OnLoadPushCheckCardComplete<>(localList))
                .flatMap(new Function<List<Card>, ObservableSource<ReadCacheResponse<Card>>>() {
                    @Override
                    public ObservableSource<ReadCacheResponse<Card>> apply(List<Card> list) throws Exception {
                        // For example, if localList holds 12 cards once the transformers have run,
                        // mEndPos becomes 12.
                        mEndPos = localList.size();
                        return Observable.just(new ReadCacheResponse<Card>(localList, false));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest message) {
        // Always requests from index 0, so a refresh asks for the first page again.
        return remoteDataSource.fetchFromServer()
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<INewsListApi<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(INewsListApi<Card> api) throws Exception {
                        List<Card> resultList = api.getResultList();
                        // refreshCount is the size of the page just fetched, not of localList. A
                        // page of 30 results gives 30, and a null result list gives 0.
                        int refreshCount = 0;
                        if (resultList != null) {
                            refreshCount = resultList.size();
                        }
                        return Observable.just(new RefreshResponse<Card>(localList, refreshCount, api.hasMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest message) {
        // The start index is one less than the current list size. With 30 cards loaded the request
        // starts at 29, and an empty list sends -1.
        return remoteDataSource.fetchNextPage(localList.size() - 1)
                .compose(new OnLoadMoreComplete<>(localList))
                .flatMap(new Function<LikeHistoryListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(LikeHistoryListApi api) throws Exception {
                        // Unlike a refresh response, this one carries no count, only localList and
                        // the server's hasMore flag.
                        return Observable.just(new RefreshResponse<Card>(localList, api.hasMore()));
                    }
                });

    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest message) {
        // No request is made. The current localList is returned at once, with true as the second
        // argument.
        return Observable.just(new RefreshResponse<Card>(localList, true));
    }
}
