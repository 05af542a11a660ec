/*
 * Loads the hot channel feed from the remote source and merges each response into the list held by
 * BaseChannelRepository; both methods share that list and the current channel. A refresh requests
 * the first page, fills channel and group ids into the cards, adds the home page setting card and
 * the read history entry, saves the list to the local cache, and reports the merged list with
 * hasMore forced to true. Loading more requests 15 items from the stored end position, skips the
 * extra cards, and reports the server's hasMore.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@UserScope
public class HotChannelRepository extends BaseChannelRepository<HotChannelRequest> {
    private final HotRemoteDataSource remoteDataSource;

    @Inject
    public HotChannelRepository(HotLocalDataSource localDataSource,
                                HotRemoteDataSource remoteDataSource,
                                HotOfflineDataSource hotOfflineDataSource,
                                GenericCardRepositoryHelper helper) {
        super(helper, localDataSource, hotOfflineDataSource);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final HotChannelRequest request) {
        // Runs at call time, before subscription, so the inherited channel and group state is set
        // before the stream's functions read it.
        updateData(request.channel, request.groupId,
                request.groupFromId, request.sourceType);
        // OnRefreshComplete merges the first page into localList, and the later steps work on that
        // merged list. zipWith against a one-item request stream emits only once, pairing the
        // response with its request for the cache save.
        return remoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                //fill channel and group info into cards
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id,
                        request.channel.fromId, request.groupId, request.groupFromId))
                //extra works, like adding home page setting card and read channel history
                .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId, request.channel.fromId, localList, true))
                .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, true, request.isRequestHistory))
                //save to cache
                .zipWith(Observable.just(request),
                        createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        // The end position computed here is what fetchNextPage later sends as
                        // cstart. Prefetching runs over the whole merged list, not just the new
                        // items.
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        // The response carries the shared list itself, the server's refresh count,
                        // and hasMore true whatever the server said.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .refreshCount(newsListApi.getRefreshCount())
                                .hasMore(true)
                                .isRequestHistory(request.isRequestHistory)
                                .build());
                    }
                });
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(HotChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // Requests 15 items starting at the end position left by the last response. For example,
        // an end position of 30 asks for cstart 30 and cend 45. OnLoadMoreComplete merges the new
        // items into localList.
        return remoteDataSource.fetchNextPage(request, getEndPosition(), 15)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>
                        (request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .zipWith(Observable.just(request),
                        createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        // No refresh count or history flag is set here, and hasMore comes from the
                        // page response.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .build());
                    }
                });
    }
}
