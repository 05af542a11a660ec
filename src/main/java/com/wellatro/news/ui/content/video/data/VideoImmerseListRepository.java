/*
 * Supplies the card list of the immersive video feed from three sources, all kept in the inherited
 * localList. fetchItemList either takes cards preloaded by the caller or starts from the single
 * first card, fetching its document by docid when that live card has no video URL.
 * parsePreloadList moves the cover cards to the front, keeps only live video cards, tags them and
 * stamps group and channel ids. fetchNextPage requests related items through NewsRelatedApi, also
 * asks a feed-ad manager to preload ads, and runs the result through the load-more, live-card,
 * ad-card and channel-fill steps. getItemList re-emits localList without a request.
 */
package com.wellatro.news.ui.content.video.data;

import android.text.TextUtils;

import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;
import com.wellatro.ad.thirdad.chuanshanjia.feeds.TouTiaoFeedManagerFactory;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckTouTiaoAdCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newsmain.api.NewsRelatedApi;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class VideoImmerseListRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, VideoImmerseRequest, RefreshResponse<Card>> {
    @Inject
    public VideoImmerseListRepository(GenericCardRepositoryHelper helper) {
        super(helper);
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(VideoImmerseRequest request) {
        // The request's preload flag selects the path: the caller's list, or the single first
        // card.
        if (request.isPreload) {
            return fetchFromPreloadData(request);
        } else {
            return fetchSingle(request);
        }
    }

    /**
     * localList is cleared first, so the list always starts with just the first card; both success
     * paths report hasMore true, so paging can continue.
     */
    public final Observable<RefreshResponse<Card>> fetchSingle(final VideoImmerseRequest request) {
        localList.clear();
        // A live video card without a video URL cannot play yet, so its full document is fetched
        // by docid.
        if (request.firstCard instanceof VideoLiveCard && TextUtils.isEmpty(((VideoLiveCard) request.firstCard).videoUrl)) {
            Map<String, String> params = new HashMap<>();
            params.put("docid", request.firstCard.docid);
            return ApiGenerator.createApi(DocApi.class).getNewsContent(params)
                    .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                    .compose(ApiDispatcher.applyMainThreadSchedulers())
                    .flatMap(new Function<JSONObject, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(final JSONObject jsonObject) throws Exception {
                            try {
                                // The org.json getJSONArray throws when "documents" is missing or
                                // not an array, so that case ends in the catch below and then the
                                // NullDataException.
                                JSONArray jsonArray = jsonObject.getJSONArray("documents");
                                if (jsonArray == null || jsonArray.length() < 1) {
                                    return Observable.error(new NullDataException("Can't get card list !"));
                                }
                                // The first document whose docid matches the requested card is
                                // added and emitted; when none match, the stream fails with
                                // NullDataException.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Card card = VideoLiveCard.fromJSON(jsonArray.getJSONObject(i));
                                    if (card != null && TextUtils.equals(card.docid, request.firstCard.docid)) {
                                        localList.add(card);
                                        return Observable.just(new RefreshResponse<Card>(localList, true));
                                    }
                                }
                                return Observable.error(new NullDataException("Can't get card list !"));
                            } catch (JSONException e) {
                                LogUtils.printStackTrace(e);
                            }
                            return Observable.error(new NullDataException("Can't get card list !"));
                        }
                    });
        } else {
            localList.add(request.firstCard);
            return Observable.just(new RefreshResponse<Card>(localList, true));
        }
    }

    /**
     * One tag shared by the ad manager lookup, the ad request and the ad-card check, so all three
     * work on the same ad slot.
     */
    private static final int TT_ENTRY_TAG = 7;

    /**
     * A null request gives an empty Observable that completes without emitting. The ad preload
     * fires when this method is called, before anything subscribes.
     */
    public final Observable<RefreshResponse<Card>> fetchRemote(VideoImmerseRequest request) {
        if (request == null) {
            return Observable.empty();
        }
        TouTiaoFeedManagerFactory.getManager(TT_ENTRY_TAG).requestFeedAd(new ToutiaoFeedAdRequest(TT_ENTRY_TAG));
        // sendApiRequest always sends cstart 0, so each call asks for the first 30 related items;
        // merging them into localList is up to OnLoadMoreComplete.
        return sendApiRequest(30, request)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new CheckIfVideoLiveCard<NewsRelatedApi, Card>(localList))
                .doOnNext(new CheckTouTiaoAdCard<NewsRelatedApi, Card>(localList, TT_ENTRY_TAG))
                .doOnNext(new FillCardChannelAndGroupInfo<NewsRelatedApi, Card>(request.channelId, request.channelFromId,
                        request.groupFromId, GroupDataManager.getInstance().getGroupIdWithFromId(request.groupFromId)))
                .flatMap(new Function<NewsRelatedApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public Observable<RefreshResponse<Card>> apply(NewsRelatedApi newsRelatedApi) {
                        // hasMore is false when the API object is null or the server reports no
                        // more.
                        return Observable.just(new RefreshResponse<Card>(localList, newsRelatedApi != null && newsRelatedApi.hasMore()));
                    }
                });
    }

    /**
     * A cold Observable: each subscription builds a NewsRelatedApi from the request's
     * relatedRequest, sends cstart 0 and cend endPos, and emits the finished task once.
     */
    public final Observable<NewsRelatedApi> sendApiRequest(final int endPos, final VideoImmerseRequest requestValues) {
        if (requestValues == null) {
            return Observable.empty();
        }
        return Observable.create(new ObservableOnSubscribe<NewsRelatedApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsRelatedApi> e) {
                NewsRelatedApi NewsRelatedApi = new NewsRelatedApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask bt) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsRelatedApi) bt);
                            e.onComplete();
                        }
                    }
                }, requestValues.relatedRequest);
                NewsRelatedApi.addParam("cstart", String.valueOf(0));
                NewsRelatedApi.addParam("cend", String.valueOf(endPos));
                NewsRelatedApi.dispatch();
            }
        });
    }

    /**
     * Fails with NullDataException when the parse leaves no cards. Otherwise localList is replaced
     * with the parsed cards, and hasMore is false because a preloaded list does not page.
     */
    public final Observable<RefreshResponse<Card>> fetchFromPreloadData(VideoImmerseRequest request) {
        List<Card> newList = parsePreloadList(request);
        if (newList == null || newList.isEmpty()) {
            return Observable.error(new NullDataException("Can't get card list !"));
        }
        localList.clear();
        localList.addAll(newList);
        return Observable.just(new RefreshResponse<Card>(newList, false));
    }

    /**
     * Reorders and filters request.fullList in place and returns that same list; an empty list is
     * returned untouched.
     */
    public final List<Card> parsePreloadList(VideoImmerseRequest request) {
        if (request.fullList.isEmpty()) {
            return request.fullList;
        }
        List<Card> coverList = request.coverList;
        // Index of the next free slot at the front, which is also the number of covers moved so
        // far.
        int coverCount = 0;
        if (coverList != null && !coverList.isEmpty()) {
            // 将封面移到list的前列
            for (Card card : request.coverList) {
                for (Iterator<Card> it = request.fullList.iterator(); it.hasNext(); ) {
                    Card nextCard = it.next();
                    // Match by id; the full-list entry is removed and the cover's own object is
                    // inserted. For example, fullList [A,B,C] with covers [C,A] gives [C,A,B]
                    // after C and stays [C,A,B] after A. A cover with no match is skipped and not
                    // counted.
                    if ((nextCard != null && card != null) && nextCard.id.equals(card.id)) {
                        it.remove();
                        // Changing the list inside the iterator loop is fine only because of the
                        // break right after; the iterator is never used again.
                        request.fullList.add(coverCount, card);
                        coverCount++;
                        break;
                    }
                }
            }
        }
        // 执行过滤
        Iterator<Card> it = request.fullList.iterator();
        // Drops anything that is not a live video card, nulls and moved covers included; kept
        // cards are marked "immersive" and get the request's actionSrc.
        while (it.hasNext()) {
            Card next = it.next();
            if (!(next instanceof VideoLiveCard)) {
                it.remove();
                continue;
            }
            next.playType = "immersive";
            ((VideoLiveCard)next).actionSrc = request.actionSrc;
        }
        // 为每张卡片设置分组和频道信息
        for (int i = 0; i < request.fullList.size(); i++) {
            // Every kept card gets the same group fromId, the group id looked up from it, the
            // channel fromId and the channel id.
            request.fullList.get(i).setCardGroupChannelIdAndFromId(request.groupFromId,
                    GroupDataManager.getInstance().getGroupIdWithFromId(request.groupFromId),
                    request.channelFromId, request.channelId);
        }
        return request.fullList;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(VideoImmerseRequest requestParam) {
        // Paging always goes through the related-items request.
        return fetchRemote(requestParam);
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(VideoImmerseRequest requestParam) {
        // Makes no request and reports hasMore false.
        return Observable.just(new RefreshResponse<Card>(localList, false));
    }
}
