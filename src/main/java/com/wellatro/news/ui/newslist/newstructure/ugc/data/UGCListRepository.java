/*
 * Serves the user-generated joke list to the refresh-list layer by combining a file cache with the
 * server. fetchItemList tries the file cache first and falls back to a server refresh when the
 * cache read fails or yields nothing. fetchNextPage pages from the server using mLastDocId, the
 * cursor that each successful load updates. localList, inherited from the base repository, is
 * filled by the completion transformers and returned in every response, so all callers share it.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadFromFileCacheComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * The ugc list repository.
 */
@SuppressWarnings({"unused"})
@UserScope
public class UGCListRepository extends BaseCardRepository implements
        IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>> {

    public final UGCLocalDataSource mLocalDataSource;
    public final UGCRemoteDataSource mRemoteDataSource;
    public final Channel mChannel;
    // Cache type passed with every save of this list.
    public final int mSourceType = 33;
    // Next-page cursor. It starts empty and is set from the last cached card's id or from the
    // api's currentID after a remote load. When empty, the remote source requests the first page
    // again instead of a follow-up page.
    public String mLastDocId;

    @Inject
    public UGCListRepository(UGCLocalDataSource localDataSource,
                             UGCRemoteDataSource remoteDataSource,
                             GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
        this.mLastDocId = "";

        // mChannel copies only id and fromId from the first non-null channel of type "joke" in
        // group "g181". If the group or such a channel is missing, it keeps a new Channel's
        // defaults. It is the channel read from and written to the file cache.
        this.mChannel = new Channel();
        Group jokeGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
        if (jokeGroup != null) {
            for (Channel channel : jokeGroup.channels) {
                if (channel != null && ("joke".equals(channel.type))) {
                    // FIXME We just save id and fromId at present.
                    mChannel.id = channel.id;
                    mChannel.fromId = channel.fromId;
                    break;
                }
            }
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest request) {
        // Any cache error, including the empty-list ReadFileCacheFailException from
        // fetchFileCache, is replaced by a remote fetch, so callers only ever see remote errors.
        return fetchFileCache()
                .onErrorResumeNext(new Function<Throwable, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(Throwable throwable) throws Exception {
                        return fetchRemote();
                    }
                });
    }

    public final Observable<RefreshResponse<Card>> fetchRemote() {
        return mRemoteDataSource.fetchFromServer()
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>("g181", "g181"))
                .flatMap(new Function<UGCListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(UGCListApi ugcListApi) {
                        // The cached channel's list is replaced with the refreshed localList
                        // before saving, so the file cache mirrors what was just shown.
                        mChannel.newsList.clear();
                        mChannel.newsList.addAll(localList);
                        mLocalDataSource.saveNewsListToCache(mChannel, mSourceType);
                        // This is null when the response parsed no cards on this api instance.
                        mLastDocId = ugcListApi.getCurrentID();
                        return Observable.just(new RefreshResponse<Card>(localList, ugcListApi.hasMore()));
                    }
                });
    }

    public final Observable<RefreshResponse<Card>> fetchFileCache() {
        return mLocalDataSource.initNewsListFromFileCache(mChannel)
                .compose(new OnLoadFromFileCacheComplete<>(localList))
                .flatMap(new Function<List<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(List<Card> cards) throws Exception {
                        // An empty list after loading counts as a cache miss and triggers the
                        // remote fallback. Cached data always reports hasMore as false.
                        if (!localList.isEmpty()) {
                            mLastDocId = localList.get(localList.size() - 1).id;
                            return Observable.just(new RefreshResponse<Card>(localList, false));
                        } else {
                            return Observable.error(new ReadFileCacheFailException("local list is empty"));
                        }
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest request) {
        // The response carries the whole localList, not just the new page.
        return mRemoteDataSource.fetchNextPage(mLastDocId)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>("g181", "g181"))
                .flatMap(new Function<UGCListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(UGCListApi ugcListApi) {
                        mLastDocId = ugcListApi.getCurrentID();
                        return Observable.just(new RefreshResponse<Card>(localList, ugcListApi.hasMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest request) {
        // Returns the current localList without loading anything, with hasMore false.
        return Observable.just(new RefreshResponse<Card>(localList, false));
    }
}
