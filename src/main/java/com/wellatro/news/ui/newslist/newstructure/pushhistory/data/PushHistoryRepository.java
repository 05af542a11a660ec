/*
 * Backs the push history list. All paths read and change the inherited localList, and every
 * response wraps that same list object. readCache fills it from the file cache and records
 * mEndPos. fetchItemList refreshes from the server using the first card's id, runs the reply
 * through validating and merging consumers, then saves the list. fetchNextPage requests the page
 * after the last card, merges it and saves. getItemList returns the current list without any I/O.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.data;

import com.wellatro.news.api.newslist.PushMessageListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddPushCheckCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AndServerListToLocalList;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadFromFileCacheComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadPushCheckCardComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.RemoveEmptyCardFromServerList;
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
public class PushHistoryRepository extends BaseCardRepository implements IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>>, IReadCacheRepository<Card> {
    /**
     * Size of localList after the cache load, 0 until one succeeds; fetchNextPage uses it as the
     * minimum size before it pages from the last card.
     */
    public int mEndPos;
    public final PushHistoryRemoteDataSource remoteDataSource;
    public final PushHistoryLocalDataSource localDataSource;

    @Inject
    public PushHistoryRepository(PushHistoryLocalDataSource localDataSource,
                                 PushHistoryRemoteDataSource remoteDataSource,
                                 GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest request) {
        return fetchFileCache();
    }

    public Observable<ReadCacheResponse<Card>> fetchFileCache() {
        // Cache load first, then the push-check step, both on localList; a cache error passes
        // straight through, so flatMap is skipped and mEndPos stays unchanged.
        return localDataSource.initNewsListFromFileCache()
                .compose(new OnLoadFromFileCacheComplete<Card>(localList))
                .compose(new OnLoadPushCheckCardComplete<Card>(localList))
                .flatMap(new Function<List<Card>, ObservableSource<ReadCacheResponse<Card>>>() {
                    @Override
                    public ObservableSource<ReadCacheResponse<Card>> apply(List<Card> cards) throws Exception {
                        // The emitted cards are ignored and localList is used, for example 20
                        // cards after both steps gives mEndPos = 20.
                        mEndPos = localList.size();
                        return Observable.just(new ReadCacheResponse<Card>(localList, false));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest request) {
        // With an empty list an empty string is sent as the id, unlike fetchNextPage, which sends
        // null.
        String docid = "";
        if (!localList.isEmpty() && localList.size() > 0) {
            Card card = localList.get(0);
            docid = card.id;
        }
        // The consumers run in this order on the same reply; if one throws, the stream ends in
        // error and the merge and save after it are skipped.
        return remoteDataSource.fetchFromServer(docid) // 网络数据
                .doOnNext(new CheckIfNewsListApiSuccess<>())
                .doOnNext(new RemoveEmptyCardFromServerList<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new AndServerListToLocalList<>(localList))
                .doOnNext(new AddPushCheckCardConsumer<>(localList))
                .flatMap(new Function<INewsListApi<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(INewsListApi<Card> api) throws Exception {
                        // Saving the whole merged list keeps the file cache the same as what the
                        // response returns.
                        localDataSource.saveNewsListToCache(localList);
                        final List<Card> resultList = api.getResultList();
                        // The count is the server's result size, with null counted as 0: a reply
                        // with 5 cards gives 5 whatever the size of localList.
                        int size = resultList != null ? resultList.size() : 0;
                        return Observable.just(new RefreshResponse<Card>(localList, size, api.hasMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest request) {
        String docId = null;
        // With mEndPos = 20, the last card's id is sent only once the list holds at least 20
        // cards; otherwise docId stays null.
        if (!localList.isEmpty() && localList.size() >= mEndPos) {
            final Card card = localList.get(localList.size() - 1);
            docId = card.id;
        }
        // OnLoadMoreComplete handles the page against localList before the save below runs.
        return remoteDataSource.fetchNextPage(docId)
                .compose(new OnLoadMoreComplete<>(localList))
                .flatMap(new Function<PushMessageListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(PushMessageListApi api) throws Exception {
                        // The list is saved after every page, so the cache grows along with
                        // localList.
                        localDataSource.saveNewsListToCache(localList);
                        return Observable.just(new RefreshResponse<Card>(localList, api.hasMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest request) {
        // Returns the current localList at once, with no network or file access.
        return Observable.<RefreshResponse<Card>>just(new RefreshResponse<Card>(localList, true));
    }
}
