/*
 * Loads the Kuaixun channel's card list from the remote source and keeps it in the base
 * repository's localList. fetchItemList refreshes from the start, and fetchNextPage continues from
 * getEndPosition(), which the previous load's calculateEndPosition step runs before. Each pipeline
 * changes localList in side-effect steps and saves it to the local cache. It then emits a
 * ChannelResponse built over that same list.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.KuaixunChannelBeforeRefresh;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@UserScope
public class KuaixunChannelRepository extends BaseChannelRepository<KuaixunChannelRequest> {
    /**
     * Kept here because the base class receives only the helper and the local and offline sources.
     */
    public final KuaixunRemoteDataSource remoteDataSource;

    @Inject
    public KuaixunChannelRepository(KuaixunLocalDataSource localDataSource,
                                    KuaixunRemoteDataSource remoteDataSource,
                                    KuaixunOfflineDataSource offlineDataSource,
                                    GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper, localDataSource, offlineDataSource);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(KuaixunChannelRequest request) {
        // Runs before the stream is assembled, so the base-class state read inside the operators,
        // such as localList and channel, belongs to this request.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // For each response the steps run in this order. The before-refresh step and the
        // refresh-complete transformer update localList. Every card then gets the channel and
        // group ids, the home page setting and read-history consumers run, and the list is saved
        // to cache. Zipping with a one-item just(request) means at most one ChannelResponse is
        // emitted per call.
        return remoteDataSource.fetchFromServer(request)
                .doOnNext(new KuaixunChannelBeforeRefresh<>(localList))
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId, request.channel.fromId, localList, true))
                .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, true,
                        request.isRequestHistory))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);

                        ChannelResponse.ExtraInfo info = new ChannelResponse.ExtraInfo();
                        // Only a FetchNewsListResponse carries a tag list; any other response
                        // leaves channelInfo unset in the extra info.
                        if (newsListApi instanceof FetchNewsListResponse) {
                            info.channelInfo = new FetchNewsListResponse.ChannelInfo.Builder()
                                    .channelTagList(((FetchNewsListResponse) newsListApi).mTagList).build();
                        }
                        // A refresh always reports hasMore as true, whatever the server returned;
                        // paging takes the response's own flag instead.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .extraInfo(info)
                                .newsList(localList)
                                .refreshCount(newsListApi.getRefreshCount())
                                .hasMore(true)
                                .isRequestHistory(request.isRequestHistory)
                                .build());
                    }
                });
    }


    @Override
    public Observable<ChannelResponse> fetchNextPage(KuaixunChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // Requests 15 items starting at getEndPosition(); with an end position of 30 the query
        // sends cstart 30 and cend 45. Unlike a refresh, this path skips the before-refresh, home
        // page setting and read-history steps.
        return remoteDataSource.fetchNextPage(request, getEndPosition(), 15)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        prefetchProcess(localList);
                        // A next-page response carries no extra info, refresh count or history
                        // flag, and takes hasMore from the server.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .build());
                    }
                });
    }
}
