/*
 * Keeps the paged card list of a vine topic channel. fetchItemList loads the first page through
 * VineChannelDataSource, and OnRefreshCompleteTransformer replaces the inherited localList with
 * that page. fetchNextPage asks for the page that starts at endPosition, and OnLoadMoreTransformer
 * appends only the cards not already present. endPosition is the state the two share: it starts at
 * 0 and is set by a refresh before load-more requests use it. readCache emits nothing, so cards
 * come either from the server or from getItemList replaying localList.
 */
package com.wellatro.news.ui.content.video.vine.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.transformer.OnLoadMoreTransformer;
import com.wellatro.news.ui.content.video.vine.data.transformer.OnRefreshCompleteTransformer;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfVideoLiveCard;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@RefreshScope
public class VineTopicRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, VineTopicRequest, VineResponse>, IReadCacheRepository<Card> {
    /**
     * Supplies both the first page and later pages. This class passes requests through to it and
     * folds the results into localList.
     */
    public final VineChannelDataSource remoteDataSource;
    /**
     * Number of cards in localList after the last successful fetch, or past a page none of whose
     * cards were new. It is the offset for the next page: after a refresh that leaves 15 cards,
     * the next page starts at 15.
     */
    public int endPosition;

    @Inject
    public VineTopicRepository(VineChannelDataSource dataSource,
                               GenericCardRepositoryHelper genericCardRepositoryHelper) {
        super(genericCardRepositoryHelper);
        remoteDataSource = dataSource;
    }

    /**
     * Completes without emitting, so there is never a cached list to show before the network
     * result arrives.
     */
    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest request) {
        return Observable.empty();
    }

    @Override
    public Observable<VineResponse> fetchItemList(final VineTopicRequest vineTopicRequest) {
        final Channel channel = vineTopicRequest.channel;
        // The order of steps matters. localList is replaced first, then CheckIfVideoLiveCard runs
        // on the replaced list, and only after that does endPosition read its size.
        return remoteDataSource
                .fetchFromServer(vineTopicRequest, false)
                .compose(new OnRefreshCompleteTransformer(localList))
                .doOnNext(new CheckIfVideoLiveCard<>(localList))
                .flatMap(new Function<NewsListApi, ObservableSource<VineResponse>>() {
                    @Override
                    public ObservableSource<VineResponse> apply(NewsListApi newsListApi) {
                        // A refresh that leaves 15 cards sets endPosition to 15, so the next page
                        // starts after them. A refresh that errors earlier never reaches this line
                        // and leaves endPosition unchanged.
                        endPosition = localList.size();
                        // The cast requires localList to be an ArrayList at runtime. hasMore is
                        // taken from the server's reply.
                        return Observable.just(
                                VineResponse.newBuilder()
                                        .channel(channel)
                                        .hasMore(newsListApi.hasMore())
                                        .newsList((ArrayList<Card>) localList)
                                        .build());
                    }
                });
    }

    @Override
    public Observable<VineResponse> fetchNextPage(final VineTopicRequest vineTopicRequest) {
        final Channel channel = vineTopicRequest.channel;
        // Requests 15 cards starting at endPosition. The same 15 is the step used below when a
        // page brings no new cards.
        return remoteDataSource
                .fetchNextPage(vineTopicRequest, endPosition, 15)
                .compose(new OnLoadMoreTransformer(localList))
                .doOnNext(new CheckIfVideoLiveCard<>(localList))
                .flatMap(new Function<NewsListApi, ObservableSource<VineResponse>>() {
                    @Override
                    public ObservableSource<VineResponse> apply(NewsListApi newsListApi) {
                        // Grows only by the cards that were new. If 3 of 15 were duplicates, the
                        // offset goes from 15 to 27. If none were new, it moves past the whole page.
                        endPosition = localList.size() > endPosition ? localList.size() : endPosition + 15;
                        return Observable.just(
                                VineResponse.newBuilder()
                                        .channel(channel)
                                        .hasMore(newsListApi.hasMore())
                                        .newsList((ArrayList<Card>) localList)
                                        .build());
                    }
                });
    }

    /**
     * Replays localList without a channel and always reports hasMore as true, because the server's
     * last hasMore is not stored. An empty list gives IgnoreException instead.
     */
    @Override
    public Observable<VineResponse> getItemList(VineTopicRequest vineTopicRequest) {
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(
                VineResponse.newBuilder()
                        .newsList((ArrayList<Card>) localList)
                        .hasMore(true)
                        .build());
    }
}
