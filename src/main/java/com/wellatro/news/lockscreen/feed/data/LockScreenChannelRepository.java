/*
 * Fetches lock-screen news through the inherited popular-channel machinery, in pages of seven
 * cards. fetchItemList always requests from offset 0 and composes OnRefreshComplete over
 * localList. fetchNextPage starts at getEndPosition() and composes OnLoadMoreComplete. Each
 * response stamps channel and group ids onto the cards, recalculates the end position, runs
 * prefetchProcess and emits a ChannelResponse wrapping the whole localList. The inherited channel,
 * localList and end position are shared between the two calls, so a next page's offset comes from
 * the previous response.
 */
package com.wellatro.news.lockscreen.feed.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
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
public class LockScreenChannelRepository extends PopularChannelRepository {
    /**
     * Page size for both the first page and every next page; HISTORY_NEWS_FETCH_COUNT equals it,
     * so it is also 7.
     */
    public static final int NEWS_FETCH_COUNT = 7;
    public static final int HISTORY_NEWS_FETCH_COUNT = NEWS_FETCH_COUNT;

    /**
     * Only the remote data source and the card helper are passed to PopularChannelRepository; the
     * first and third arguments are null.
     */
    @Inject
    public LockScreenChannelRepository(PopularRemoteDataSource popularRemoteDataSource,
                                       GenericCardRepositoryHelper genericCardRepositoryHelper) {

        super(null, popularRemoteDataSource, null, genericCardRepositoryHelper);
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final PopularChannelRequest request) {
        // Must run before the request so that the inherited channel read in the builder below
        // reflects this request.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        return remoteDataSource._sendRequestToServer(request, 0, NEWS_FETCH_COUNT)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        // Runs before the response is emitted, so a following fetchNextPage reads
                        // the updated offset.
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(true)
                                .refreshCount(newsListApi.getRefreshCount())
                                .isRequestHistory(request.isRequestHistory)
                                .build());
                    }
                });
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(PopularChannelRequest request)  {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // Example: if the end position is 7 after the first page, this requests 7 more cards
        // starting at offset 7.
        int from = getEndPosition();
        return remoteDataSource._sendRequestToServer(request, from, NEWS_FETCH_COUNT)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .build());
                    }
                });
    }
}
