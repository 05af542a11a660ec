/*
 * Loads the popular channel's news from PopularRemoteDataSource and wraps each server response in
 * a ChannelResponse built from the inherited localList. Both fetch methods follow the same chain.
 * They first call updateData with the request's channel and group fields, then start the remote
 * call and pass the stream through a localList transformer. Next they stamp channel and group ids
 * onto the cards, and finally a flatMap runs calculateEndPosition and prefetchProcess before
 * building the response. fetchNextPage takes its start offset from getEndPosition(), so its offset
 * depends on whatever earlier responses left behind.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@UserScope
public class NewPopularChannelRepository extends BaseChannelRepository<PopularChannelRequest> {
    /**
     * Only the remote source is kept here; the local and offline sources are handed to the base
     * class.
     */
    private final PopularRemoteDataSource remoteDataSource;

    @Inject
    public NewPopularChannelRepository(PopularLocalDataSource localDataSource,
                                       PopularRemoteDataSource remoteDataSource,
                                       PopularOfflineDataSource offlineDataSource,
                                       GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper, localDataSource, offlineDataSource);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final PopularChannelRequest request) {
        // Runs before the request so the inherited channel field, read later in the flatMap,
        // reflects this request.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // fetchFromServer asks for the first window: cstart 0, cend 30.
        return remoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(
                        request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        // calculateEndPosition runs before the response is built, so a later
                        // fetchNextPage sees an offset updated by this response.
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        // A refresh always reports hasMore true and passes on the server's refresh
                        // count.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(true)
                                .refreshCount(newsListApi.getRefreshCount())
                                .build());
                    }
                });
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(final PopularChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // The offset is read once, when the method is called, and the page size is 15. For
        // example, an end position of 30 sends cstart 30 and cend 45.
        return remoteDataSource.fetchNextPage(request, getEndPosition(), 15)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(
                        request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        // Unlike the refresh path, hasMore comes from the server here, and no
                        // refresh count is set.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .build());
                    }
                });
    }
}
