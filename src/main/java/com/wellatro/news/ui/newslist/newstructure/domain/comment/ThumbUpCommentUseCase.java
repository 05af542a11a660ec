/*
 * Records or withdraws a like on a comment or on a reply. First, while the stream is being built,
 * it updates the local voted record through HipuDBUtil. Then it sends the thumb-up request. When a
 * response with a comment arrives, it refreshes the card in the current updatable list repository.
 * The local record is written before the server call, so it already shows the user's action
 * whether or not that call succeeds. One constructor takes a lifecycle owner for the base class
 * and the other does not.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.comment;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.newslist.newstructure.comment.data.RemoteCommentOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.profile.data.NewProfileComment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class ThumbUpCommentUseCase extends AutoDisposalUseCase<CommentRequest,CommentResponse> {

    public final RemoteCommentOperator mRepository = new RemoteCommentOperator();


    public ThumbUpCommentUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }
    public ThumbUpCommentUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CommentResponse> buildUserCaseObservable(final CommentRequest request) {
        final IUpdatableCardListRepository updatableListRepo = UpdatableRepositoryManager.getInstance().peekRepository();
        // The local vote records are keyed by card id plus comment or reply id, so they are only
        // touched when a card is present.
        if(request.mCard!=null){
            // A cancel removes the record only if it exists, and a like saves it only if it is
            // absent, so repeating the same action never duplicates or fails on a missing record.
            if(request.isCancel()){
                // With no reply the vote belongs to the comment, whose id is read from mComment,
                // so mComment must be set here; with a reply, the reply id is used instead.
                if(request.mReply==null){
                    if(HipuDBUtil.isCommentVoted(request.mCard.id,request.mComment.id))
                        HipuDBUtil.removeCommentVoted(request.mCard.id,request.mComment.id);
                }else{
                    if(HipuDBUtil.isReplyVoted(request.mCard.id,request.mReply.id))
                        HipuDBUtil.removeReplyVoted(request.mCard.id,request.mReply.id);
                }
            } else {
                if(request.mReply==null){
                    if(!HipuDBUtil.isCommentVoted(request.mCard.id,request.mComment.id))
                        HipuDBUtil.saveCommentVoted(request.mCard.id,request.mComment.id);
                }else{
                    if(!HipuDBUtil.isReplyVoted(request.mCard.id,request.mReply.id))
                        HipuDBUtil.saveReplyVoted(request.mCard.id,request.mReply.id);
                }
            }
        }
        return mRepository.thumbUpComment(request)
                .doOnNext(new Consumer<CommentResponse>() {
                    @Override
                    public void accept(CommentResponse response) throws Exception {
                        // Responses that carry no comment leave the list untouched.
                        Comment comment = response.mComment;
                        if(null != comment && null != request.mCard){
                            // A NewProfileComment card is refreshed as a whole card. Any other
                            // card gets only its sub-info updated from the returned comment. Both
                            // paths use code 3.
                            if(request.mCard instanceof NewProfileComment){
                                updatableListRepo.updateListCard(request.mCard, 3);
                            }else {
                                updatableListRepo.updateListCardSubInfo(request.mCard, comment, 3);
                            }
                        }
                    }
                });
    }
}
