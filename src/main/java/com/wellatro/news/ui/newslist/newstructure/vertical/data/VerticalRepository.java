/*
 * Serves a vertical's card list for refresh and load-more, holding the cards in the inherited
 * localList and the next paging offset in endPosition. Both fetch methods ask the data source for
 * a page, pass the api result through a completion transformer given localList and a doOnNext step
 * given the request's channel and group ids, then recompute endPosition and emit localList with
 * the api's hasMore flag. getItemList answers from localList alone, without a request.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * <p>
 * Implementation of the VerticalRepository.
 */
@RefreshScope
public class VerticalRepository extends BaseCardRepository implements IRefreshListRepository<Card, VerticalRequest, RefreshResponse<Card>> {
    public final VerticalDataSource dataSource;
    /**
     * Offset where the next page starts. -1 means unknown and falls back to localList.size(); as
     * an int field it starts at 0.
     */
    public int endPosition;

    @Inject
    public VerticalRepository(VerticalDataSource dataSource, GenericCardRepositoryHelper helper) {
        super(helper);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(final VerticalRequest requestValues) {
        // Refresh always requests from offset 0 with preload false. groupFromId fills two of
        // FillCardChannelAndGroupInfo's arguments.
        return dataSource.fetchVerticalData(0, requestValues.groupFromId, requestValues.verticalTemplate, requestValues.verticalId, false)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(requestValues.channelId, requestValues.channelFromId, requestValues.groupFromId, requestValues.groupFromId, requestValues.channelChildFromId))
                .flatMap(
                        new Function<NewsListApi, ObservableSource<RefreshResponse<Card>>>() {
                            @Override
                            public ObservableSource<RefreshResponse<Card>> apply(NewsListApi newsListApi) {
                                // This runs after the compose and doOnNext steps, so a fallback to
                                // localList.size() sees the list as those steps left it.
                                calculateEndPosition(newsListApi);
                                // The response carries the whole localList, not only the new page.
                                return Observable.just(new RefreshResponse<>(localList, newsListApi.hasMore()));
                            }
                        }
                );
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(VerticalRequest requestValues) {
        // Load-more starts at getEndPosition(): after a refresh whose api reported offset 30, this
        // requests 30 up to 60.
        return dataSource.fetchVerticalData(getEndPosition(), requestValues.groupFromId, requestValues.verticalTemplate, requestValues.verticalId, false)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(requestValues.channelId, requestValues.channelFromId, requestValues.groupFromId, requestValues.groupFromId, requestValues.channelChildFromId))
                .flatMap(
                        new Function<NewsListApi, ObservableSource<RefreshResponse<Card>>>() {
                            @Override
                            public ObservableSource<RefreshResponse<Card>> apply(NewsListApi newsListApi) {
                                calculateEndPosition(newsListApi);
                                return Observable.just(new RefreshResponse<>(localList, newsListApi.hasMore()));
                            }
                        }
                );
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(VerticalRequest requestValues) {
        // With nothing cached, an IgnoreException error is emitted instead of an empty list.
        // Otherwise the cached list is returned with hasMore false.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new RefreshResponse<>(localList, false));
    }

    /**
     * Replaces a -1 with the current list size before returning. The default 0 is returned as is,
     * so load-more before any fetch starts at offset 0.
     */
    public final int getEndPosition() {
        if (endPosition == -1) {
            endPosition = localList.size();
        }
        return endPosition;
    }

    /**
     * The api's offset becomes the next start. A -1 offset falls back to the list size: 20 cached
     * cards gives 20.
     */
    public final void calculateEndPosition(INewsListApi newsListApi) {
        endPosition = newsListApi.getOffset();
        if (endPosition == -1) {
            endPosition = localList.size();
        }
    }
}
