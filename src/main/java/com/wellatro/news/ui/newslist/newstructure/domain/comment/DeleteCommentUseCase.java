/*
 * Deletes a comment on the server through the remote comment operator. For each response emitted,
 * it refreshes the request's card in the updatable list repository that is current when the stream
 * is built. This lets the list show the deletion. Unlike the reply and thumb-up use cases, it only
 * has the constructor without a lifecycle owner.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.comment;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.comment.data.RemoteCommentOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class DeleteCommentUseCase extends AutoDisposalUseCase<CommentRequest,CommentResponse> {

    public final RemoteCommentOperator mRepository = new RemoteCommentOperator();

    public DeleteCommentUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CommentResponse> buildUserCaseObservable(final CommentRequest commentRequest) {
        // The repository is looked up once, when the observable is built, and that same instance
        // is used when the response arrives later.
        final IUpdatableCardListRepository updatableListRepo = UpdatableRepositoryManager.getInstance().peekRepository();
        return mRepository.deleteComment(commentRequest)
                .doOnNext(new Consumer<CommentResponse>() {
                    @Override
                    public void accept(CommentResponse commentResponse) throws Exception {
                        Card card = commentRequest.mCard;
                        // A request without a card only deletes on the server and skips the list
                        // update; a request built with docId always has a card.
                        if(card==null){
                            return;
                        }
                        // The whole card is handed back to the list repository with the update
                        // code 6.
                        updatableListRepo.updateListCard(card, 6);
                    }
                });
    }
}
