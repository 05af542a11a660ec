/*
 * Turns callback-based server tasks into RxJava observables for card actions: posting comments,
 * sending an item with a reason, reading ids for a user, liking, sharing, thumbing up or down,
 * cancelling likes and fetching recommendations, plus a dislike report that returns nothing.
 * Task-based methods build and execute their task inside Observable.create, so nothing is sent
 * until subscription and each subscription sends again. Their finish listeners call check(task)
 * and then read the outcome through the parameterless isSuccess, isApiError and code getters of
 * this instance, so a check and its reads belong together for one task. Thumb and recommendation
 * calls use service interfaces from ServiceCache instead.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.jalrelia.wellatro.R;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.data.DocApiException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.NeedBindMobileException;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.util.ResourceUtil;

public class ApiDataSource extends ApiResultHandler {
    /**
     * Static route to saveThumbValue, used by the zip functions of thumbUp and thumbDown with this
     * instance as the source.
     */
    public static void applyThumbValue(ApiDataSource source, String docid, HipuDBUtil.ThumbValue value) {
        source.saveThumbValue(docid, value);
    }

    /**
     * Posts a comment: builds an AddCommentRequest from the card and comment data and, on success,
     * emits the finished task once and completes. Failures become errors: API errors carry their
     * code and message, and failures that are not API errors carry the error code with an empty
     * message.
     */
    public Observable<AddCommentRequest> loadCardDetail(CardRequest mockRequest) {
        final Card requestCard = mockRequest.card;
        return Observable.create(new ObservableOnSubscribe<AddCommentRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<AddCommentRequest> emitter) throws Exception {
                AddCommentRequest request = new AddCommentRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        // A disposed subscriber gets nothing, and the task's outcome is not even
                        // checked.
                        if (emitter.isDisposed()) {
                            return;
                        }
                        AddCommentRequest task = (AddCommentRequest)baseTask;
                        check(task);
                        if (isSuccess()) {
                            emitter.onNext(task);
                            emitter.onComplete();
                        } else {
                            if (isApiError()) {
                                int ret = getApiCode();
                                // code 25: the account has to bind a mobile number first
                                if (ret == 25) {
                                    emitter.onError(new NeedBindMobileException());
                                } else {
                                    emitter.onError(new ApiException(getApiCode(),getApiMessage()));
                                }
                            } else {
                                emitter.onError(new ApiException(getErrorCode(), ""));
                            }
                        }
                    }
                });
                request.setParams(requestCard.id, mockRequest.commentText, requestCard.log_meta, requestCard.impId, mockRequest.replyId,
                        requestCard.title_sn,
                        mockRequest.fromType, mockRequest.fromId, requestCard.pageId);
                // The comment type is chosen in priority order: an answer reply is always
                // "answer_reply"; otherwise an XimaAudioCard is "album", a ComicAlbum or a card
                // whose cType is "comic" is "comic", and any other card sends its own cType. For
                // example, a ComicAlbum with cType "news" is sent as "comic".
                if (mockRequest.isAnswerReply) {
                    request.setCommentType("answer_reply");
                } else {
                    if ((mockRequest.card instanceof XimaAudioCard)) {
                        request.setCommentType("album");
                    } else {
                        if (mockRequest.card instanceof ComicAlbum || "comic".equals(mockRequest.card.cType)) {
                            request.setCommentType("comic");
                        } else {
                            request.setCommentType(mockRequest.card.cType);
                        }
                    }
                }
                request.execute();
            }
        });
    }

    /**
     * Sends an ItemTask with the card id, channel id and reason code and text, then emits a
     * CardItem3 for the card and completes. The item is emitted after any finish, whatever the
     * outcome of check; a disposed subscriber gets nothing.
     */
    public Observable<CardItem3> loadItemInfo(final CardDeleteUseCase.Params params) {
        final Card card = params.card;
        return Observable.create(new ObservableOnSubscribe<CardItem3>() {
            @Override
            public void subscribe(final ObservableEmitter<CardItem3> emitter) throws Exception {
                ItemTask task = new ItemTask(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        ItemTask task = (ItemTask) baseTask;
                        check(task);
                        if (!emitter.isDisposed()) {
                            emitter.onNext(CardItem3.ofCard(params.card));
                            emitter.onComplete();
                        }
                    }
                });
                task.setItem(card.id, params.channelId);
                task.setReason(params.reasonCode, params.reasonText);
                task.execute();
            }
        });
    }

    /**
     * Runs a FollowTask for the given user id and never signals an error: success emits a success
     * result with the ids split on commas, for example "12,34" giving ["12", "34"], and failure
     * emits a failure result carrying the API message. An empty id string splits into a single
     * empty element.
     */
    public Observable<CardDeleteUseCase2.CardDeleteResult> loadFollowIds(final CardDeleteUseCase2.CardDeleteParams mockRequest) {
        return Observable.create(new ObservableOnSubscribe<CardDeleteUseCase2.CardDeleteResult>() {
            @Override
            public void subscribe(final ObservableEmitter<CardDeleteUseCase2.CardDeleteResult> emitter) throws Exception {
                FollowTask task = new FollowTask(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        FollowTask task = (FollowTask) baseTask;
                        check(task);
                        if (isSuccess()) {
                            String[] ids = task.getIds().split(",");
                            if (!emitter.isDisposed()) {
                                emitter.onNext(CardDeleteUseCase2.CardDeleteResult.success(Arrays.asList(ids)));
                                emitter.onComplete();
                            }
                        } else {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(CardDeleteUseCase2.CardDeleteResult.failure(getApiMessage()));
                                emitter.onComplete();
                            }
                        }
                    }
                }, mockRequest.userId);
                task.execute();
            }
        });
    }

    /**
     * Sends a dislike report at once, with no observable, and publishes the outcome as a
     * ResultEvent on the default EventBus: 0 with an empty message on success, the API code and
     * message on an API error, otherwise the error code with the unknown_state string. It checks
     * with its own ApiResultHandler, leaving this instance's result state untouched.
     */
    public void reportDislike(MockRepository.DislikeRequest dislikeRequest) {
        DislikeTask dislikeTask = new DislikeTask(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask baseTask) {
                DislikeTask dislikeTask = (DislikeTask)baseTask;
                ApiResultHandler mResultHandler = new ApiResultHandler();
                mResultHandler.check(dislikeTask);
                if (mResultHandler.isSuccess()) {
                    EventBus.getDefault().post(new ResultEvent(0, ""));
                } else {
                    if (mResultHandler.isApiError()) {
                        EventBus.getDefault().post(new ResultEvent(mResultHandler.getApiCode(),mResultHandler.getApiMessage()));
                    } else {
                        EventBus.getDefault().post(new ResultEvent(mResultHandler.getErrorCode(), ResourceUtil.getString(R.string.unknown_state)));
                    }
                }
            }
        });
        Card card = dislikeRequest.card;
        // A missing card is replaced by a blank Card so the field reads below don't throw; the
        // report then carries that blank card's field values.
        if (card == null) {
            card = new Card();
        }
        // Only a ContentCard with a real doc id sends its own id as docid; a BaseTemplate sends
        // its template number, plus its docid when non-empty; other cards send no docid, though
        // itemid below still carries card.id.
        if (card instanceof ContentCard && ((ContentCard) card).hasRealDocId()) {
            dislikeTask.addParam("docid", card.id);
        } else {
            if (card instanceof BaseTemplate) {
                dislikeTask.addParam("template_id", String.valueOf(((BaseTemplate) card).template));
                if (!CharSequenceUtils.isEmpty(card.docid)) {
                    dislikeTask.addParam("docid", card.docid);
                }
            }
        }
        if (!CharSequenceUtils.isEmpty(card.dislike_type_action)) {
            dislikeTask.addParam("dislike_type_action", card.dislike_type_action);
        }
        dislikeTask.addParam("channel_id", card.channelId);
        dislikeTask.addParam("data_type", String.valueOf(dislikeRequest.dataType));
        dislikeTask.addParam("meta", card.log_meta);
        dislikeTask.addParam("impid", card.impId);
        dislikeTask.addParam("itemid", card.id);
        dislikeTask.addParam("ctype", card.cType);
        dislikeTask.addParam("detail", dislikeRequest.detail);
        dislikeTask.addParam("channel_fromids", dislikeRequest.channelFromIds);
        dislikeTask.addParam("dlkreason", dislikeRequest.dislikeReason);
        int i = dislikeRequest.reason;
        // -1 means no reason and is sent as an empty string; any other value is sent as its
        // decimal text, for example 3 becomes "3".
        dislikeTask.addParam("reason", i == -1 ? "" : String.valueOf(i));
        dislikeTask.addParam("in_content", String.valueOf(dislikeRequest.inContent));
        dislikeTask.addParam("source", dislikeRequest.source);
        dislikeTask.execute();
    }

    /**
     * Likes the card; on success the card is changed in place (like count, isLike set to true,
     * favorite id) before the result is emitted, so every holder of that Card object sees the new
     * state. Failures become a DocApiException with the error code and the API code, or -1 as the
     * API code when the failure was not an API error.
     */
    public Observable<LifecycleTaskOne.LikeResult> likeCard(CardWrapper mockRequest) {
        final Card card = mockRequest.card;
        return Observable.create(new ObservableOnSubscribe<LifecycleTaskOne.LikeResult>() {
            @Override
            public void subscribe(final ObservableEmitter<LifecycleTaskOne.LikeResult> emitter) throws Exception {
                LikeNewsTask task = new LikeNewsTask(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        LikeNewsTask task = (LikeNewsTask) baseTask;
                        check(task);
                        if (isSuccess()) {
                            card.likeCount = task.getLikeCount();
                            card.isLike = true;
                            card.favoriteId = task.getFavoriteId();
                            emitter.onNext(LifecycleTaskOne.LikeResult.of(card, task.getLikeInfo(), true));
                            emitter.onComplete();
                        } else {
                            if (isApiError()) {
                                emitter.onError(new DocApiException(getErrorCode(), getApiCode()));
                            } else {
                                emitter.onError(new DocApiException(getErrorCode(), -1));
                            }
                        }
                    }
                });
                task.setLikeParams(card, card.channelId, mockRequest.source, true, null,
                        card.title_sn, card.pageId);
                task.execute();
            }
        });
    }

    /**
     * Sends the card's URL and title through a LikeUrlRequest and emits a result for the card with
     * no like info once the task finishes; the task's outcome is not checked, so a failed request
     * emits the same result.
     */
    public Observable<LifecycleTaskOne.LikeResult> shareCard(CardWrapper request) {
        final Card card = request.card;
        return Observable.create(new ObservableOnSubscribe<LifecycleTaskOne.LikeResult>() {
            @Override
            public void subscribe(final ObservableEmitter<LifecycleTaskOne.LikeResult> emitter) throws Exception {
                LikeUrlRequest task = new LikeUrlRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask abstractTask) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(LifecycleTaskOne.LikeResult.of(card, null, true));
                            emitter.onComplete();
                        }
                    }
                });
                task.setUrlAndTitle(card.url, card.title);
                task.execute();
            }
        });
    }

    /**
     * Fetches recommended articles for the document id through the default error handling and
     * retry from ApiDispatcher. The session's request counter is raised for each response before
     * parsing, so empty answers count too; a response that parses to no card, or to a card without
     * items, becomes a NullDataException error.
     */
    public Observable<RecommendArticlesUseCase.RecommendResult> loadRecommendCards(RecommendArticlesUseCase.RecommendRequest request) {
        ChannelApi channelApi = ServiceCache.getService(ChannelApi.class);
        return channelApi.getRecommendNewsCard(request.docId)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<JSONObject, ObservableSource<RecommendArticlesUseCase.RecommendResult>>() {
                    @Override
                    public ObservableSource<RecommendArticlesUseCase.RecommendResult> apply(JSONObject jsonObject) throws Exception {
                        AppSession.getInstance().incrementRecArticleRequestTimes();
                        BestArticleRecCard card = BestArticleRecCard.fromJSON(jsonObject, false);
                        if (card == null || card.getRecCardItems().isEmpty()) {
                            return Observable.error(new NullDataException(""));
                        }
                        return Observable.just(RecommendArticlesUseCase.RecommendResult.of(card));
                    }
                });
    }

    /**
     * Final so subclasses can't change what the thumb observables store.
     */
    public final void saveThumbValue(String docid, HipuDBUtil.ThumbValue value) {
        HipuDBUtil.E(docid, value);
    }

    /**
     * Sends a thumbs-up and maps the reply to its "down" number, 0 when absent; that number is
     * then discarded. Zipping with a one-item observable of the card makes the local THUMB_UP save
     * wait for the first reply and happen at most once; if the request fails or emits nothing,
     * nothing is saved and any error passes through.
     */
    public Observable<CardItem3> thumbUp(CardWrapper mockRequest) {
        final Card card = mockRequest.card;
        NewsApi newsApi = ServiceCache.getService(NewsApi.class);
        Observable<Integer> thumbUpObservable = newsApi.thumbsUpNews(card.id, card.id, card.log_meta,
                card.impId, card.title_sn, card.pageId)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject jsonObject) throws Exception {
                        return jsonObject.optInt("down");
                    }
                });
        Observable<Card> cacheObservable = Observable.just(mockRequest.card);
        return thumbUpObservable
                .zipWith(cacheObservable, new BiFunction<Integer, Card, CardItem3>() {
                    @Override
                    public CardItem3 apply(Integer integer, Card card) throws Exception {
                        applyThumbValue(ApiDataSource.this, card.id, HipuDBUtil.ThumbValue.THUMB_UP);
                        return CardItem3.ofCard(card);
                    }
                });
    }

    /**
     * Mirrors thumbUp for thumbs-down: reads "up" from the reply, stores THUMB_DOWN, and sends no
     * title_sn.
     */
    public Observable<CardItem3> thumbDown(CardWrapper mockRequest) {
        final Card card = mockRequest.card;
        NewsApi newsApi = ServiceCache.getService(NewsApi.class);
        Observable<Integer> thumbDownObservable = newsApi.thumbsDownNews(card.id, card.id, card.log_meta,
                card.impId, card.pageId)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject jsonObject) throws Exception {
                        return jsonObject.optInt("up");
                    }
                });
        Observable<Card> cacheObservable = Observable.just(mockRequest.card);
        return thumbDownObservable
                .zipWith(cacheObservable, new BiFunction<Integer, Card, CardItem3>() {
                    @Override
                    public CardItem3 apply(Integer integer, Card card) throws Exception {
                        applyThumbValue(ApiDataSource.this, card.id, HipuDBUtil.ThumbValue.THUMB_DOWN);
                        return CardItem3.ofCard(card);
                    }
                });
    }

    /**
     * Cancels a like and never signals an error: it emits the card with a flag telling whether the
     * server call succeeded. The favorite id is read when cancelLike is called, not at
     * subscription, so a later change to card.favoriteId is not seen by an observable already
     * built.
     */
    public Observable<CardItem3> cancelLike(CardWrapper mockRequest) {
        final Card card = mockRequest.card;
        final List<String> idList = new ArrayList<>();
        if (!CharSequenceUtils.isEmpty(card.favoriteId)) {
            idList.add(mockRequest.card.favoriteId);
        }
        return Observable.create(new ObservableOnSubscribe<CardItem3>() {
            @Override
            public void subscribe(final ObservableEmitter<CardItem3> emitter) throws Exception {
                DislikeNewsRequest request = new DislikeNewsRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        final DislikeNewsRequest task = (DislikeNewsRequest) baseTask;
                        check(task);
                        boolean isSuccess = false;
                        if (isSuccess()) {
                            isSuccess = true;
                            card.isLike = false;
                            // On success, a reply without doc ids supplies a single like count; a
                            // reply with doc ids is used only when its first id matches this card,
                            // which then takes the first count and drops its favorite id. If the
                            // first id differs, the count and favorite id stay as they were,
                            // though isLike is already false.
                            if (task.getDocIds() == null || task.getDocIds().isEmpty()) {
                                card.likeCount = task.getLikeCount();
                            } else {
                                if (CharSequenceUtils.contentEquals(task.getDocIds().get(0), card.id)) {
                                    card.likeCount = task.getLikeCounts().get(0);
                                    card.favoriteId = null;
                                }
                            }
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onNext(CardItem3.ofCardSelected(card, isSuccess));
                            emitter.onComplete();
                        }
                    }
                });
                // without a favorite id the like is cancelled by document id
                if (idList.isEmpty()) {
                    request.setDocId(mockRequest.card.id);
                } else {
                    request.setFavoriteIds(idList);
                    request.setPageId(mockRequest.card.pageId);
                }
                request.execute();
            }
        });
    }

}
