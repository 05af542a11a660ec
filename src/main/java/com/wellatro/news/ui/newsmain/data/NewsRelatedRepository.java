/*
 * Builds related-news responses from a server list fetched in windows of 30 positions, exposed as
 * refresh, load-more, cached-list and cache-read streams. fetchItemList and fetchNextPage both go
 * through sendApiRequest, which fires a feed-ad request and dispatches a NewsRelatedApi task. Each
 * then passes the finished task through consumers that work on the inherited localList, and wraps
 * localList plus a trimmed JSON object in a NewsRelatedResponse. endPosition is shared state:
 * every completed fetch resets it, and fetchNextPage reads it to choose the next range, so a
 * refresh should complete before load-more runs.
 */
package com.wellatro.news.ui.newsmain.data;

import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;
import com.wellatro.ad.thirdad.chuanshanjia.feeds.TouTiaoFeedManagerFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.RemoveEmptyCardFromServerList;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.ReplaceLocalListWithServerList;
import com.wellatro.news.ui.newsmain.api.NewsRelatedApi;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class NewsRelatedRepository extends BaseCardRepository implements
        IRefreshListRepository<Card, NewsRelatedRequest, NewsRelatedResponse>,
        IReadCacheRepository<Card> {

    /**
     * Only these keys of the server JSON reach a response; getRequiredJsonObject drops every other
     * key.
     */
    public static String[] requiredJsonObjectKey = new String[]{"hot_subject"};
    /**
     * Start index for the next page. calculateEndPosition rewrites it after each fetch; it is 0
     * until the first fetch completes, so calling fetchNextPage first asks for 0..30.
     */
    public int endPosition;
    /**
     * Lazily created empty object returned whenever there is no server JSON to trim; the same
     * instance is handed to every such response.
     */
    public JSONObject dummyJsonObject;

    @Inject
    public NewsRelatedRepository(GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
    }

    @Override
    public Observable<NewsRelatedResponse> fetchItemList(final NewsRelatedRequest request) {
        // The first page always spans 0..30. The doOnNext consumers run in the listed order on the
        // same api object, and ReplaceLocalListWithServerList is given localList, so the flatMap
        // below reads localList only after all of them have run.
        return sendApiRequest(0, 30, request)
                .doOnNext(new CheckIfNewsListApiSuccess<>())
                .doOnNext(new RemoveEmptyCardFromServerList<>())
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channelId, request.channelFromId, request.groupId, request.groupFromId))
                .doOnNext(new ReplaceLocalListWithServerList<>(this.localList))
                .flatMap((Function<NewsRelatedApi, ObservableSource<NewsRelatedResponse>>) newsRelatedApi -> {
                    // Must run here so that a later fetchNextPage starts where this response
                    // ended.
                    calculateEndPosition(newsRelatedApi);
                    return Observable.just(new NewsRelatedResponse(localList,
                            getRequiredJsonObject(newsRelatedApi.getJsonObj()))
                    );
                });
    }

    /**
     * Keeps only the keys in requiredJsonObjectKey that are present. For input
     * {"hot_subject":{...},"other":1} the result is {"hot_subject":{...}}; input without that key
     * gives a new empty object, and null input gives the shared dummy.
     */
    public final JSONObject getRequiredJsonObject(JSONObject json) {
        if (json == null) {
            return getDummyJsonObject();
        }
        // Preset so that the catch path still returns an object rather than null.
        JSONObject newJson = getDummyJsonObject();
        try {
            newJson = new JSONObject(json, requiredJsonObjectKey);
        } catch (JSONException e) {
            // fall back to the empty object
        }
        return newJson;
    }

    public final JSONObject getDummyJsonObject() {
        if (dummyJsonObject == null) {
            dummyJsonObject = new JSONObject();
        }
        return dummyJsonObject;
    }

    @Override
    public Observable<NewsRelatedResponse> fetchNextPage(final NewsRelatedRequest request) {
        // With endPosition 28 this sends cstart 28 and cend 58; the window is always 30 wide.
        return sendApiRequest(endPosition, endPosition + 30,
                request)
                .compose(new OnLoadMoreComplete<>(this.localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.channelId, request.channelFromId, request.groupId, request.groupFromId))
                .flatMap(new Function<NewsRelatedApi, ObservableSource<NewsRelatedResponse>>() {
                    @Override
                    public ObservableSource<NewsRelatedResponse> apply(NewsRelatedApi newsRelatedApi) {
                        calculateEndPosition(newsRelatedApi);
                        // As in fetchItemList, the response wraps localList itself rather than
                        // only the cards of this page.
                        return Observable.just(new NewsRelatedResponse(localList,
                                getRequiredJsonObject(newsRelatedApi.getJsonObj()))
                        );
                    }
                });
    }

    @Override
    public Observable<NewsRelatedResponse> getItemList(final NewsRelatedRequest request) {
        // Makes no network call: it replays the current localList, and passing null yields the
        // shared dummy JSON.
        return Observable.just(new NewsRelatedResponse(localList,
                getRequiredJsonObject(null))
        );
    }

    public final Observable<NewsRelatedApi> sendApiRequest(final int startPos, final int endPos, final
    NewsRelatedRequest request) {
        // Nothing is sent until subscription, and each subscription sends a new news request and a
        // new feed-ad request.
        return Observable.create(new ObservableOnSubscribe<NewsRelatedApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsRelatedApi> e) {
                // Fired ahead of the news request on every subscription, whatever the news
                // request's outcome.
                TouTiaoFeedManagerFactory.getManager(4).requestFeedAd(new ToutiaoFeedAdRequest(4));

                // The listener emits the finished task without checking its result, so any failure
                // handling happens in the downstream steps. A result that arrives after disposal
                // is dropped.
                NewsRelatedApi api = new NewsRelatedApi(new BaseTaskListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsRelatedApi) task);
                            e.onComplete();
                        }
                    }
                }, request);
                // The bounds go out as decimal strings, for example "0" and "30" for the first
                // page.
                api.addParam("cstart", String.valueOf(startPos));
                api.addParam("cend", String.valueOf(endPos));
                api.addParam("epidemic", request.epidemic);
                api.dispatch();
            }
        });
    }

    public final void calculateEndPosition(NewsRelatedApi newsListApi) {
        // Example: a server offset of 28 sets endPosition to 28. An offset of -1 with 25 cards in
        // localList sets it to 25, so the next page requests 25..55.
        this.endPosition = newsListApi.getOffset();
        // without an offset from the server, continue from the local list size
        if (this.endPosition == -1) {
            this.endPosition = this.localList.size();
        }
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest input) {
        // Serves localList as it is, with no network call.
        return Observable.just(new ReadCacheResponse<>(this.localList, false));
    }
}
