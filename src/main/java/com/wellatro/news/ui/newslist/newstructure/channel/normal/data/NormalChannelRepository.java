/*
 * Builds the card list for a normal channel as a stream of ChannelResponse values, using the
 * inherited localList, channel and end position as shared state. On refresh it picks one of three
 * sources: a single document looked up by id, a preloaded list reduced to live-video cards, or the
 * remote data source. Server results, on both refresh and next page, pass through consumers that
 * merge cards into localList, stamp channel and group ids, add extra cards and save the list
 * cache. The end position is then recomputed, and the next fetchNextPage call uses it as its
 * offset, so page requests depend on the last response processed.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.event.TwoLevelEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation.NewHeatTwoLevelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.util.TimeUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddOnlyBrowseChannelConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddReadChannelHistoryConsumer;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class NormalChannelRepository extends BaseChannelRepository<NormalChannelRequest> {

    /**
     * Can be a DailyChannelRemoteDataSource subtype; both fetch paths test for that subtype with
     * instanceof to switch on daily-start handling and duplicate keeping.
     */
    public final NormalChannelRemoteDataSource remoteDataSource;

    @Inject
    public NormalChannelRepository(NormalChannelLocalDataSource localDataSource,
                                   NormalChannelRemoteDataSource remoteDataSource,
                                   NormalChannelOfflineDataSource offlineDataSource,
                                   GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper, localDataSource, offlineDataSource);
        this.remoteDataSource = remoteDataSource;
        this.offlineDataSource = offlineDataSource;
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(final NormalChannelRequest request) {
        // Runs first so the inherited channel and group fields match this request, because every
        // response built below reads the channel field.
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);

        // The hot flag is only touched for this group from-id literal, and only when a channel is
        // present; other requests keep the flag they arrived with.
        if (request.channel != null && "g247".equals(request.groupFromId)) {
            request.setShowHot(true);
            // Inside either time scope given to TimeUtil, if nothing has been read today, the
            // two-level event is posted and hot is turned off for this request.
            if (TimeUtil.isCurrentInTimeScope(8, 0, 10, 0)
                    || TimeUtil.isCurrentInTimeScope(20, 0, 22, 0)) {
                if (!NewHeatTwoLevelRepository.Companion.hasReadNewsToday()) {
                    EventBus.getDefault().post(new TwoLevelEvent());
                    //当天首次进入时，不显示热点
                    request.setShowHot(false);
                }
            }
        }

        //Refresh process
        if (request.isWithDoc && !TextUtils.isEmpty(request.docId)) {
            LogUtils.d("NormalChannel", "fetchFromServer request.isWithDoc");
            return fetchDoc(request);

        } else if (request.fullList != null && request.fullList.size() > 0) {
            return parsePreloadList(request);

        } else {
            // Consumer order matters: OnRefreshComplete gets localList before the channel info is
            // filled and the setting, history and browse-only cards are added. zipWith with a
            // single-item Observable.just emits at most one pair, so only the first server
            // response is cached and turned into a ChannelResponse.
            return remoteDataSource
                    .fetchFromServer(request)
                    .compose(new OnRefreshComplete<>(localList))
                    .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                    .doOnNext(new AddHomePageSettingCardConsumer(request.groupFromId, request.channel.fromId, localList, AddHomePageSettingCardConsumer.isInChannelNavibar(request)))
                    .doOnNext(new AddReadChannelHistoryConsumer(request.channel.fromId, request.isInChannelNavibar, request.isRequestHistory))
                    .doOnNext(new AddOnlyBrowseChannelConsumer(request.channel.fromId, localList))
                    .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                    .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                        @Override
                        public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> response) {
                            ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                            // Daily channels record their daily starts from the raw response
                            // before the extra channel info and the extra result are filled.
                            if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
                                ((DailyChannelRemoteDataSource) remoteDataSource)
                                        .setDailyStarts(response);
                            }
                            remoteDataSource.fillExtraChannelInfo(response, channel);
                            remoteDataSource.fillExtraResult(response, channel, extraInfo);
                            // Stores the offset that fetchNextPage passes to the server, so it
                            // must run for every refresh that reaches this point.
                            calculateEndPosition(response);
                            prefetchProcess(localList);
                            // A refresh always reports hasMore true and carries the extra info and
                            // the refresh count; only a next-page result takes hasMore from the
                            // server.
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
    }


    @Override
    public Observable<ChannelResponse> fetchNextPage(NormalChannelRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // Loading more pages never shows hot, whatever the refresh chose.
        request.setShowHot(false);

        OnLoadMoreComplete<NewsListApi, Card> onLoadMoreComplete = new OnLoadMoreComplete<>(localList);
        // Daily channels keep duplicate cards when a page is merged into localList.
        if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
            onLoadMoreComplete.isRemoveDuplicationCard(false);
        }

        // Requests 15 items starting at the end position recorded by the previous refresh or page.
        return remoteDataSource.fetchNextPage(request, getEndPosition(), 15)
                .compose(onLoadMoreComplete)
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channel.id, request.channel.fromId, request.groupId, request.groupFromId))
                .doOnNext(new AddOnlyBrowseChannelConsumer(request.channel.fromId, localList))
                .zipWith(Observable.just(request), createSaveLocalListCacheFunction())
                .flatMap(new Function<INewsListResponse<Card>, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(INewsListResponse<Card> response) {
                        // Advances the offset before prefetching, so a following page request
                        // starts after this page.
                        calculateEndPosition(response);
                        prefetchProcess(localList);
                        if (remoteDataSource instanceof DailyChannelRemoteDataSource) {
                            ((DailyChannelRemoteDataSource) remoteDataSource)
                                    .setDailyStarts(response);
                        }
                        // Unlike a refresh, a page result sets neither extra info nor refresh
                        // count.
                        return Observable
                                .just(ChannelResponse.newBuilder()
                                        .channel(channel)
                                        .newsList(localList)
                                        .hasMore(response.hasMore())
                                        .build());
                    }
                });
    }

    /**
     * Fetches one document by id through DocApi, with the default error handling and retry, and
     * replaces localList with only that card. Cards that fail to parse or whose docid differs are
     * skipped, and the first match ends the scan. An empty documents array, no match, or any JSON
     * error all end in NullDataException.
     */
    public Observable<ChannelResponse> fetchDoc(final NormalChannelRequest request) {
        final Map<String, String> requestMap = new HashMap<>();
        requestMap.put("docid", request.docId);

        return ApiGenerator
                .createApi(DocApi.class)
                .getNewsContent(requestMap)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<JSONObject, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(JSONObject jsonObject) throws Exception {
                        Card card;
                        try {
                            // getJSONArray throws JSONException when the key is missing or not an
                            // array, which the catch below turns into the same NullDataException.
                            JSONArray jsonArray = jsonObject.getJSONArray("documents");
                            if (jsonArray != null && jsonArray.length() >= 1) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    card = CardHelper.parseCard(jsonArray.getJSONObject(i));
                                    // android.text.TextUtils.equals compares with null handling,
                                    // so a card with a null docid never matches a non-null request
                                    // id.
                                    if (card != null && android.text.TextUtils.equals(card.docid, request.docId)) {
                                        localList.clear();
                                        localList.add(card);
                                        return Observable
                                                .just(ChannelResponse.newBuilder()
                                                        .channel(channel)
                                                        .newsList(localList)
                                                        .hasMore(true)
                                                        .build());
                                    }
                                }
                                return Observable.error(new NullDataException("Can't get card list !"));
                            } else {
                                return Observable.error(new NullDataException("Can't get card list !"));
                            }
                        } catch (JSONException ex) {
                            LogUtils.printStackTrace(ex);
                            return Observable.error(new NullDataException("Can't get card list !"));
                        }
                    }
                });
    }

    /**
     * Filters request.fullList in place, so the caller's list loses every card that is not a
     * VideoLiveCard, and kept cards have their adData cleared. Example: [live A, article B, live
     * C] leaves fullList and localList as [A, C]. A list with no live cards still succeeds, with
     * an empty localList and hasMore true.
     */
    private Observable<ChannelResponse> parsePreloadList(final NormalChannelRequest request) {
        localList.clear();
        for (Iterator<Card> iterator = request.fullList.iterator(); iterator.hasNext(); ) {
            Card card = iterator.next();
            if ((card instanceof VideoLiveCard)) {
                card.adData = null;
            } else {
                iterator.remove();
            }
        }
        localList.addAll(request.fullList);
        return Observable.just(ChannelResponse.newBuilder()
                .channel(channel)
                .newsList(localList)
                .hasMore(true)
                .build());
    }
}
