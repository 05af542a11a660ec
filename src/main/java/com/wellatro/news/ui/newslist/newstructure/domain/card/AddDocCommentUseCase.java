/*
 * Posts a comment on a document through the remote card operator and turns the API result into a
 * CommentResponse. After a successful response it also refreshes the commented card in the top
 * card-list repository. That repository is looked up once, when the observable is built. A
 * repository pushed or popped before the response arrives therefore does not receive the update.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.api.doc.AddCommentApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class AddDocCommentUseCase extends AutoDisposalUseCase<CommentRequest, CommentResponse> {
    /**
     * Each use-case instance creates its own operator, and every remote call made by this class
     * goes through it.
     */
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    @Inject
    public AddDocCommentUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CommentResponse> buildUserCaseObservable(final CommentRequest params) {
        // The repository is captured here, when the observable is built, rather than when the
        // response arrives.
        final IUpdatableCardListRepository updatableListRepo = UpdatableRepositoryManager.getInstance().peekRepository();
        return mCardOp
                .addDocComment(params)
                .flatMap(new Function<AddCommentApi, ObservableSource<CommentResponse>>() {
                    @Override
                    public ObservableSource<CommentResponse> apply(AddCommentApi addCommentApi) {
                        // The CommentResponse keeps only the comment returned by the API. Its
                        // first argument is null and its last is an empty string.
                        return Observable.just(CommentResponse.create(
                                null, addCommentApi.getComment(), ""));
                    }
                })
                .doOnNext(new Consumer<CommentResponse>() {
                    @Override
                    public void accept(CommentResponse commentResponse) {
                        final Card mCard = params.mCard;
                        // A request without a card still emits the response, but no list item is
                        // refreshed.
                        if (mCard == null) {
                            return;
                        }
                        // Updates the request's card in the captured repository, passing the value
                        // 4 unchanged to updateListCard.
                        updatableListRepo.updateListCard(mCard, 4);
                    }
                });
    }
}
