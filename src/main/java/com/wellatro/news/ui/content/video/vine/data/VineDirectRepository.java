/*
 * Supplies the card list for the vine direct video flow and keeps the cards in the inherited
 * localList, which every response wraps. fetchItemList seeds that list either from a single
 * document fetched by doc id or from the card lists carried in the request. fetchNextPage then
 * appends more cards, using either the channel news-list API paged by endPosition or the
 * related-news API. getItemList returns whatever is held so far. readCache yields nothing, so the
 * list exists only in memory for the lifetime of this scoped instance.
 */
package com.wellatro.news.ui.content.video.vine.data;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newsmain.api.NewsRelatedApi;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RefreshScope
public class VineDirectRepository extends BaseCardRepository implements IRefreshListRepository<Card, VineDirectRequest, RefreshResponse<Card>>, IReadCacheRepository<Card> {

    /**
     * Start index for the next channel page. It is 0 at first and is then set from the last
     * response's offset, or from the number of held cards when that offset is -1.
     */
    public int endPosition = 0;

    @Inject
    public VineDirectRepository(GenericCardRepositoryHelper helper) {
        super(helper);
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest request) {
        // There is no cache here: the observable completes at once without emitting anything.
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(final VineDirectRequest request) {
        // With a doc id, the server content for that one document is fetched through the shared
        // error handlers with default retry.
        if (request.isWithDoc) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("docid", request.docId);
            return ApiGenerator.createApi(DocApi.class).getNewsContent(paramMap)
                    .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                    .flatMap(new Function<JSONObject, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(JSONObject jsonObject) throws Exception {
                            try {
                                JSONArray cards = jsonObject.getJSONArray("documents");
                                // In org.json a missing documents key throws JSONException, which
                                // is caught below, so a missing array and an empty one both end in
                                // NullDataException.
                                if (cards == null || cards.length() < 1) {
                                    return Observable.error(new NullDataException("Can't get card list !"));
                                }
                                for (int i = 0; i < cards.length(); i++) {
                                    Card card = CardHelper.parseCard(cards.getJSONObject(i));
                                    // Only the first parsed card whose docid equals the requested
                                    // one is added and returned. If no card matches, control falls
                                    // through to the error.
                                    if (card != null && TextUtils.equals(card.docid, request.docId)) {
                                        localList.add(card);  //only support one data...
                                        return Observable.just(new RefreshResponse<>(VineDirectRepository.this.localList,true));
                                    }
                                }
                            } catch (JSONException e) {
                                LogUtils.printStackTrace(e);
                            }

                            return Observable.error(new NullDataException("Can't get card list !"));
                        }
                    });
        } else {
            // Without a doc id, the cards come from the lists already carried in the request.
            List<Card> cards = parsePreloadList(request);
            if (cards == null || cards.isEmpty()) {
                return Observable.error(new NullDataException("Can't get card list !"));
            }
            // removeAll uses Card.equals, so cards already held are not added a second time when
            // this path runs again.
            cards.removeAll(localList); //remove cards exist.
            localList.addAll(cards);
            return Observable.just(new RefreshResponse<>(localList, true));
        }
    }

    /**
     * Merges the request's cover list into its full list. An empty full list returns the cover
     * list untouched and unfiltered. Otherwise each cover card whose id matches a full-list card
     * replaces that card and moves to the front in cover-list order, and unmatched cover cards are
     * dropped. The full list is changed in place and then returned. For example, full [A,B,C] with
     * cover [C',X] gives [C',A,B] before filtering.
     */
    public final List<Card> parsePreloadList(VineDirectRequest request) {
        if (request.fullList.isEmpty()) {
            return request.coverList;
        }
        if (!request.coverList.isEmpty()) {
            List<Card> coverList = new ArrayList<>();
            for (Card cardToReplace : request.coverList) {
                // Only the first full-list card with a matching id is replaced, because of the
                // break below.
                Iterator<Card> cardIterator = request.fullList.iterator();
                while (cardIterator.hasNext()) {
                    Card card = cardIterator.next();
                    if (card != null && card.id.equals(cardToReplace.id)) {
                        cardIterator.remove();
                        coverList.add(cardToReplace);
                        break;
                    }
                }
            }
            request.fullList.addAll(0, coverList);
        }

        // keep only VideoLiveCard items and clear their ad data
        Iterator<Card> cardIterator = request.fullList.iterator();
        while (cardIterator.hasNext()) {
            Card card = cardIterator.next();
            if(!(card instanceof VideoLiveCard)) {
                cardIterator.remove();
            } else {
                card.adData = null;
                card.playType = "full_screen_immersive";
            }
        }
        return request.fullList;
    }

    /**
     * Asks the related-news API for items 0 to endPos. A null request gives an empty observable,
     * so nothing is sent.
     */
    public final Observable<NewsRelatedApi> sendRelatedNewsApiRequest(final int endPos, final VineDirectRequest request) {
        if (request == null) {
            return Observable.empty();
        }

        return Observable.create(new ObservableOnSubscribe<NewsRelatedApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsRelatedApi> e) {
                NewsRelatedApi api = new NewsRelatedApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsRelatedApi) task);
                            e.onComplete();
                        }
                    }
                }, request.relatedRequest);

                api.addParam("cstart", String.valueOf(0));
                api.addParam("cend", String.valueOf(endPos));
                if (!TextUtils.isEmpty(request.videoSourceFrom)) {
                    api.addParam("video_source_from", request.videoSourceFrom);
                }
                api.dispatch();
            }
        });
    }

    /**
     * Requests a channel page for the direct flow. Paging comes from the arguments, while refresh
     * type, cursors, ranker and other flags are read from the request's NormalChannelRequest.
     */
    public final Observable<NewsListApi> sendRequestToServer(final VineDirectRequest request, final int startIndex, final int count) {
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e) {
                NewsListApi api = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) task);
                            e.onComplete();
                        }
                    }
                });
                NormalChannelRequest channelRequest = request.normalChannelRequest;
                String url = com.wellatro.thor.util.TextUtils.isEmpty(channelRequest.channel.apiUrl) ? "channel/news-list-for-channel" :
                        channelRequest.channel.apiUrl;

                if (!com.wellatro.thor.util.TextUtils.isEmpty(channelRequest.sourceFrom)) {
                    api.addParam("sourceFrom", channelRequest.sourceFrom);
                }
                api.addParam("cstart", String.valueOf(startIndex));
                api.addParam("cend", String.valueOf((startIndex + count)));
                api.addParam("infinite", "true");    // Always request infinite document list
                api.addParam("refresh", String.valueOf(channelRequest.refreshType));
                // When the channel id is empty, the channel fromId is sent as channel_id instead.
                api.addParam("channel_id", com.wellatro.thor.util.TextUtils.isEmpty(channelRequest.channel.id) ? channelRequest.channel.fromId : channelRequest.channel.id);
                api.addParam("group_fromid", channelRequest.groupFromId);
                api.addParam("ranker", channelRequest.ranker);
                api.addParam("switch_local", String.valueOf(channelRequest.isLocationSwitch));
                api.addParam("force_docid", channelRequest.forceDocId);
                api.addParam("cursor_doc", channelRequest.lastDocId);
                // The before parameter is sent only when a last document time exists.
                if (!TextUtils.isEmpty(channelRequest.lastDocTime)) {
                    api.addParam("before", channelRequest.lastDocTime);
                }
                api.addParam("last_docid", channelRequest.lastReadDocId);
                api.addParam("channel_fake", channelRequest.channelFake);
                if (!TextUtils.isEmpty(channelRequest.themeType)) {
                    api.addParam("theme_type", channelRequest.themeType);
                }
                api.addParam("every_day_history", String.valueOf(channelRequest.isRequestHistory));
                api.addParam("cpv", ResourceManager.getInstance().getCurrentVersion());
                api.addParam("apiv", "036700");
                // Request for related videos api also .
                if (!TextUtils.isEmpty(request.videoSourceFrom)) {
                    api.addParam("video_source_from", request.videoSourceFrom);
                }
                api.queryGenericNews(url);
                api.dispatch();
            }
        });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(VineDirectRequest request) {
        if (request == null) {
            return Observable.empty();
        }
        if (request.normalChannelRequest != null) {
            // With a channel request, 15 cards are requested starting at endPosition, so after a
            // page ending at 30 the next call sends cstart=30 and cend=45.
            return sendRequestToServer(request,endPosition,15)
                    .compose(new OnLoadMoreComplete<>(localList))
                    .doOnNext(new CheckIfVideoLiveCard<>(localList))
                    .flatMap(new Function<NewsListApi, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public Observable<RefreshResponse<Card>> apply(NewsListApi newsRelatedApi) {
                            // Sets endPosition for the following call. The response itself does
                            // not depend on it.
                            calculateEndPosition(newsRelatedApi);
                            return Observable.just(new RefreshResponse<>(localList, newsRelatedApi != null && newsRelatedApi.hasMore()));
                        }
                    });
        } else {
            // Without a channel request, the related API is always asked for items 0 to 30, and
            // endPosition is left unchanged.
            return sendRelatedNewsApiRequest(RELATED_END_POSITION, request)
                    .compose(new OnLoadMoreComplete<>(localList))
                    .doOnNext(new CheckIfVideoLiveCard<>(localList))
                    .flatMap(new Function<NewsRelatedApi, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public Observable<RefreshResponse<Card>> apply(NewsRelatedApi newsRelatedApi) {
                            return Observable.just(new RefreshResponse<>(localList, newsRelatedApi != null && newsRelatedApi.hasMore()));
                        }
                    });
        }
    }

    /**
     * Fixed end index used for every related-news request.
     */
    private static final int RELATED_END_POSITION = 30;   // Always set end position as 30.

    /**
     * An offset of -1 falls back to the count of held cards: with 20 cards held, the next page
     * starts at 20.
     */
    public final void calculateEndPosition(NewsListApi newsListApi) {
        endPosition = newsListApi.getOffset();
        if (endPosition == -1) {
            endPosition = localList.size();
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(VineDirectRequest request) {
        // An empty list is reported as an IgnoreException with an empty message instead of an
        // empty response.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new RefreshResponse<>(localList, true));
    }
}
