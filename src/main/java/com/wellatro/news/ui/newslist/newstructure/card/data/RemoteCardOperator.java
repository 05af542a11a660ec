/*
 * Sends user actions on feed cards to the server and turns the replies into RxJava streams, or,
 * for dislikes, into EventBus events. Thumb and recommendation calls use DocApi or ChannelApi
 * observables reshaped with map, zipWith or flatMap. The other actions wrap callback-style task
 * classes in Observable.create, so nothing is dispatched until a subscriber arrives, and the
 * listener's onAllFinish emits the outcome. Most listeners pass the finished task to updateApiTask
 * before reading success and error codes from the inherited helper state. Several methods write
 * like counts, like flags or favorite ids straight onto the request's Card object.
 */
package com.wellatro.news.ui.newslist.newstructure.card.data;

import com.wellatro.ad.ui.event.DisLikeEvent;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.api.doc.AddCommentApi;
import com.wellatro.news.api.doc.DeleteDocApi;
import com.wellatro.news.api.doc.LikeDocApi;
import com.wellatro.news.api.doc.LikeDocExternalLinkApi;
import com.wellatro.news.api.doc.UnLikeDocApi;
import com.wellatro.news.api.misc.SendFeedbackApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.ApiTaskHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.BadFeedbackDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DeleteUgcUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchRecommendDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.NeedBindMobileException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCDeleteApi;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.util.TextUtils;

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

/**
 * Inherits ApiTaskHelper, so the success checks and error getters used inside the listeners report
 * on whichever task was last handed to updateApiTask on this instance.
 */
public class RemoteCardOperator extends ApiTaskHelper {
    public Observable<CardResponse> thumbUpDoc(final CardRequest request) {
        final Card card = request.mCard;
        DocApi thumbUpApi = ApiGenerator.createApi(DocApi.class);
        // The same card id is passed for both of the first two parameters. The reply is mapped to
        // its "up" count, but zipWith only uses that value to time the result. Exactly one
        // response, built from the card, follows each server reply.
        return thumbUpApi.thumbUpNews(card.id, card.id, card.log_meta, card.impId, card.title_sn, card.pageId)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject jsonObject) throws Exception {
                        return jsonObject.optInt("up");
                    }
                }).zipWith(Observable.just(request.mCard), new BiFunction<Integer, Card, CardResponse>() {
                    @Override
                    public CardResponse apply(Integer thumbUpValue, Card card) throws Exception {
                        // The thumb state is stored locally only after the server replied, so a
                        // failed request leaves the stored status unchanged.
                        saveArticleThumbStatus(card.id, HipuDBUtil.ThumbValue.THUMB_UP);
                        return CardResponse.create(card);
                    }
                });
    }

    public Observable<CardResponse> thumbDownDoc(final CardRequest request) {
        final Card card = request.mCard;
        DocApi thumbDownApi = ApiGenerator.createApi(DocApi.class);
        // Mirrors thumbUpDoc, except that it sends no title_sn, reads the "down" field and stores
        // THUMB_DOWN.
        return thumbDownApi.thumbDownNews(card.id, card.id, card.log_meta, card.impId, card.pageId)
           .map(new Function<JSONObject, Integer>() {
               @Override
               public Integer apply(JSONObject jsonObject) throws Exception {
                   return jsonObject.optInt("down");
               }
           }).zipWith(Observable.just(request.mCard), new BiFunction<Integer, Card, CardResponse>() {
               @Override
               public CardResponse apply(Integer downValue, Card card) throws Exception {
                   saveArticleThumbStatus(card.id, HipuDBUtil.ThumbValue.THUMB_DOWN);
                   return CardResponse.create(card);
               }
           });
    }

    /**
     * Shared by both thumb methods; it is final, so subclasses cannot change how the status is
     * persisted.
     */
    public final void saveArticleThumbStatus(String docId, HipuDBUtil.ThumbValue value) {
        HipuDBUtil.saveArticleThumbStatus(docId, value);
    }

    public Observable<FavoriteDocUseCase.Response> favoriteDoc(final CardRequest request) {
        final Card card = request.mCard;
        return Observable.create(new ObservableOnSubscribe<FavoriteDocUseCase.Response>() {
            @Override
            public void subscribe(final ObservableEmitter<FavoriteDocUseCase.Response> e) {
                LikeDocApi api = new LikeDocApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Returns before touching the card, so a disposed subscription leaves the
                        // card's like fields as they were.
                        if (e.isDisposed()) {
                            return;
                        }
                        LikeDocApi api = (LikeDocApi) task;
                        // Must run before isApiSuccess and the error getters, which read the task
                        // stored here.
                        updateApiTask(api);
                        if (isApiSuccess()) {
                            card.likeCount = api.getLikeCount();
                            card.isLike = true;
                            card.favoriteId = api.getFavoriteId();
                            e.onNext(FavoriteDocUseCase.Response.create(card, api.getTags(), true));
                            e.onComplete();
                        } else {
                            // Separates the two kinds of failure. When the request completed but
                            // the server refused it, the server's error code is kept. When the
                            // task itself failed, -1 is used as the API code, for example
                            // DocApiException(taskCode, -1).
                            if (isTaskSuccess()) {
                                e.onError(new DocApiException(getTaskErrorCode(), getApiErrorCode()));
                            } else {
                                e.onError(new DocApiException(getTaskErrorCode(), -1));
                            }
                        }
                    }
                });
                // The boolean true and the null argument are passed as they stand; the channel and
                // source type come from the card and the request.
                api.setParams(card, card.channelId, request.mSourceType, true, null, card.title_sn, card.pageId);
                api.dispatch();
            }
        });
    }

    public Observable<FavoriteDocUseCase.Response> favoriteExternalDoc(final CardRequest request) {
        final Card card = request.mCard;
        return Observable.create(new ObservableOnSubscribe<FavoriteDocUseCase.Response>() {
            @Override
            public void subscribe(final ObservableEmitter<FavoriteDocUseCase.Response> e) {
                LikeDocExternalLinkApi api = new LikeDocExternalLinkApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (e.isDisposed()) {
                            return;
                        }
                        // The task's own result is not read here. Once the task finishes, a liked
                        // response with null tags is emitted.
                        e.onNext(FavoriteDocUseCase.Response.create(card, null, true));
                        e.onComplete();
                    }
                });
                api.setParams(card.url, card.title);
                api.dispatch();
            }
        });
    }

    public Observable<CardResponse> unFavoriteDoc(final CardRequest request) {
        final Card card = request.mCard;
        // Built when the method is called, not on subscribe, so later changes to favoriteId do not
        // affect a subscription made afterwards.
        final List<String> uids = new ArrayList<>();
        if (!TextUtils.isEmpty(card.favoriteId)) {
            uids.add(request.mCard.favoriteId);
        }
        return Observable.create(new ObservableOnSubscribe<CardResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<CardResponse> e) {
                UnLikeDocApi api = new UnLikeDocApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        UnLikeDocApi api = (UnLikeDocApi) task;
                        updateApiTask(api);
                        boolean isSuccess = false;
                        if (isApiSuccess()) {
                            isSuccess = true;
                            card.isLike = false;
                            // Three cases. If the reply lists no doc ids, its single like count is
                            // used. If the first listed id is this card's id, the first count is
                            // used and the favorite id is cleared. If the first listed id is some
                            // other id, the count and favorite id stay unchanged, though isLike is
                            // still set to false.
                            if (api.getDocids() == null || api.getDocids().isEmpty()) {
                                card.likeCount = api.getLikeCount();
                            } else if (TextUtils.equals(api.getDocids().get(0), card.id)) {
                                card.likeCount = api.getLikeCounts().get(0);
                                card.favoriteId = null;
                            }
                        }
                        // The card is updated before this disposal check, so its fields change
                        // even when no one is listening. Failures come out as a response with
                        // isSuccess false, not as onError.
                        if (!e.isDisposed()) {
                            e.onNext(CardResponse.create(card, isSuccess));
                            e.onComplete();
                        }
                    }
                });
                // Without a stored favorite id, the unlike request goes by the card's doc id.
                // Otherwise it goes by the favorite id together with the card's page id.
                if (uids.isEmpty()) {
                    api.setDocId(request.mCard.id);
                } else {
                    api.setParams(uids);
                    api.setPageId(request.mCard.pageId);
                }
                api.dispatch();
            }
        });
    }

    /**
     * Fire-and-forget: it returns nothing, and the outcome is reported only as a DisLikeEvent
     * posted on the default EventBus.
     */
    public void dislikeDoc(DislikeDocUseCase.Request request) {
        DeleteDocApi api = new DeleteDocApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                DeleteDocApi api = (DeleteDocApi) task;
                // Uses a fresh helper rather than this instance, so the dislike result never
                // overwrites the task state the other methods read.
                ApiTaskHelper helper = new ApiTaskHelper();
                helper.updateApiTask(api);
                if (helper.isApiSuccess()) {
                    // Code 0 with an empty message marks success. The error branches pass either
                    // the server's code and message or the task's code with a string resource.
                    EventBus.getDefault().post(new DisLikeEvent(0, ""));
                } else if (helper.isTaskSuccess()) {
                    EventBus.getDefault().post(
                            new DisLikeEvent(helper.getApiErrorCode(), helper.getApiErrorString()));
                } else {
                    EventBus.getDefault().post(
                            new DisLikeEvent(helper.getTaskErrorCode(), ResourceUtil.getString(2131886555)));
                }
            }
        });
        Card card = request.card;
        // A missing card is replaced by an empty one, so the parameter reads below never
        // dereference null.
        if (card == null) {
            card = new Card();
        }
        // The docid comes from card.id only for content cards that report a real doc id. Template
        // cards instead send their template number, plus card.docid when it is present. Other
        // cards send no docid at all.
        if (card instanceof ContentCard && ((ContentCard) card).hasRealDocId()) {
            api.addParam("docid", card.id);
        } else if (card instanceof BaseTemplate) {
            api.addParam("template_id", String.valueOf(((BaseTemplate) card).template));
            if (!TextUtils.isEmpty(card.docid)) {
                api.addParam("docid", card.docid);
            }
        }
        if (!TextUtils.isEmpty(card.dislike_type_action)) {
            api.addParam("dislike_type_action", card.dislike_type_action);
        }
        api.addParam("channel_id", card.channelId);
        api.addParam("data_type", String.valueOf(request.dataType));
        api.addParam("meta", card.log_meta);
        api.addParam("impid", card.impId);
        // itemid is always card.id, whatever docid was chosen above.
        api.addParam("itemid", card.id);
        api.addParam("ctype", card.cType);
        api.addParam("detail", request.finalReason);
        api.addParam("channel_fromids", request.channelFromId);
        api.addParam("dlkreason", request.dislikeReason);
        int reason = request.reason;
        // A reason of -1 means none and is sent as an empty string. Any other value is sent as its
        // decimal text, for example 3 becomes "3".
        api.addParam("reason", reason == -1 ? "" : String.valueOf(reason));
        api.addParam("in_content", String.valueOf(request.isInContent));
        api.addParam("source", request.source);

        api.dispatch();
    }

    public Observable<CardResponse> badfeedbackOnDoc(final BadFeedbackDocUseCase.Request request) {
        final Card card = request.mCard;
        return Observable.create(new ObservableOnSubscribe<CardResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<CardResponse> e) {
                SendFeedbackApi api = new SendFeedbackApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        SendFeedbackApi api = (SendFeedbackApi) task;
                        // The task is recorded but its result is not checked. The card is emitted
                        // once the task finishes, whether or not the feedback was accepted.
                        updateApiTask(api);
                        if (!e.isDisposed()) {
                            e.onNext(CardResponse.create(request.mCard));
                            e.onComplete();
                        }
                    }
                });
                api.setDocInfo(card.id, request.mChannelId);
                api.setFeedbackParams(request.mFeedback, request.mUserName);
                api.dispatch();
            }
        });
    }

    /**
     * Emits the finished AddCommentApi itself, so subscribers read the server's reply from it.
     */
    public Observable<AddCommentApi> addDocComment(final CommentRequest request) {
        final Card card = request.mCard;
        return Observable.create(new ObservableOnSubscribe<AddCommentApi>() {
            @Override
            public void subscribe(final ObservableEmitter<AddCommentApi> e) {
                AddCommentApi api = new AddCommentApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (e.isDisposed()) {
                            return;
                        }
                        AddCommentApi api = (AddCommentApi) task;
                        updateApiTask(api);
                        if (isApiSuccess()) {
                            e.onNext(api);
                            e.onComplete();
                        } else {
                            if (isTaskSuccess()) {
                                int errorCode = getApiErrorCode();
                                // error code 25: a bound mobile number is required to comment
                                if (errorCode == 25) {
                                    // The binding case gets its own exception type, so callers can
                                    // tell it apart from the generic ApiException below.
                                    e.onError(new NeedBindMobileException());
                                } else {
                                    e.onError(new ApiException(errorCode, getApiErrorString()));
                                }
                            } else {
                                // A task-level failure carries the task error code and an empty
                                // message.
                                e.onError(new ApiException(getTaskErrorCode(), ""));
                            }
                        }
                    }
                });
                api.setParams(card.id, request.mContent, card.log_meta, card.impId, request.mbShowWemedia, card.title_sn, request.mLongitude, request.mLatitude, card.pageId);
                // The first matching rule sets the comment type. Topic replies win over the card's
                // class. For example, a card with cType "comic" that is not a topic reply gets
                // "comic", while a topic reply on the same card gets "answer_reply".
                if (request.mbIsTopic) {
                    api.setType("answer_reply");
                } else if (request.mCard instanceof XimaAudioCard) {
                    api.setType("album");
                } else if (request.mCard instanceof ComicAlbum || "comic".equals(request.mCard.cType)) {
                    api.setType("comic");
                } else {
                    api.setType(request.mCard.cType);
                }
                api.dispatch();
            }
        });

    }

    public Observable<DeleteUgcUseCase.Response> deleteUgc(final DeleteUgcUseCase.Request request) {
        return Observable.create(new ObservableOnSubscribe<DeleteUgcUseCase.Response>() {
            @Override
            public void subscribe(final ObservableEmitter<DeleteUgcUseCase.Response> e) {
                UGCDeleteApi api = new UGCDeleteApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        UGCDeleteApi api = (UGCDeleteApi) task;
                        updateApiTask(api);
                        if (isApiSuccess()) {
                            // The server returns the deleted ids as one comma-separated string, so
                            // "a,b" becomes the list ["a", "b"]. The split runs before the
                            // disposal check.
                            String[] ids = api.getIdList().split(",");
                            if (e.isDisposed()) {
                                return;
                            }
                            e.onNext(DeleteUgcUseCase.Response.create(Arrays.asList(ids)));
                            e.onComplete();
                        } else {
                            if (e.isDisposed()) {
                                return;
                            }
                            // Failures still emit a normal response carrying the API error
                            // message, so subscribers must inspect the response rather than wait
                            // for onError.
                            e.onNext(DeleteUgcUseCase.Response.create(getApiErrorString()));
                            e.onComplete();
                        }
                    }
                }, request.mUgcIdList);
                api.dispatch();
            }
        });
    }

    public Observable<FetchRecommendDocUseCase.Response> fetchRecommendDoc(final FetchRecommendDocUseCase.Request request) {
        return ApiGenerator.createApi(ChannelApi.class).getRecommendNewsCard(request.docId)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry()).flatMap(new Function<JSONObject, ObservableSource<FetchRecommendDocUseCase.Response>>() {
                    @Override
                    public ObservableSource<FetchRecommendDocUseCase.Response> apply(JSONObject jsonObject) throws Exception {
                        // The request time is recorded as soon as a reply arrives, before parsing,
                        // so it is updated even when the card turns out empty.
                        UserConfig.getInstance().updateRecArticleRequestTime();
                        BestArticleRecCard card = BestArticleRecCard.fromJSON(jsonObject, false);
                        // A reply that does not parse, or that parses to a card with no items,
                        // becomes a NullDataException error instead of an empty response.
                        if (card == null || card.getRecCardItems().isEmpty()) {
                            return Observable.error(new NullDataException(""));
                        }
                        return Observable.just(FetchRecommendDocUseCase.Response.create(card));
                    }
                });
    }
}
