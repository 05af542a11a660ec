/*
 * Channel repository for the duanneirong list. It keeps NormalChannelRepository's local list, end
 * position and prefetch handling, but takes its pages from DNRListRemoteDataSource. Each fetch
 * first calls updateData with the request's channel, group and source fields, then queries the
 * server. The results are merged into the inherited localList through OnRefreshComplete or
 * OnLoadMoreComplete. It then recomputes the end position, runs prefetching and emits a
 * ChannelResponse wrapping the whole localList. A first load asks for 30 items from position 0.
 * Each next page asks for 15 more, starting at the end position recorded by the previous load.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@UserScope
public class DNRListListRepository extends NormalChannelRepository {
    /**
     * Set once by the injected constructor; it serves both the first load and later pages.
     */
    public DNRListRemoteDataSource mDNRListRemoteDataSource;

    /**
     * The normal remote data source still reaches the parent class, but this class's two fetches
     * go through the duanneirong source.
     */
    @Inject
    public DNRListListRepository(GenericCardRepositoryHelper genericRepoHelper, NormalChannelLocalDataSource localDataSource, NormalChannelOfflineDataSource offlineDataSource, NormalChannelRemoteDataSource remoteDataSource,DNRListRemoteDataSource dnrListDataSource) {
        super(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
        this.mDNRListRemoteDataSource=dnrListDataSource;

    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final NormalChannelRequest request) {
        // updateData runs before the request, and the response built below reads the inherited
        // channel and localList.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        return mDNRListRemoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(final INewsListResponse<Card> cardINewsListResponse) {
                        // The first-page response carries a freshly constructed ExtraInfo with
                        // nothing set on it.
                        ChannelResponse.ExtraInfo extraInfo=new ChannelResponse.ExtraInfo();
                        // The end position is taken from this response, which is where
                        // fetchNextPage continues.
                        calculateEndPosition(cardINewsListResponse);
                        prefetchProcess(localList);
                        // The first page always reports hasMore true, whatever the server says,
                        // and passes on the refresh count and the request's history flag.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .extraInfo(extraInfo)
                                .newsList(localList)
                                .refreshCount(cardINewsListResponse.getRefreshCount())
                                .hasMore(true)
                                .isRequestHistory(request.isRequestHistory)
                                .build());
                    }
                });
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(NormalChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // The flag is set on the caller's request object itself, so the change stays with that
        // request.
        request.setShowHot(false);
        return mDNRListRemoteDataSource
                .fetchNextPage(request, getEndPosition(), 15)
                .compose(new OnLoadMoreComplete<>(localList))
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(final INewsListResponse<Card> cardINewsListResponse) {
                        calculateEndPosition(cardINewsListResponse);
                        prefetchProcess(localList);
                        // Later pages take hasMore from the server and carry neither extra info
                        // nor a refresh count.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(cardINewsListResponse.hasMore())
                                .build());
                    }
                });
    }
}
