/*
 * Builds the card list for this channel on a first load, on load-more and on a cache read. Each
 * path first calls updateData with the request's channel and group values, because later steps
 * read the fields channel, groupId and groupFromId. On the two network paths, the server response
 * goes through transformers and consumers that merge it into the inherited localList and tag the
 * cards. The list is then saved with createSaveLocalListCacheFunction, the helper's background
 * card is put at index 0 when one exists, and a ChannelResponse wrapping localList is emitted. The
 * cache path reads through readCacheAndOffline and stamps every returned card with the current
 * group and channel ids.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.WinterOlympicBackgroundHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddOnlyBrowseChannelConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * 冬奥频道card列表仓库,刷新和分页后在列表顶部插入冬奥背景卡片
 *
 */
@RefreshScope
public class WinterOlympicRepository extends NormalChannelRepository {
    /**
     * Held with its declared type so that fetchFromServer, fetchNextPage, fillExtraChannelInfo and
     * the DailyChannelRemoteDataSource checks can reach it. The same instance is also handed to
     * super.
     */
    private final NormalChannelRemoteDataSource remoteDataSource;

    @Inject
    public WinterOlympicRepository(NormalChannelLocalDataSource localDataSource,
                                   NormalChannelRemoteDataSource remoteDataSource,
                                   NormalChannelOfflineDataSource offlineDataSource,
                                   GenericCardRepositoryHelper genericRepoHelper) {
        super(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Refresh path. The steps run in order: OnRefreshComplete merges into localList, the consumers
     * add cards and set the channel and group info, and the list is saved before the flatMap
     * finishes it. hasMore is always true here, while fetchNextPage takes it from the response.
     */
    @Override
    public Observable<ChannelResponse> fetchItemList(final NormalChannelRequest request) {
        // Must run before the pipeline is built, because the flatMap below reads the channel field
        // that this call sets.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        return remoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId,
                        request.groupId, request.groupFromId))
                .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId, request.channel.fromId, localList,
                        AddHomePageSettingCardConsumer.isInChannelNavibar(request)))
                .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, request.isInChannelNavibar,
                        request.isRequestHistory))
                .doOnNext(new AddOnlyBrowseChannelConsumer(request.channel.fromId, localList))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(final INewsListResponse<Card> response) {
                        // Starts empty and is filled by fillExtraResult before it is put into the
                        // response.
                        ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                        // Only the daily subtype records its start information; other remote
                        // sources skip this.
                        if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
                            ((DailyChannelRemoteDataSource) remoteDataSource).setDailyStarts(response);
                        }
                        remoteDataSource.fillExtraChannelInfo(response, channel);
                        remoteDataSource.fillExtraResult(response, channel, extraInfo);
                        // Runs before the background card is inserted, so the stored end position
                        // is computed from the response and not from the inserted card.
                        // fetchNextPage later uses it through getEndPosition.
                        calculateEndPosition(response);
                        // getCard is read twice. When it returns null the list is left exactly as
                        // the merge produced it.
                        if (WinterOlympicBackgroundHelper.getCard() != null) {
                            localList.add(0, WinterOlympicBackgroundHelper.getCard());
                        }
                        // Listeners are notified only after the background card is in place, so
                        // they see the final order.
                        notifyListHasUpdate();
                        prefetchProcess(localList);
                        // newsList is localList itself, not a snapshot, so later refreshes or
                        // pages change the same list the caller holds.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .extraInfo(extraInfo)
                                .newsList(localList)
                                .refreshCount(response.getRefreshCount())
                                .hasMore(true)
                                .isRequestHistory(request.isRequestHistory)
                                .build());
                    }
                });
    }

    /**
     * Delegates to the parent with no background-card handling.
     */
    @Override
    public Observable<UpdateResponse<Card>> fetchChangedItemList() {
        return super.fetchChangedItemList();
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest request) {
        // Only a ReadChannelCacheRequest is accepted; any other ReadCacheRequest fails this cast
        // with a ClassCastException.
        ReadChannelCacheRequest readChannelCacheRequest = (ReadChannelCacheRequest) request;
        updateData(readChannelCacheRequest.channel, readChannelCacheRequest.groupId, readChannelCacheRequest.groupFromId, readChannelCacheRequest.sourceType);
        return readCacheAndOffline(readChannelCacheRequest, localDataSource, offlineDataSource)
                .doOnNext(new Consumer<ReadCacheResponse<Card>>() {
                    @Override
                    public void accept(ReadCacheResponse<Card> readCacheResponse) throws Exception {
                        List<Card> items = readCacheResponse.itemList;
                        // A null item list skips the tagging and passes the response through
                        // unchanged.
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                Card item = items.get(i);
                                // Empty strings are used when no channel has been set yet, so
                                // every card is still tagged.
                                String channelFromId = "";
                                String channelId = "";
                                if (channel != null) {
                                    channelFromId = channel.fromId;
                                    channelId = channel.id;
                                }
                                // Argument order is group fromId, group id, channel fromId,
                                // channel id. The group values come from the fields updateData
                                // just set.
                                item.setCardGroupChannelIdAndFromId(groupFromId, groupId, channelFromId, channelId);
                            }
                        }
                    }
                });
    }

    /**
     * Load-more path. It uses the same tagging and saving steps as fetchItemList, but runs them
     * through OnLoadMoreComplete and adds no home-page setting or read-history cards.
     */
    @Override
    public Observable<ChannelResponse> fetchNextPage(final NormalChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // Turns off the hot flag on the request before it is sent for a next page.
        request.setShowHot(false);
        OnLoadMoreComplete loadMoreComplete = new OnLoadMoreComplete<>(localList);
        if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
            // For the daily source, merged pages keep any cards that repeat ones already in
            // localList.
            loadMoreComplete.isRemoveDuplicationCard(false);
        }
        // Requests 15 items, starting from the end position stored by the last
        // calculateEndPosition call.
        return remoteDataSource.fetchNextPage(request, getEndPosition(), 15)
                .compose(loadMoreComplete)
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId,
                        request.groupId, request.groupFromId))
                .doOnNext(new AddOnlyBrowseChannelConsumer(request.channel.fromId, localList))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> response) {
                        calculateEndPosition(response);
                        // A leading card whose type is fake_attention_card is dropped before the
                        // background card is put at index 0.
                        if (localList.get(0).cTypeIs("fake_attention_card")) {
                            localList.remove(0);
                        }
                        if (WinterOlympicBackgroundHelper.getCard() != null) {
                            localList.add(0, WinterOlympicBackgroundHelper.getCard());
                        }
                        notifyListHasUpdate();
                        prefetchProcess(localList);
                        // Unlike the refresh path, the daily start information is recorded only
                        // after the list has been updated and listeners have been notified.
                        if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
                            ((DailyChannelRemoteDataSource) remoteDataSource).setDailyStarts(response);
                        }
                        // This response carries no extraInfo, refresh count or history flag.
                        // hasMore comes from the server response.
                        return Observable.just(ChannelResponse.newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(response.hasMore())
                                .build());
                    }
                });
    }
}
