/*
 * Serves the insight channel's card list by reusing the normal channel repository and adjusting it
 * for insight theme cards. A refresh or next-page fetch passes the server response through a chain
 * of consumers that share the inherited localList, saves the list through the save-cache function
 * and wraps it in a ChannelResponse. getItemList instead rewrites localList using
 * InsightChannelSubDataManager's pending removals and subscription changes, clears those changes
 * and saves the result. The fetch, rewrite and cache-read methods all work on the same inherited
 * localList.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import androidx.annotation.Nullable;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.Insight.InsightPapersCard;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightSaveCurrentResponseThemeId;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.IChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddOnlyBrowseChannelConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Declares no fields of its own; channel, localList, localDataSource and remoteDataSource come
 * from its superclasses.
 */
@UserScope
public class InsightChannelRepository extends NormalChannelRepository {

    @Inject
    public InsightChannelRepository(
            InsightChannelLocalDataSource localDataSource,
            InsightChannelRemoteDataSource remoteDataSource,
            InsightChannelOfflineDataSource offlineDataSource,
            GenericCardRepositoryHelper cardRepositoryHelper) {
        super(localDataSource, remoteDataSource, offlineDataSource, cardRepositoryHelper);
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final NormalChannelRequest request) {
        // Called with this request's channel, group ids and source type before any consumer is
        // created. The flatMap below reads the inherited channel field rather than
        // request.channel.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // OnRefreshComplete is handed the same localList that the later consumers and the final
        // response use.
        OnRefreshComplete<INewsListResponse<Card>, Card> onConsumeComplete = new OnRefreshComplete<>(localList);
        // A new consumer is made for each call. It sees each response after OnRefreshComplete is
        // applied and before channel and group info are filled.
        Consumer<INewsListResponse> insightNewsListCacheConsumer = new InsightSaveCurrentResponseThemeId();


        // The consumers run on each response in the order written; for example,
        // FillCardChannelAndGroupInfo runs before the home-page setting, read-history and
        // browse-only consumers.
        return remoteDataSource
                .fetchFromServer(request)
                .compose(onConsumeComplete)
                .doOnNext(insightNewsListCacheConsumer)
                .doOnNext(new FillCardChannelAndGroupInfo<>
                        (request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId,
                        request.channel.fromId, localList, AddHomePageSettingCardConsumer.isInChannelNavibar(request)))
                .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, request.isInChannelNavibar, request.isRequestHistory))
                .doOnNext(new AddOnlyBrowseChannelConsumer(request.channel.fromId, localList))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    // Reached through zipWith with Observable.just(request), which emits once, so
                    // only the first server response is paired with the request, passed to the
                    // save-cache function and mapped here.
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> cardINewsListResponse) {

                        // Filled by fillExtraResult below. fillExtraChannelInfo runs first,
                        // against the inherited channel rather than request.channel.
                        ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                        remoteDataSource.fillExtraChannelInfo(cardINewsListResponse, channel);
                        remoteDataSource.fillExtraResult(cardINewsListResponse, channel, extraInfo);

                        calculateEndPosition(cardINewsListResponse);

                        // Runs on the whole localList after every consumer and the cache save have
                        // changed it.
                        prefetchProcess(localList);

                        // A refresh always reports hasMore as true, while fetchNextPage takes it
                        // from the response; refreshCount and isRequestHistory are set only here.
                        return Observable.just(ChannelResponse
                                .newBuilder()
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
        // This changes the caller's request object: showHot is switched off on every next-page
        // call and stays off if the same request is reused.
        request.setShowHot(false);
        // The load-more handler gets the same localList, so it works on the list built by earlier
        // fetches.
        OnLoadMoreComplete<NewsListApi, Card> onLoadMoreComplete = new OnLoadMoreComplete<>(localList);
        Consumer<INewsListResponse> insightNewsListCacheConsumer = new InsightSaveCurrentResponseThemeId();

        // Duplicate-card removal is turned off only when the remote source is a
        // DailyChannelRemoteDataSource; otherwise the handler keeps its own setting.
        if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
            onLoadMoreComplete.isRemoveDuplicationCard(false);
        }

        // Starts from getEndPosition(), which the last calculateEndPosition call updated. Unlike a
        // refresh, this chain skips the home-page setting and read-history consumers and fills no
        // extra info.
        return remoteDataSource
                .fetchNextPage(request, getEndPosition(), 15)
                .compose(onLoadMoreComplete)
                .doOnNext(insightNewsListCacheConsumer)
                .doOnNext(new FillCardChannelAndGroupInfo<>
                        (request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddOnlyBrowseChannelConsumer(request.channel.fromId, localList))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> cardINewsListResponse) {
                        calculateEndPosition(cardINewsListResponse);

                        prefetchProcess(localList);

                        // Unlike a refresh, hasMore comes from the server response here; channel
                        // and newsList are the inherited fields.
                        return Observable.just(ChannelResponse
                                .newBuilder()
                                .channel(channel)
                                .newsList(localList)
                                .hasMore(cardINewsListResponse.hasMore())
                                .build());
                    }
                });
    }

    @Override
    public Observable<ChannelResponse> getItemList(NormalChannelRequest request) {
        // Applies pending theme removals and subscription changes first, so the cache file holds
        // the rewritten list.
        updateLocalList();
        // With no local source nothing is saved, but the rewritten list is still returned.
        if (null != localDataSource) {
            localDataSource.saveItemListToFile(localList, request);
        }
        // The response carries only the list and hasMore=true; channel and extra info are left
        // unset.
        return Observable.just(ChannelResponse
                .newBuilder()
                .newsList(localList)
                .hasMore(true)
                .build());
    }

    /**
     * On an empty list this returns before clearSubAndUnSubInfo, so the pending changes are kept
     * for a later call.
     */
    private void updateLocalList() {
        if (localList.isEmpty()) {
            return;
        }
        List<Card> newList = new ArrayList<>();
        InsightCard insightCard = null;
        InsightPapersCard insightPapersCard = null;
        for (Card card : localList) {
            if (card instanceof InsightCard) {
                // A plain insight card is dropped, or kept with its subscription flag updated.
                insightCard = treateRemainCardStatus((InsightCard) card);
                if (null != insightCard) {
                    newList.add(insightCard);
                }
            } else if (card instanceof InsightPapersCard) {
                // A papers card is kept only if at least one inner card survives, and its inner
                // list is then replaced by the survivors. Example: inner themes A, B and C with B
                // removed leave a papers card holding A and C; if all three are removed, the
                // papers card is dropped.
                insightPapersCard = (InsightPapersCard) card;
                ArrayList<InsightCard> papersCardCache = insightPapersCard.getAllCard();
                ArrayList<InsightCard> templist = new ArrayList<>();
                int size = papersCardCache.size();
                for (int i = 0; i < size; i++) {
                    insightCard = treateRemainCardStatus(papersCardCache.get(i));
                    if (null != insightCard) {
                        templist.add(insightCard);
                    }
                }
                if (!templist.isEmpty()) {
                    insightPapersCard.updateAllCard(templist);
                    newList.add(card);
                }
            } else {
                // Other card types pass through unchanged and keep their order.
                newList.add(card);
            }
        }
        // This is cleared only after every card has been checked, because treateRemainCardStatus
        // reads the pending info during the loop; clearing it earlier would leave later cards
        // unchanged.
        InsightChannelSubDataManager.INSTANCE.clearSubAndUnSubInfo();
        // clear followed by addAll keeps the same list object, which the consumers built in
        // fetchItemList and fetchNextPage were given.
        localList.clear();
        localList.addAll(newList);
    }

    /**
     * Returns null for a null card or for one whose theme is marked removed; otherwise it sets
     * themeSubscribed on the same card and returns it. The unsubscribe check runs second, so a
     * theme reported as both subscribed and unsubscribed ends at 0, and a theme in neither keeps
     * its value.
     */
    @Nullable
    private InsightCard treateRemainCardStatus(InsightCard insightCard) {
        if (null == insightCard) {
            return null;
        }

        InsightChannelSubDataManager subDataManager = InsightChannelSubDataManager.INSTANCE;

        if (subDataManager.hasRemoveThemeId(insightCard.themeId)) {
            return null;
        } else {
            if (subDataManager.hasSubThemeId(insightCard.themeId)) {
                insightCard.themeSubscribed = 1;
            }
            if (subDataManager.unSubThemeId(insightCard.themeId)) {
                insightCard.themeSubscribed = 0;
            }
        }

        return insightCard;
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readMemoryCache(IChannelLocalDataSource<ReadChannelCacheRequest, NormalChannelRequest> localDataSource) {
        // Empties localList before the base read, so the read starts from an empty list instead of
        // cards left by an earlier fetch.
        localList.clear();
        return super.readMemoryCache(localDataSource);
    }
}
