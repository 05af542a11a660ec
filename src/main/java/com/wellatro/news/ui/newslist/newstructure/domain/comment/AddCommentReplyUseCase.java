/*
 * Builds the stream that posts a reply to a comment. It asks the remote comment operator to add
 * the reply and maps each AddCommentApi result into a CommentResponse. The lifecycle owner and the
 * two schedulers are handed unchanged to the AutoDisposalUseCase base class.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.comment;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.api.doc.AddCommentApi;
import com.wellatro.news.ui.newslist.newstructure.comment.data.RemoteCommentOperator;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public class AddCommentReplyUseCase extends AutoDisposalUseCase<CommentRequest,CommentResponse> {

    /**
     * Each use case instance creates and keeps its own operator.
     */
    public final RemoteCommentOperator mRepository = new RemoteCommentOperator();


    public AddCommentReplyUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CommentResponse> buildUserCaseObservable(CommentRequest params) {
        // The returned comment goes into the response's mReply slot, with mComment null and an
        // empty message, so callers must read the new reply from mReply.
        return mRepository.addCommentReply(params)
                .flatMap(new Function<AddCommentApi, ObservableSource<CommentResponse>>() {
                    @Override
                    public ObservableSource<CommentResponse> apply(final AddCommentApi addCommentApi) {
                        return Observable.just(CommentResponse.create(null, addCommentApi.getComment(), ""));
                    }
                });
    }
}
