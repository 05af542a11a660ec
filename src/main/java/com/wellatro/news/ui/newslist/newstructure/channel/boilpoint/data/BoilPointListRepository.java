/*
 * Repository for the boil-point channel that loads pages from BoilPointListRemoteDataSource and
 * keeps the displayed list in the inherited localList. A refresh passes the first page through
 * refresh completion, channel and group tagging, home-page-setting and read-history consumers and
 * the cache save, then appends the entrance card and reports hasMore as true. Loading more asks
 * for 15 items from the current end position, saves them and moves the entrance card back to the
 * end. Both paths notify listeners, start prefetching and return the whole localList in a
 * ChannelResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.BoilPointEntranceCard;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@UserScope
public class BoilPointListRepository extends BaseChannelRepository<BoilPointListRequest> {


    /**
     * One instance is reused across requests, so fetchNextPage can remove it from localList before
     * adding it back at the end.
     */
    private BoilPointEntranceCard boilPointEntranceCard = new BoilPointEntranceCard("爆料入口");

    public final BoilPointListRemoteDataSource remoteDataSource;

    @Inject
    public BoilPointListRepository(BoilPointListLocalDataSource localDataSourceList,
                                   BoilPointListRemoteDataSource remoteDataSource,
                                   BoilPointListOfflineDataSource offlineDataSource,
                                   GenericCardRepositoryHelper genericRepoHelper) {

        super(genericRepoHelper, localDataSourceList, offlineDataSource);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<UpdateResponse<Card>> fetchChangedItemList() {
        return super.fetchChangedItemList();
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final BoilPointListRequest request) {
        // The request's channel, group and source type are passed to updateData before the network
        // call is set up.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);

        return remoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId, request.channel.fromId, localList, true))
                .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, true, request.isRequestHistory))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {

                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);

                        // The entrance card is appended only after the cache-save step, at the
                        // tail of localList.
                        localList.add(boilPointEntranceCard);

                        notifyListHasUpdate();
                        prefetchProcess(localList);

                        ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                        // Channel tags are copied only when the parsed response is a
                        // FetchNewsListResponse; otherwise extraInfo goes out without channel
                        // info.
                        if (newsListApi instanceof FetchNewsListResponse) {
                            FetchNewsListResponse.ChannelInfo channelInfo = new FetchNewsListResponse.ChannelInfo
                                    .Builder()
                                    .channelTagList(((FetchNewsListResponse) newsListApi).mTagList)
                                    .build();
                            extraInfo.channelInfo = channelInfo;
                        }

                        // A refresh always reports more pages, unlike fetchNextPage, which takes
                        // hasMore from the response.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .extraInfo(extraInfo)
                                .newsList(localList)
                                .refreshCount(newsListApi.getRefreshCount())
                                .hasMore(true)
                                .isRequestHistory(request.isRequestHistory)
                                .build());
                    }
                });

    }

    /**
     * 从服务端获取下一页
     *
     * @param request 请求参数
     * @return {@link ChannelResponse}
     */
    @Override
    public Observable<ChannelResponse> fetchNextPage(final BoilPointListRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);

        // Asks for 15 items starting at getEndPosition(); unlike a refresh, no home-page-setting
        // or read-history consumers run here.
        return remoteDataSource
                .fetchNextPage(request, getEndPosition(), 15)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> newsListApi) {
                        calculateEndPosition(newsListApi);
                        // Removing and then re-adding moves the entrance card to the last position
                        // after the new page joins the list; if it was absent, remove does nothing
                        // and add still places it at the end.
                        localList.remove(boilPointEntranceCard);
                        localList.add(boilPointEntranceCard);
                        notifyListHasUpdate();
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
