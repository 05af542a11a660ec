/*
 * Sends comment actions to the server and wraps each one in an RxJava Observable: liking a
 * comment, posting a reply, and deleting a comment or reply. Liking and deleting use the
 * CommentApi interface from ApiGenerator and pair the server result with the original request to
 * build a CommentResponse. Posting a reply wraps a callback-based AddCommentApi task in
 * Observable.create and reads the ApiTaskHelper status getters once the task finishes. Server
 * error code 25 becomes NeedBindMobileException on the reply and delete paths.
 */
package com.wellatro.news.ui.newslist.newstructure.comment.data;

import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.api.doc.AddCommentApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.comment.helper.CommentTipsUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.ApiTaskHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.NeedBindMobileException;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class RemoteCommentOperator extends ApiTaskHelper {

    public Observable<CommentResponse> thumbUpComment(final CommentRequest request) {

        return ApiGenerator.createApi(CommentApi.class)
                .likeComment(request.commentId, request.replyId, request.op)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject jsonObject) throws Exception {
                        // optInt returns 0 when the like field is missing or not a number, so a
                        // missing count becomes zero likes.
                        return jsonObject.optInt("like");
                    }
                })
                .zipWith(Observable.just(request), new BiFunction<Integer, CommentRequest, CommentResponse>
                        () {
                    @Override
                    public CommentResponse apply(Integer integer, CommentRequest commentRequest) throws Exception {
                        // The request's comment is updated in place before it goes into the
                        // response, so any caller holding that comment object sees the new count.
                        commentRequest.mComment.likeCount = integer;
                        return CommentResponse.create(request.mComment, request.mReply,
                                CommentTipsUtil.getCommentSuccessTips());
                    }
                });
    }

    public Observable<AddCommentApi> addCommentReply(final CommentRequest request) {
        return Observable.create(new ObservableOnSubscribe<AddCommentApi>() {
            @Override
            public void subscribe(final ObservableEmitter<AddCommentApi> e) throws Exception {
                AddCommentApi addCommentApi = new AddCommentApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // A subscriber that has already disposed receives nothing, and the
                        // finished task is dropped.
                        if (e.isDisposed()) {
                            return;
                        }
                        AddCommentApi addCommentApi = (AddCommentApi) task;
                        // The finished task goes to the helper first, so the no-argument checks
                        // and error getters that follow read this task's result.
                        updateApiTask(addCommentApi);
                        if (isApiSuccess()) {
                            e.onNext(addCommentApi);
                            e.onComplete();
                        } else if (isTaskSuccess()) {
                            int errorCode = getApiErrorCode();
                            if (errorCode == 25) {
                                e.onError(new NeedBindMobileException());
                            } else {
                                e.onError(new ApiException(errorCode, getApiErrorString()));
                            }
                        } else {
                            e.onError(new ApiException(getTaskErrorCode(), ""));
                        }
                    }
                });
                // The reply is tied to the card id and the reply id from the request, along with
                // the card's log and impression data and the caller's location.
                addCommentApi.setReplyCommentParams(request.mCard.id,
                        request.mContent,
                        request.mReply.id,
                        request.mCard.log_meta,
                        request.mCard.impId,
                        request.mbShowWemedia,
                        request.mLongitude,
                        request.mLatitude);
                // Audio album cards are checked before comic ones, and any other card sends its
                // own cType unchanged.
                if (request.mCard instanceof XimaAudioCard) {
                    addCommentApi.setType("album");
                } else if (request.mCard instanceof ComicAlbum || "comic".equals(request.mCard.cType)) {
                    addCommentApi.setType("comic");
                } else {
                    addCommentApi.setType(request.mCard.cType);
                }
                addCommentApi.dispatch();
            }
        });
    }

    public Observable<CommentResponse> deleteComment(final CommentRequest request) {
        Observable<JSONObject> requestObservable;

        // An empty replyId means the top-level comment is deleted by commentId; otherwise only the
        // reply with replyId is deleted.
        if (TextUtils.isEmpty(request.replyId)) {
            requestObservable = ApiGenerator.createApi(CommentApi.class)
                    .deleteComment(request.docId, request.docId, request.commentId);
        } else {
            requestObservable = ApiGenerator.createApi(CommentApi.class)
                    .deleteCommentReply(request.docId, request.docId, request.replyId);
        }

        // The server's JSON is ignored: once the delete call emits, the response is built from the
        // request's comment and reply with an empty tip.
        return Observable.just(request)
                .zipWith(requestObservable, new BiFunction<CommentRequest, JSONObject, CommentResponse>() {
                    @Override
                    public CommentResponse apply(CommentRequest commentRequest, JSONObject jsonObject)
                            throws Exception {
                        return CommentResponse.create(commentRequest.mComment, commentRequest.mReply,"");
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            if (exception.errorCode == 25) {
                                throw new NeedBindMobileException();
                            }
                        }
                    }
                });
    }
}
