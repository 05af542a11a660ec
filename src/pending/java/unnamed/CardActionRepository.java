/*
 * Turns card interactions into RxJava Observables: posting a comment reply through a
 * callback-driven task, liking a comment or reply, and fetching a fresh like count from the
 * server. The reply and like flows map API error code 25 to NeedBindMobileException. Other
 * failures reach subscribers as ApiException or unchanged. Reply results are judged with methods
 * inherited from ApiResultHandler. Both like flows pair the API response with the original
 * CardRequest to build RefreshParams.
 */
package unnamed;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.NeedBindMobileException;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import org.json.JSONObject;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.apidatasource.api.comment.CommentApi;

public class CardActionRepository  extends ApiResultHandler {

    public Observable<AddCommentRequest> submitCardAction(CardRequest cardRequest) {
        return Observable.create(new ObservableOnSubscribe<AddCommentRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<AddCommentRequest> emitter) {

                // The task reports through onAllFinish rather than a return value, and this
                // listener bridges that callback into the emitter. As a result, subscribers get
                // either one request followed by completion, or one error.
                AddCommentRequest request = new AddCommentRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // A disposed subscriber gets nothing, and the result is not parsed.
                        if (emitter.isDisposed()) {
                            return;
                        }
                        AddCommentRequest addCommentRequest = (AddCommentRequest) task;
                        // isSuccess, hasApiError and the code and message getters are read only
                        // after parseResult has seen this task, so this call must stay first.
                        parseResult(addCommentRequest);
                        if (isSuccess()) {
                            emitter.onNext(addCommentRequest);
                            emitter.onComplete();
                        } else {
                            if (hasApiError()) {
                                int errorCode = getApiCode();
                                if (errorCode == 25) {
                                    emitter.onError(new NeedBindMobileException());
                                } else {
                                    emitter.onError(new ApiException(errorCode, getApiMessage()));
                                }
                            } else {
                                // Without an API-level error, the failure carries the HTTP code
                                // and an empty message.
                                emitter.onError(new ApiException(getHttpCode(), ""));
                            }
                        }
                    }
                });
                request.submitReply(cardRequest.card.id,
                        cardRequest.content, cardRequest.parentComment.id, cardRequest.card.log_meta, cardRequest.card.impId, cardRequest.sourceType, cardRequest.channelId, cardRequest.extraInfo);
                // An XimaAudioCard sends album. A ComicAlbum, or any card whose cType is comic,
                // sends comic. Any other card sends its own cType, so a card with cType video
                // sends video. execute runs only after the type is set.
                if (cardRequest.card instanceof XimaAudioCard ) {
                    request.setType("album");
                } else if (cardRequest.card instanceof ComicAlbum || "comic".equals(cardRequest.card.cType)){
                    request.setType("comic");
                } else {
                    request.setType(cardRequest.card.cType);
                }
                request.execute();
            }
        });
    }


    public Observable<RefreshParams> sendLikeRequest(CardRequest cardRequest) {
        Observable<JSONObject> action;
        // A non-empty replyId likes that reply; otherwise the comment id is liked. docId fills
        // both of the first two arguments in either call.
        if (!CharSequenceUtils.isEmpty(cardRequest.replyId)) {
            action = ServiceCache.getService(CommentApi.class).likeReply(
                    cardRequest.docId,
                    cardRequest.docId,
                    cardRequest.replyId);
        } else {
            action = ServiceCache.getService(CommentApi.class).likeComment(
                    cardRequest.docId,
                    cardRequest.docId,
                    cardRequest.commentId);
        }

        // Zipping with just(cardRequest) yields one RefreshParams once the like call emits. The
        // returned JSON is ignored and the message is empty.
        return Observable.just(cardRequest)
                .zipWith(action, new BiFunction<CardRequest, JSONObject, RefreshParams>() {
                    @Override
                    public RefreshParams apply(CardRequest cardRequest, JSONObject jsonObject) throws Exception {
                        return RefreshParams.of(cardRequest.comment, cardRequest.parentComment, "");
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Observable<RefreshParams>>() {
                    @Override
                    public Observable<RefreshParams> apply(Throwable throwable) throws Exception {
                        // API code 25 becomes NeedBindMobileException. Other errors pass through
                        // as they are.
                        if (throwable instanceof ApiException && ((ApiException) throwable).errorCode == 25) {
                            return Observable.error(new NeedBindMobileException());
                        }
                        return Observable.error(throwable);
                    }
                });
    }

    /**
     * Sends the like action for the comment and reply ids and reads the like field from the
     * response, where optInt gives 0 if it is missing. It writes that count into the request's
     * comment, then builds RefreshParams with the default message. Unlike sendLikeRequest, errors
     * pass through without mapping.
     */
    public Observable<RefreshParams> updateLikeCount(CardRequest cardRequest) {
        return ServiceCache.getService(CommentApi.class)
                .updateLike(cardRequest.commentId, cardRequest.replyId, cardRequest.likeAction)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject jsonObject) throws Exception {
                        return jsonObject.optInt("like");
                    }
                })
                .zipWith(Observable.just(cardRequest), new BiFunction<Integer, CardRequest, RefreshParams>() {
                    @Override
                    public RefreshParams apply(Integer integer, CardRequest newCardRequest) throws Exception {
                        // newCardRequest is the same object as cardRequest, so the comment passed
                        // to RefreshParams.of already holds the new count.
                        newCardRequest.comment.likeCount = integer;
                        return RefreshParams.of(cardRequest.comment, cardRequest.parentComment, ErrorMessages.getDefaultMessage());
                    }
                });
    }
}
